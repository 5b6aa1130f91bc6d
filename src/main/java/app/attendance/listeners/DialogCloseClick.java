/*
 * View click listener that cancels the dialog it was built with; the pager argument to the
 * constructor is ignored and only the dialog is stored.
 */
package app.attendance.listeners;

import android.app.Dialog;
import android.view.View;

import beldevan.com.myzucol.activity.ActivityAttandancePager;

public class DialogCloseClick implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        dialog.cancel();
    }

    public DialogCloseClick(ActivityAttandancePager pager, Dialog dialog) {
        this.dialog = dialog;
    }

    public final Dialog dialog;
}
