// Stand-in for AndroidX's Fragment, on android.app.Fragment (whose getActivity() gives the activity as a plain
// Activity, null when the fragment is not attached): getLifecycle() keeps lifecycle observers.
package androidx.fragment.app;

import androidx.lifecycle.LifecycleRegistry;

public class Fragment extends android.app.Fragment {
    final LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry();

    public LifecycleRegistry getLifecycle() {
        return mLifecycleRegistry;
    }
}
