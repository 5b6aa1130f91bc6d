// Stand-in for AndroidX's Fragment, on android.app.Fragment (whose getActivity() is final and gives a plain
// Activity): requireActivity() is the activity, here null when the fragment is not attached, where the library's
// throws; getLifecycle() keeps lifecycle observers.
package androidx.fragment.app;

import androidx.lifecycle.LifecycleRegistry;

public class Fragment extends android.app.Fragment {
    final LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry();

    public LifecycleRegistry getLifecycle() {
        return mLifecycleRegistry;
    }

    public FragmentActivity requireActivity() {
        return (FragmentActivity) getActivity();
    }
}
