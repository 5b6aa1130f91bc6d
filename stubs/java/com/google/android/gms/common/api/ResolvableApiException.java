// Stand-in for Play services' ResolvableApiException: an ApiException whose Status can be resolved
// (Status.startResolutionForResult).
package com.google.android.gms.common.api;

public class ResolvableApiException extends ApiException {
    public ResolvableApiException(Status status) {
        super(status);
    }
}
