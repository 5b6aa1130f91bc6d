/*
 * Handles the logout choice in the profile screen's dialog. It closes the dialog, then sends a
 * logout request through a new ApiClient whose reply goes to LoginRedirectCallback.
 */
package app.attendance.listeners;

import android.content.DialogInterface;

import app.api.ApiClient;
import beldevan.com.myzucol.activity.ActivityProfile;

public class ProfileLogoutDialogClick implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        ApiClient apiClient = new ApiClient(profileActivity);
        // Set before logout starts the request, so the reply has its handler.
        apiClient.listener = new LoginRedirectCallback(profileActivity);
        apiClient.logout();
    }

    public ProfileLogoutDialogClick(ActivityProfile profileActivity) {
        this.profileActivity = profileActivity;
    }

    public final ActivityProfile profileActivity;
}
