package app.attendance.listeners;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResponseListener;
import beldevan.com.myzucol.activity.ActivityAttandancePager;

/**
 * Shows the server's message about the event upload.
 */
public class EventInsertListener implements ResponseListener {
    @Override
    public void onResponse(String result) {
        Log.w("Upload Response", result);
        pager.runOnUiThread(() -> {
            try {
                ActivityAttandancePager.showMessageDialog(pager, new JSONObject(result).getString("message"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    public EventInsertListener(ActivityAttandancePager pager) {
        this.pager = pager;
    }

    public final ActivityAttandancePager pager;
}
