// Stand-in for Play services' LocationSettingsRequest: the location requests to check.
package d.f.a.b.i;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

public class e_2 {
    public e_2(List<LocationRequest> requests, boolean alwaysShow, boolean needBle, Object configuration) {
    }
}
