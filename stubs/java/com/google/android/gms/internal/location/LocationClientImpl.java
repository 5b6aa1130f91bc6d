// Stand-in for Play services' internal location client (named here by what it is); only named as the client key's
// type argument.
package com.google.android.gms.internal.location;

public class LocationClientImpl {
}
