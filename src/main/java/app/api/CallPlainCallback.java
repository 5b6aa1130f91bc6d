package app.api;

import android.util.Log;

/**
 * Forwards success without touching the dialog; errors are only logged, never passed on.
 */
public class CallPlainCallback implements d.b.f.d_2 {

    public final ApiClient client;

    public CallPlainCallback(ApiClient client) {
        this.client = client;
    }

    @Override
    public void a(String s) {
        client.listener.onResponse(s);
    }

    @Override
    public void b(d.b.d.a anError) {
        Log.e("Call Reposne", anError.f + anError.e);
        anError.printStackTrace();
    }
}
