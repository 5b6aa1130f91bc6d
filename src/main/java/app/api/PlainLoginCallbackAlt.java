/*
 * Behaves like PlainLoginCallback. It logs an error under ERROR_Login, logs a success under
 * Response Success, and hands the body to the ApiClient's listener. It leaves the loading dialog
 * untouched.
 */
package app.api;

import android.util.Log;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

public class PlainLoginCallbackAlt implements StringRequestListener {

    public final ApiClient client;

    public PlainLoginCallbackAlt(ApiClient client) {
        this.client = client;
    }

    @Override
    public void onError(ANError anError) {
        Log.e("ERROR_Login", anError.getErrorDetail() + anError.getErrorBody());
        anError.printStackTrace();
    }

    @Override
    public void onResponse(String response) {
        Log.e("Response Success", response);
        client.listener.onResponse(response);
    }
}
