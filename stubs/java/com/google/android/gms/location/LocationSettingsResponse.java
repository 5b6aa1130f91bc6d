// Stand-in for Play services' LocationSettingsResponse: the success of a settings check.
package com.google.android.gms.location;

public class LocationSettingsResponse {
}
