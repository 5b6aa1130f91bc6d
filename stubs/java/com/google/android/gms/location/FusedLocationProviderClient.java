// Stand-in for Play services' FusedLocationProviderClient: hands on to android.location.LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves location calls from the framework LocationManager, across every enabled provider.
 */
public class FusedLocationProviderClient {
    private final LocationManager manager;
    private final Map<com.google.android.gms.location.LocationListener, LocationListener> listeners = new HashMap<>();

    public FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    // The newest last known fix among the enabled providers, or null.
    public Task<Location> getLastLocation() {
        Location last = null;
        for (String provider : manager.getProviders(true)) {
            Location l = manager.getLastKnownLocation(provider);
            if (l != null && (last == null || l.getTime() > last.getTime())) {
                last = l;
            }
        }
        TaskImpl<Location> task = new TaskImpl<>();
        task.setResult(last);
        return task;
    }

    /**
     * Gives the last known fix and ignores the priority and token, unlike Play services, which
     * computes a fresh fix.
     */
    public Task<Location> getCurrentLocation(int priority, Object cancellationToken) {
        return getLastLocation();
    }

    public void requestLocationUpdates(LocationRequest request, com.google.android.gms.location.LocationListener callback, Looper looper) {
        if (callback == null) {
            return;
        }
        LocationListener listener = listeners.computeIfAbsent(callback, cb -> cb::onLocationChanged);
        for (String provider : manager.getProviders(true)) {
            manager.requestLocationUpdates(provider, request == null ? 0 : request.interval, 0, listener, looper);
        }
    }

    public void removeLocationUpdates(com.google.android.gms.location.LocationListener callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            manager.removeUpdates(listener);
        }
    }
}
