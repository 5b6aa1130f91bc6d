// Stand-in for Play services' LocationServices: the location API, its key, the fused location API and the
// settings API, whose pending result reports success (0) when GPS or network is on, else 6 (resolution required).
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.LocationClientImpl;
import com.google.android.gms.tasks.TaskExecutors;

public final class LocationServices {
    public static final Api.ClientKey<LocationClientImpl> CLIENT_KEY = new Api.ClientKey<>();
    public static final Api API = new Api();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
    public static final SettingsApi SettingsApi = new SettingsApi();

    public static class SettingsApi {
        public PendingResult checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
            return new PendingResult(new LocationSettingsResult(new Status(SettingsClient.status(client.context))));
        }
    }

    public static class PendingResult {
        private final LocationSettingsResult result;

        PendingResult(LocationSettingsResult result) {
            this.result = result;
        }

        public void setResultCallback(ResultCallback<? super LocationSettingsResult> callback) {
            TaskExecutors.MAIN_THREAD.execute(() -> callback.onResult(result));
        }
    }
}
