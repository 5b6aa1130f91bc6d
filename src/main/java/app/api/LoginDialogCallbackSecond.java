package app.api;

import android.util.Log;

/**
 * Closes the loading dialog on both outcomes, before calling the listener on success; errors never
 * reach it.
 */
public class LoginDialogCallbackSecond implements d.b.f.d_2 {

    public final ApiClient client;

    public LoginDialogCallbackSecond(ApiClient client) {
        this.client = client;
    }

    @Override
    public void b(d.b.d.a anError) {
        Log.e("ERROR_Login", anError.f + anError.e);
        anError.printStackTrace();
        if (client.loadingDialog.isShowing()) {
            client.loadingDialog.dismiss();
        }
    }

    @Override
    public void a(String s) {
        Log.e("Response Success", s);
        if (client.loadingDialog.isShowing()) {
            client.loadingDialog.dismiss();
        }
        client.listener.onResponse(s);
    }
}
