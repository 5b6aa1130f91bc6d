// Stand-in for AndroidX's AlertController, for its AlertParams: what an AlertDialog.Builder keeps for the dialog.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {
    public static class AlertParams {
        public CharSequence mTitle, mMessage, mPositiveButtonText;
        public boolean mCancelable = true;
        public DialogInterface.OnClickListener mPositiveButtonListener;
    }
}
