// Stand-in for AndroidX's FragmentActivity: an Activity whose getSupportFragmentManager() gives its fragment manager.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
