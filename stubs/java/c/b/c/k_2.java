// Stand-in for AndroidX's AppCompatActivity (shrunk name c.b.c.k_2), on android.app.Activity: k is the back dispatcher,
// y() the delegate setting a toolbar as action bar, z() the action bar.
package c.b.c;

import android.app.ActionBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class k_2 extends FragmentActivity {
    public final BackDispatcher k = new BackDispatcher();

    public Delegate y() {
        return new Delegate();
    }

    public b z() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new b(bar);
    }

    public class BackDispatcher {
        public void a() {
            finish();
        }
    }

    public class Delegate {
        public void x(Toolbar toolbar) {
            setActionBar(toolbar);
        }
    }
}
