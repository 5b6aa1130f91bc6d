package app.api;

import android.util.Log;

/**
 * Calls the listener before closing the dialog on success; if the listener throws, the dialog
 * stays open.
 */
public class CallDialogCallbackSecond implements d.b.f.d_2 {

    public final ApiClient client;

    public CallDialogCallbackSecond(ApiClient client) {
        this.client = client;
    }

    @Override
    public void b(d.b.d.a anError) {
        if (client.loadingDialog.isShowing()) {
            client.loadingDialog.dismiss();
        }
        Log.e("Call Reposne", anError.f + anError.e);
        anError.printStackTrace();
    }

    @Override
    public void a(String s) {
        client.listener.onResponse(s);
        if (client.loadingDialog.isShowing()) {
            client.loadingDialog.dismiss();
        }
    }
}
