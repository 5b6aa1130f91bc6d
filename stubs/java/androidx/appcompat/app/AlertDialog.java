// Stand-in for AndroidX's AlertDialog and its Builder (its params P: title, message, cancelable, positive button),
// on android.app.AlertDialog.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {
    public AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final AlertController.AlertParams P = new AlertController.AlertParams();
        final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            dialog.setTitle(P.mTitle);
            dialog.setMessage(P.mMessage);
            dialog.setCancelable(P.mCancelable);
            // Only the title, message, cancelable flag and positive button are applied, unlike
            // AndroidX, which applies every param.
            dialog.setButton(BUTTON_POSITIVE, P.mPositiveButtonText, P.mPositiveButtonListener);
            return dialog;
        }
    }
}
