// Stand-in for Play services' LocationListener: receives location fixes.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    default void onLocationChanged(Location location) {
    }
}
