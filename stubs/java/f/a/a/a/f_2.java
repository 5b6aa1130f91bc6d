// Stand-in for ViewPump/Calligraphy's context wrapper (shrunk name f.a.a.a.f_2): no fonts are set, so it only wraps.
package f.a.a.a;

import android.content.Context;
import android.content.ContextWrapper;

public class f_2 {
    public static Context a(Context base) {
        return new ContextWrapper(base);
    }
}
