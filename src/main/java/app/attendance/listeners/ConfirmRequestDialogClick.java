/*
 * Dialog button listener that cancels its dialog and then sends a logout request through a new
 * ApiClient built on the profile activity.
 */
package app.attendance.listeners;

import android.content.DialogInterface;

import app.api.ApiClient;
import beldevan.com.myzucol.activity.MainActivityProfile;

public class ConfirmRequestDialogClick implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        ApiClient apiClient = new ApiClient(profileActivity);
        // The listener is assigned before logout() so that LoginRedirectCallback receives the
        // reply and, on success "1", moves the user to the login screen.
        apiClient.listener = new LoginRedirectCallback(profileActivity);
        apiClient.logout();
    }

    public ConfirmRequestDialogClick(MainActivityProfile profileActivity) {
        this.profileActivity = profileActivity;
    }

    public final MainActivityProfile profileActivity;
}
