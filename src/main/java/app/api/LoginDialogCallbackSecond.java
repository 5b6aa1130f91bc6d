package app.api;

import android.util.Log;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

/**
 * Closes the loading dialog on both outcomes, before calling the listener on success; errors never
 * reach it.
 */
public class LoginDialogCallbackSecond implements StringRequestListener {

    public final ApiClient client;

    public LoginDialogCallbackSecond(ApiClient client) {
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
    public void onResponse(String s) {
        Log.e("Response Success", s);
        if (client.loadingDialog.isShowing()) {
            client.loadingDialog.dismiss();
        }
        client.listener.onResponse(s);
    }
}
