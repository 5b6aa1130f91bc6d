/*
 * Callback that dismisses the ApiClient's loading dialog on either outcome. On error, it logs
 * first and then dismisses. On success, it logs the body, dismisses the dialog, and then passes
 * the body to the listener, the same order ApiClient.logout uses.
 */
package app.api;

import android.util.Log;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

public class LoginDialogCallback implements StringRequestListener {

    public final ApiClient client;

    public LoginDialogCallback(ApiClient client) {
        this.client = client;
    }

    @Override
    public void onError(ANError anError) {
        Log.e("ERROR_Login", anError.getErrorDetail() + anError.getErrorBody());
        anError.printStackTrace();
        if (client.loadingDialog.isShowing()) {
            client.loadingDialog.dismiss();
        }
    }

    @Override
    public void onResponse(String response) {
        Log.e("Response Success", response);
        if (client.loadingDialog.isShowing()) {
            client.loadingDialog.dismiss();
        }
        client.listener.onResponse(response);
    }
}
