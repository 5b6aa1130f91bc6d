/*
 * Request callback bound to an ApiClient. A success passes the body to the client's listener and
 * then dismisses its loading dialog. An error dismisses the dialog first and then logs the error
 * detail and body.
 */
package app.api;

import android.util.Log;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

public class CallDialogCallback implements StringRequestListener {

    public final ApiClient client;

    public CallDialogCallback(ApiClient client) {
        this.client = client;
    }

    @Override
    public void onError(ANError anError) {
        if (client.loadingDialog.isShowing()) {
            client.loadingDialog.dismiss();
        }
        Log.e("Call Reposne", anError.getErrorDetail() + anError.getErrorBody());
        anError.printStackTrace();
    }

    @Override
    public void onResponse(String response) {
        // The listener runs before the dialog is dismissed, the same order as
        // ApiClient.fetchProfile.
        client.listener.onResponse(response);
        if (client.loadingDialog.isShowing()) {
            client.loadingDialog.dismiss();
        }
    }
}
