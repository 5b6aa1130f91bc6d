/*
 * Forwards a successful body to the ApiClient's listener and logs an error's detail and body under
 * the tag "Call Reposne". It leaves the loading dialog to whoever showed it.
 */
package app.api;

import android.util.Log;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

public class CallPlainCallback implements StringRequestListener {

    public final ApiClient client;

    public CallPlainCallback(ApiClient client) {
        this.client = client;
    }

    @Override
    public void onResponse(String response) {
        client.listener.onResponse(response);
    }

    @Override
    public void onError(ANError anError) {
        Log.e("Call Reposne", anError.getErrorDetail() + anError.getErrorBody());
        anError.printStackTrace();
    }
}
