// Stand-in for AndroidX's FragmentManager: the activity's framework FragmentManager.
package androidx.fragment.app;

public class FragmentManager {
    final android.app.FragmentManager frameworkManager;

    FragmentManager(android.app.FragmentManager frameworkManager) {
        this.frameworkManager = frameworkManager;
    }
}
