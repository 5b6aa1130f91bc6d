// Stand-in for Play services' LocationSettingsResult: the Status of a settings check.
package d.f.a.b.i;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class g_2 implements Result {
    public final Status e;

    public g_2(Status status) {
        e = status;
    }
}
