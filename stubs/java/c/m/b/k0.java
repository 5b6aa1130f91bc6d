// Stand-in for AndroidX's FragmentTransaction (shrunk name c.m.b.k0): e() replaces a container's fragment, c() commits.
package c.m.b;

import android.app.FragmentTransaction;

public abstract class k0 {
    final FragmentTransaction t;

    k0(c0 manager) {
        t = manager.m.beginTransaction();
    }

    public void e(int containerId, m_2 fragment) {
        t.replace(containerId, fragment);
    }

    public int c() {
        return t.commit();
    }
}
