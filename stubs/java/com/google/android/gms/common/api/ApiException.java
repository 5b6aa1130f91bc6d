// Stand-in for Play services' ApiException: a failure carrying its Status.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public final Status mStatus;

    public ApiException(Status status) {
        super(String.valueOf(status.statusCode));
        mStatus = status;
    }
}
