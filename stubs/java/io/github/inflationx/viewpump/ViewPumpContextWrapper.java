// Stand-in for ViewPump's context wrapper: no fonts are set, so it only wraps.
package io.github.inflationx.viewpump;

import android.content.Context;
import android.content.ContextWrapper;

public class ViewPumpContextWrapper {
    public static Context wrap(Context base) {
        return new ContextWrapper(base);
    }
}
