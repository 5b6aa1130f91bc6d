/*
 * Request callback that forwards a successful body to the ApiClient's listener and only logs
 * errors. It never reads or changes the loading dialog.
 */
package app.api;

import android.util.Log;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

public class CallErrorCallback implements StringRequestListener {

    public final ApiClient client;

    public CallErrorCallback(ApiClient client) {
        this.client = client;
    }

    @Override
    public void onResponse(String response) {
        // client.listener must be assigned before a response arrives, or this call throws
        // NullPointerException.
        client.listener.onResponse(response);
    }

    @Override
    public void onError(ANError anError) {
        Log.e("Call ERROR", anError.getErrorDetail() + anError.getErrorBody());
        anError.printStackTrace();
    }
}
