// Stand-in for Play services' ApiException: a failure carrying its Status.
package d.f.a.b.e.l;

import com.google.android.gms.common.api.Status;

public class b extends Exception {
    public final Status e;

    public b(Status status) {
        super(String.valueOf(status.f));
        e = status;
    }
}
