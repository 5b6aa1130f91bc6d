package app.attendance.listeners;

import android.app.Dialog;
import android.view.View;

import beldevan.com.myzucol.activity.LoginActivity;

public class DialogDismissClick implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        dialog.cancel();
    }

    /**
     * The activity argument is unused; this listener keeps only the dialog it cancels.
     */
    public DialogDismissClick(LoginActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    public final Dialog dialog;
}
