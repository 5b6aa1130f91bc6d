/*
 * Handles the server's reply to an update check on the profile screen. When the JSON field success
 * equals the string "1", it clears the stored login flag. It then opens a VIEW intent on an APK
 * download URL built from the activity's appVersion, in a fresh task, and finishes the profile
 * activity. Any other success value, or any parse error, leaves the screen as it is.
 */
package app.attendance.listeners;

import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

import app.api.ResponseListener;
import app.api.SessionPreferences;
import beldevan.com.myzucol.activity.MainActivityProfile;

public class ApkUpdateCallback implements ResponseListener {
    @Override
    public void onResponse(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("success").equals("1")) {
                // The session change, intent start and finish all touch the activity, so they are
                // posted to its UI thread as one step.
                profileActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new SessionPreferences(profileActivity).setLoginFlag(false);
                        // With appVersion "2.1" the URL ends in MyApp_V_2.1.apk.
                        StringBuilder sb = new StringBuilder();
                        sb.append("https://employee.portal.example/new_api/apk/MyApp_V_");
                        sb.append(profileActivity.appVersion);
                        sb.append(".apk");
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(sb.toString()));
                        // NEW_TASK with CLEAR_TASK removes the existing task's activities, so
                        // pressing back cannot return to the finished profile screen.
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

    public ApkUpdateCallback(MainActivityProfile profileActivity) {
        this.profileActivity = profileActivity;
    }

    public final MainActivityProfile profileActivity;
}
