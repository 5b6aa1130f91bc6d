/*
 * Handles the reply to a mark-as-read request: the JSON is parsed and, when "success" equals "1",
 * work is posted to the UI thread through the adapter's context. A malformed reply, a missing key
 * or a failed cast is caught and printed.
 */
package app.announcement;

import android.app.Activity;
import android.util.Log;

import app.api.ResponseListener;

import org.json.JSONObject;

public class ReadResponseCallback implements ResponseListener {
    public final AnnouncementFragment.AnnouncementAdapter adapter;

    public ReadResponseCallback(AnnouncementFragment.AnnouncementAdapter adapter) {
        this.adapter=adapter;
    }

    @Override
    public void onResponse(String response) {

        Log.e("Read Response",response);

        try {
            JSONObject object = new JSONObject(response);

            if(object.getString("success").equals("1")) {

                ((Activity)adapter.context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                    }
                });
            }


        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

}
