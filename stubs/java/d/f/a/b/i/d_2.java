// Stand-in for Play services' LocationServices: the location API, its key, the fused location API and the
// settings API, whose pending result reports success (0) when GPS or network is on, else 6 (resolution required).
package d.f.a.b.i;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskExecutors;

import d.f.a.b.h.f.h0;
import d.f.a.b.h.f.s;

public final class d_2 {
    public static final Api.ClientKey<s> a = new Api.ClientKey<>();
    public static final Api c = new Api();
    public static final h0 d_5 = new h0();
    public static final SettingsApi e = new SettingsApi();

    public static class SettingsApi {
        public PendingResult a(GoogleApiClient client, e_2 request) {
            return new PendingResult(new g_2(new Status(i_2.status(client.context))));
        }
    }

    public static class PendingResult {
        private final g_2 result;

        PendingResult(g_2 result) {
            this.result = result;
        }

        public void b(ResultCallback<? super g_2> callback) {
            TaskExecutors.MAIN_THREAD.execute(() -> callback.onResult(result));
        }
    }
}
