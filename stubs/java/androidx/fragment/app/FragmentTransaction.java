// Stand-in for AndroidX's FragmentTransaction: replace() replaces a container's fragment, commit() commits.
package androidx.fragment.app;

public abstract class FragmentTransaction {
    final android.app.FragmentTransaction t;

    FragmentTransaction(FragmentManager manager) {
        t = manager.m.beginTransaction();
    }

    public void replace(int containerId, Fragment fragment) {
        t.replace(containerId, fragment);
    }

    public int commit() {
        return t.commit();
    }
}
