/*
 * Handles a reply whose success field equals "1" by clearing the stored login flag and starting
 * LoginActivity in a new task that replaces the current one. After that it finishes the activity
 * it was built with. It is used as the logout reply listener in ConfirmRequestDialogClick.
 */
package app.attendance.listeners;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import org.json.JSONObject;

import app.api.ResponseListener;
import app.api.SessionPreferences;
import beldevan.com.myzucol.activity.LoginActivity;

public class LoginRedirectCallback implements ResponseListener {
    @Override
    public void onResponse(String result) {
        Log.e("Login Response", result);

        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("success").equals("1")) {
                // Session, intent and finish calls all work on the activity, so they run together
                // on its UI thread.
                profileActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new SessionPreferences(profileActivity).setLoginFlag(false);
                        Intent intent = new Intent(profileActivity, LoginActivity.class);
                        // CLEAR_TASK together with NEW_TASK drops every activity in the old task,
                        // so back from the login screen exits the app rather than returning.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        profileActivity.startActivity(intent);
                        profileActivity.finish();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LoginRedirectCallback(Activity profileActivity) {
        this.profileActivity = profileActivity;
    }

    public final Activity profileActivity;
}
