// Stand-in for Play services' FusedLocationProviderApi (LocationServices.FusedLocationApi): requests framework
// location updates for a listener.
package com.google.android.gms.location;

import android.app.AppGlobals;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public class FusedLocationProviderApi {
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        new FusedLocationProviderClient(AppGlobals.getInitialApplication()).requestLocationUpdates(request, listener, Looper.myLooper());
    }
}
