/*
 * Cancels whichever dialog delivered the button click, so one instance can serve buttons on any
 * dialog.
 */
package app.attendance.listeners;

import android.content.DialogInterface;

import beldevan.com.myzucol.activity.ActivityProfile;

public class DialogCancelClick implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Unlike dismiss(), cancel() also runs the dialog's cancel listener before closing it.
        dialogInterface.cancel();
    }

    public DialogCancelClick(ActivityProfile profileActivity) {
    }
}
