// Stand-in for Play services' ResolvableApiException: an ApiException whose Status can be resolved (Status.t).
package d.f.a.b.e.l;

import com.google.android.gms.common.api.Status;

public class g_2 extends b {
    public g_2(Status status) {
        super(status);
    }
}
