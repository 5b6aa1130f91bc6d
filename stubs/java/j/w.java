// Stand-in for OkHttp's OkHttpClient (shrunk j.w) and its Builder (j.w.b): builds an okhttp3.OkHttpClient
// with the builder's connect (y), read (z) and write (A) timeouts in milliseconds and its cache (j_3).
package j;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class w {
    public final OkHttpClient a;
    public final c_2 n_2;

    public w(b builder) {
        n_2 = builder.j_3;
        a = (builder.from == null ? new OkHttpClient.Builder() : builder.from.a.newBuilder())
                .connectTimeout(builder.y, TimeUnit.MILLISECONDS)
                .readTimeout(builder.z, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.A, TimeUnit.MILLISECONDS)
                .cache(n_2 == null ? null : n_2.a)
                .build();
    }

    public static class b {
        public int y, z, A;
        public c_2 j_3;
        public Object k;
        w from;

        public b() {
        }

        // Starts from the client's settings; the new client shares its connection pool and dispatcher.
        public b(w client) {
            from = client;
            y = client.a.connectTimeoutMillis();
            z = client.a.readTimeoutMillis();
            A = client.a.writeTimeoutMillis();
            j_3 = client.n_2;
        }
    }
}
