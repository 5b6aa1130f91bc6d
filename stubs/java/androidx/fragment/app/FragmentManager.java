// Stand-in for AndroidX's FragmentManager: the activity's framework FragmentManager.
package androidx.fragment.app;

public class FragmentManager {
    final android.app.FragmentManager m;

    FragmentManager(android.app.FragmentManager m) {
        this.m = m;
    }
}
