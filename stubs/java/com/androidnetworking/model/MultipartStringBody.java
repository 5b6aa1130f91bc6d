// Stand-in for Fast Android Networking's MultipartStringBody: a text part, content type optional;
// no body for a null value.
package com.androidnetworking.model;

import okhttp3.RequestBody;

public class MultipartStringBody {
    public final RequestBody body;

    public MultipartStringBody(String value, String contentType) {
        body = value == null ? null : RequestBody.create(value, null);
    }
}
