// Stand-in for AndroidX's FragmentActivity (shrunk name c.m.b.p): an Activity whose u() gives its fragment manager.
package c.m.b;

import android.app.Activity;

public class p extends Activity {
    public c0 u() {
        return new c0(getFragmentManager());
    }
}
