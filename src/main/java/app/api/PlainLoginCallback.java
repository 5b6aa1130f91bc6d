package app.api;

import android.util.Log;

/**
 * Passes success to client.listener; errors are only logged and never reach the listener.
 */
public class PlainLoginCallback implements d.b.f.d_2 {

    public final ApiClient client;

    public PlainLoginCallback(ApiClient client) {
        this.client = client;
    }

    @Override
    public void b(d.b.d.a anError) {
        Log.e("ERROR_Login", anError.f + anError.e);
        anError.printStackTrace();
    }

    @Override
    public void a(String s) {
        Log.e("Response Success", s);
        client.listener.onResponse(s);
    }
}
