/*
 * Dialog button listener that only cancels the dialog it was clicked in; the activity given to the
 * constructor is not kept.
 */
package app.attendance.listeners;

import android.content.DialogInterface;

import beldevan.com.myzucol.activity.MainActivityProfile;

public class CancelDialogClick implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }

    public CancelDialogClick(MainActivityProfile profileActivity) {
    }
}
