// Stand-in for Play services' LocationSettingsRequest: the location requests to check.
package com.google.android.gms.location;

import java.util.List;

public class LocationSettingsRequest {
    public LocationSettingsRequest(List<LocationRequest> requests, boolean alwaysShow, boolean needBle, Object configuration) {
    }
}
