// Stand-in for AndroidX's Fragment (shrunk name c.m.b.m_2), on android.app.Fragment: T() makes the view,
// k() is the activity, R keeps lifecycle observers.
package c.m.b;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class m_2 extends Fragment {
    public final LifecycleRegistry R = new LifecycleRegistry();

    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return T(inflater, container, savedInstanceState);
    }

    public p k() {
        return (p) getActivity();
    }
}
