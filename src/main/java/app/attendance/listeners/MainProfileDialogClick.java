/*
 * Handles the update button. It dismisses the dialog first, then starts a logout through a new
 * ApiClient whose reply goes to ApkUpdateCallback.
 */
package app.attendance.listeners;

import android.app.Dialog;
import android.view.View;

import app.api.ApiClient;
import beldevan.com.myzucol.activity.MainActivityProfile;

/**
 * Update button of the new-version dialog: logs out, then ApkUpdateCallback opens the new APK.
 */
public class MainProfileDialogClick implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        dialog.dismiss();
        ApiClient apiClient = new ApiClient(profileActivity);
        // The listener is assigned before logout starts the request, so the callback is already in
        // place when the reply comes back.
        apiClient.listener = new ApkUpdateCallback(profileActivity);
        apiClient.logout();
    }

    public MainProfileDialogClick(MainActivityProfile profileActivity, Dialog dialog) {
        this.profileActivity = profileActivity;
        this.dialog = dialog;
    }

    public final MainActivityProfile profileActivity;
    public final Dialog dialog;
}
