// Stand-in for AndroidX's FragmentTransaction: replace() replaces a container's fragment, commit() commits.
package androidx.fragment.app;

public abstract class FragmentTransaction {
    final android.app.FragmentTransaction transaction;

    FragmentTransaction(FragmentManager manager) {
        transaction = manager.frameworkManager.beginTransaction();
    }

    public void replace(int containerId, Fragment fragment) {
        transaction.replace(containerId, fragment);
    }

    public int commit() {
        return transaction.commit();
    }
}
