/*
 * Handles the profile reply for ActivityProfile in the same order as the main profile handler. On
 * the UI thread the spinner stops, and a success other than "1" shows the details as a toast.
 * Otherwise ten fields fill the views and Picasso loads a non-empty photo. Unlike that handler it
 * shows no employee id or department and makes no version check.
 */
package app.attendance.listeners;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResponseListener;
import beldevan.com.myzucol.activity.ActivityProfile;
import com.squareup.picasso.Picasso;

/**
 * Fills the toolbar profile screen from the profile reply.
 */
public class ProfileResponse implements ResponseListener {
    @Override
    public void onResponse(String result) {
        Log.w("Profile Response", result);
        profile.runOnUiThread(() -> {
            // Stopped before parsing, so it stops even for a failed or malformed reply.
            profile.refreshLayout.setRefreshing(false);
            try {
                JSONObject json = new JSONObject(result);
                if (!json.getString("success").equals("1")) {
                    Toast.makeText(profile, json.getString("details"), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each getString throws on a missing key, which leaves the views after that point
                // unchanged.
                profile.nameText.setText(json.getString("full_name"));
                profile.designationText.setText(json.getString("designation"));
                profile.emailText.setText(json.getString("email"));
                profile.mobileText.setText(json.getString("mobile"));
                profile.dobText.setText(json.getString("dob"));
                profile.joiningDateText.setText(json.getString("joining_date"));
                profile.leaveBalanceText.setText(json.getString("leave_balance"));
                profile.leaveTakenText.setText(json.getString("leave_taken"));
                profile.centerNameText.setText(json.getString("center_name"));
                profile.centerDetailsText.setText(json.getString("center_details"));
                // An empty image field keeps the current picture.
                if (!json.getString("profile_image").equals("")) {
                    Picasso.get().load(json.getString("profile_image")).into(profile.profileImage, null);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    public ProfileResponse(ActivityProfile profile) {
        this.profile = profile;
    }

    public final ActivityProfile profile;
}
