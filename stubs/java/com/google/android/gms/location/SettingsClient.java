// Stand-in for Play services' SettingsClient: the settings check succeeds when GPS or network is on,
// else fails with a resolvable exception of status 6.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskImpl;

/**
 * Judges the settings only by whether the GPS or network provider is on and ignores the request,
 * unlike Play services, which checks the requested settings.
 */
public class SettingsClient {
    private final Context context;

    public SettingsClient(Context context) {
        this.context = context;
    }

    static int status(Context context) {
        LocationManager m = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return m.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || m.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? 0 : 6;
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        TaskImpl<LocationSettingsResponse> task = new TaskImpl<>();
        int code = status(context);
        if (code == 0) {
            task.setResult(new LocationSettingsResponse());
        } else {
            task.setException(new ResolvableApiException(new Status(code)));
        }
        return task;
    }
}
