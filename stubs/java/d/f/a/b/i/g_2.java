// Stand-in for Play services' LocationSettingsResult: the Status of a settings check.
package d.f.a.b.i;

import com.google.android.gms.common.api.Status;

import d.f.a.b.e.l.h_2;

public class g_2 implements h_2 {
    public final Status e;

    public g_2(Status status) {
        e = status;
    }
}
