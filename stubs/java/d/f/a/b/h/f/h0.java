// Stand-in for Play services' FusedLocationProviderApi: requests framework location updates for a listener.
package d.f.a.b.h.f;

import android.app.AppGlobals;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;

import d.f.a.b.i.c_2;

public class h0 {
    public void a(GoogleApiClient client, LocationRequest request, c_2 listener) {
        new d.f.a.b.i.a(AppGlobals.getInitialApplication()).g(request, listener, Looper.myLooper());
    }
}
