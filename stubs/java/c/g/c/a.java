// Stand-in for AndroidX's ContextCompat (shrunk name c.g.c.a): a() checks a permission, c() loads a drawable.
package c.g.c;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class a {
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static Drawable c(Context context, int id) {
        return context.getDrawable(id);
    }
}
