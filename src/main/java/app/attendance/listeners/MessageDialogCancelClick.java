package app.attendance.listeners;

import android.app.Dialog;
import android.view.View;

import beldevan.com.myzucol.activity.ActivityAttandancePager;

public class MessageDialogCancelClick implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        dialog.cancel();
    }

    /**
     * The pager argument is unused; this listener keeps only the dialog it cancels.
     */
    public MessageDialogCancelClick(ActivityAttandancePager pager, Dialog dialog) {
        this.dialog = dialog;
    }

    public final Dialog dialog;
}
