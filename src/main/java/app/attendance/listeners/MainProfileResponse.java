/*
 * Handles the profile reply for MainActivityProfile. On the UI thread it stops the refresh
 * spinner, then either toasts the server's details or copies twelve text fields into the screen's
 * views. It then loads the photo with Picasso and compares app_version with the screen's stored
 * appVersion, which is the state that decides whether the update dialog appears.
 */
package app.attendance.listeners;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResponseListener;
import beldevan.com.myzucol.activity.MainActivityProfile;
import com.squareup.picasso.Picasso;

/**
 * Fills the profile screen from the profile reply and, when the server names another app version,
 * keeps it in appVersion and offers the update.
 */
public class MainProfileResponse implements ResponseListener {
    @Override
    public void onResponse(String result) {
        Log.w("Profile Response", result);
        profile.runOnUiThread(() -> {
            // The spinner is stopped before parsing, so it also stops when the reply is an error
            // or not JSON.
            profile.refreshLayout.setRefreshing(false);
            try {
                JSONObject json = new JSONObject(result);
                // success is read with getString, so a numeric 1 also becomes "1". Any other
                // value, such as "0", ends handling after the toast and leaves the views as they
                // were.
                if (!json.getString("success").equals("1")) {
                    Toast.makeText(profile, json.getString("details"), Toast.LENGTH_SHORT).show();
                    return;
                }
                // A missing key throws JSONException and skips every later field. Views set before
                // that point keep the new text, and the rest keep their old text.
                profile.userNameText.setText(json.getString("full_name"));
                profile.employeeIdText.setText(json.getString("employee_id"));
                profile.designationText.setText(json.getString("designation"));
                profile.emailText.setText(json.getString("email"));
                profile.mobileText.setText(json.getString("mobile"));
                profile.birthDateText.setText(json.getString("dob"));
                profile.joiningDateText.setText(json.getString("joining_date"));
                profile.departmentText.setText(json.getString("department"));
                profile.leaveBalanceText.setText(json.getString("leave_balance"));
                profile.leaveTakenText.setText(json.getString("leave_taken"));
                profile.centerNameText.setText(json.getString("center_name"));
                profile.centerDetailsText.setText(json.getString("center_details"));
                // An empty profile_image keeps the current picture instead of asking Picasso to
                // load an empty path.
                if (!json.getString("profile_image").equals("")) {
                    Picasso.get().load(json.getString("profile_image")).into(profile.profileImage, null);
                }
                String version = json.getString("app_version");
                // The new version is stored before the dialog, so a later reply with the same
                // version, for example after a pull to refresh, does not show the dialog again. If
                // appVersion is still null, any version differs and the dialog shows.
                if (!version.equals(profile.appVersion)) {
                    profile.appVersion = version;
                    MainActivityProfile.showAlertDialog(profile, "A new version " + version + " of the app is available. Please update.");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    public MainProfileResponse(MainActivityProfile profile) {
        this.profile = profile;
    }

    public final MainActivityProfile profile;
}
