// Stand-in for AndroidX's AlertDialog (shrunk name c.b.c.h_2) and its Builder (h_2.a), on android.app.AlertDialog.
package c.b.c;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class h_2 extends AlertDialog {
    public h_2(Context context) {
        super(context);
    }

    public static class Params {
        public CharSequence d, f, g;
        public boolean k = true;
        public DialogInterface.OnClickListener h;
    }

    public static class a {
        public final Params a = new Params();
        final Context context;

        public a(Context context) {
            this.context = context;
        }

        public h_2 a() {
            h_2 dialog = new h_2(context);
            dialog.setTitle(a.d);
            dialog.setMessage(a.f);
            dialog.setCancelable(a.k);
            dialog.setButton(BUTTON_POSITIVE, a.g, a.h);
            return dialog;
        }
    }
}
