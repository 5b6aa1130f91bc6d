// Stand-in for Fast Android Networking's InternalNetworking: holds the shared OkHttp client (sHttpClient, set by
// setClient) and sends every call through it, the requests' and Picasso's alike, applying the api.base setting.
package com.androidnetworking.internal;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class InternalNetworking {
    public static OkHttpClient sHttpClient;

    public static void setClient(OkHttpClient okHttpClient) {
        sHttpClient = okHttpClient;
    }

    // POST when body is given, else GET. When the system property api.base is set (e.g. http://127.0.0.1:8080),
    // its scheme, host and port replace the url's.
    public static void enqueue(String url, RequestBody body, Callback callback) {
        HttpUrl target = HttpUrl.get(url);
        String base = System.getProperty("api.base");
        if (base != null) {
            HttpUrl to = HttpUrl.get(base);
            target = target.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
        }
        sHttpClient.newCall(new Request.Builder().url(target).method(body == null ? "GET" : "POST", body).build())
                .enqueue(callback);
    }
}
