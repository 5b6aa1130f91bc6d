// Stand-in for Fast Android Networking's ANError: error body and detail.
package com.androidnetworking.error;

public class ANError extends Exception {
    private final String errorBody;
    private final String errorDetail;

    public ANError(String errorBody, String errorDetail) {
        super(errorDetail);
        this.errorBody = errorBody;
        this.errorDetail = errorDetail;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
