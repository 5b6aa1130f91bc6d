// Stand-in for Fast Android Networking's ANRequest (shrunk d.b.b.c_2) and its builders: form POST (e_2),
// multipart POST (d_2) and GET (c_3), sent asynchronously on the shared OkHttp client (d.b.g.d_2); the analytics
// listener (r_2) and then the string listener hear the outcome on the main thread. A field or text part whose value
// is null is left out, and the request goes on.
package d.b.b;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

public class c_2<T> {
    public d.b.f.a r_2;
    private final String url;
    private final RequestBody body;

    public c_2(e_2<?> builder) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> field : builder.f.entrySet()) {
            if (field.getValue() != null) {
                form.add(field.getKey(), field.getValue());
            }
        }
        url = builder.url;
        body = form.build();
    }

    public c_2(d_2<?> builder) {
        MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, d.b.h.b> part : builder.g.entrySet()) {
            if (part.getValue().body != null) {
                parts.addFormDataPart(part.getKey(), null, part.getValue().body);
            }
        }
        for (Map.Entry<String, List<d.b.h.a>> part : builder.h.entrySet()) {
            for (d.b.h.a file : part.getValue()) {
                parts.addFormDataPart(part.getKey(), file.name, file.body);
            }
        }
        url = builder.url;
        body = parts.build();
    }

    public c_2(c_3<?> builder) {
        url = builder.url;
        body = null;
    }

    public void e(d.b.f.d_2 listener) {
        Handler main = new Handler(Looper.getMainLooper());
        d.b.g.d_2.b(url, body, new Callback() {
            @Override
            public void onFailure(Call call, IOException x) {
                main.post(() -> listener.b(new d.b.d.a("", x.toString())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] bytes = response.body().bytes();
                String text = new String(bytes, StandardCharsets.UTF_8);
                long time = response.receivedResponseAtMillis() - response.sentRequestAtMillis();
                long sent = body == null ? 0 : body.contentLength();
                boolean cached = response.networkResponse() == null;
                boolean ok = response.isSuccessful();
                main.post(() -> {
                    r_2.a(time, sent, bytes.length, cached);
                    if (ok) {
                        listener.a(text);
                    } else {
                        listener.b(new d.b.d.a(text, "HTTP " + response.code() + " "));
                    }
                });
            }
        });
    }

    public static class e_2<T> {
        final String url;
        public HashMap<String, String> f = new HashMap<>();
        public Object d_5;
        public g_2 a;

        public e_2(String url) {
            this.url = url;
        }
    }

    public static class d_2<T> {
        final String url;
        public HashMap<String, d.b.h.b> g = new HashMap<>();
        public HashMap<String, List<d.b.h.a>> h = new HashMap<>();
        public Object c;
        public g_2 a;

        public d_2(String url) {
            this.url = url;
        }
    }

    public static class c_3<T> {
        final String url;
        public Object c;
        public g_2 a;

        public c_3(String url) {
            this.url = url;
        }
    }
}
