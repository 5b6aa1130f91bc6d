// Stand-in for AndroidX's ActionBar (shrunk name c.b.c.b): title, Up button and background on the framework ActionBar.
package c.b.c;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

public class b {
    final ActionBar bar;

    b(ActionBar bar) {
        this.bar = bar;
    }

    public void q(CharSequence title) {
        bar.setTitle(title);
    }

    public void n(boolean showUp) {
        bar.setDisplayHomeAsUpEnabled(showUp);
    }

    public void l(Drawable background) {
        bar.setBackgroundDrawable(background);
    }
}
