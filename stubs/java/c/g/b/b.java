// Stand-in for AndroidX's ActivityCompat (shrunk name c.g.b.b): d() requests permissions, e() asks for a rationale.
package c.g.b;

import android.app.Activity;

public class b {
    public static void d(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean e(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
