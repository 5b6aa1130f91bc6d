package app.api;

import android.util.Log;

/**
 * Forwards success to client.listener unchanged; errors are only logged and nothing else happens.
 */
public class CallErrorCallback implements d.b.f.d_2 {

    public final ApiClient client;

    public CallErrorCallback(ApiClient client) {
        this.client = client;
    }

    @Override
    public void a(String response) {
        client.listener.onResponse(response);
    }

    @Override
    public void b(d.b.d.a anError) {
        Log.e("Call ERROR", anError.f + anError.e);
        anError.printStackTrace();
    }
}
