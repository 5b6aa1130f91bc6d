// Stand-in for AndroidX's BackStackRecord: the transaction made on a fragment manager.
package androidx.fragment.app;

public class BackStackRecord extends FragmentTransaction {
    public BackStackRecord(FragmentManager manager) {
        super(manager);
    }
}
