// Stand-in for AndroidX's FragmentManager (shrunk name c.m.b.c0): the activity's framework FragmentManager.
package c.m.b;

import android.app.FragmentManager;

public class c0 {
    final FragmentManager m;

    c0(FragmentManager m) {
        this.m = m;
    }
}
