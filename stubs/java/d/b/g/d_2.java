// Stand-in for Fast Android Networking's InternalNetworking (shrunk d.b.g.d_2): holds the shared OkHttp client
// (a_4) and sends every call through it, the requests' and Picasso's alike, applying the api.base setting.
package d.b.g;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public class d_2 {
    public static j.w a_4;

    // POST when body is given, else GET. When the system property api.base is set (e.g. http://127.0.0.1:8080),
    // its scheme, host and port replace the url's.
    public static void b(String url, RequestBody body, Callback callback) {
        HttpUrl target = HttpUrl.get(url);
        String base = System.getProperty("api.base");
        if (base != null) {
            HttpUrl to = HttpUrl.get(base);
            target = target.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
        }
        a_4.a.newCall(new Request.Builder().url(target).method(body == null ? "GET" : "POST", body).build())
                .enqueue(callback);
    }
}
