package app.api;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Every instance builds new clients and overwrites the static d.b.g.d_2.a_4, so the most recently
 * constructed instance decides the client used.
 */
@SuppressWarnings("all")
public class ApiClient {

    /**
     * Set this before a response arrives; success handlers call it without a null check.
     */
    public ResponseListener listener;
    public Context context;
    public LoadingDialog loadingDialog;
    public j.w httpClient;

    static {
        j.u.b("image/png");
        j.u.b("application/json; charset=utf-8");
    }

    public ApiClient(Context context) {
        this.context = context;

        j.w.b builder = new j.w.b();
        TimeUnit unit = TimeUnit.SECONDS;
        // Three timeouts in seconds: 40, 60 and 100.
        builder.y = j.h0.c_2.d("timeout", 40L, unit);
        builder.A = j.h0.c_2.d("timeout", 60L, unit);
        builder.z = j.h0.c_2.d("timeout", 100L, unit);
        j.w client = new j.w(builder);
        httpClient = client;

        // Give the shared client a response cache if it has none
        if (client.n_2 == null) {
            // httpClient keeps the first instance; only the library receives this rebuilt one with
            // the cache.
            j.w.b cacheBuilder = new j.w.b(client);
            Context appContext = context.getApplicationContext();
            // 10 * 1024 * 1024 = 10,485,760 bytes.
            int cacheSize = 10 * 1024 * 1024; // 10 MB
            // Lives in cache_an under the app cache directory, which the system may clear.
            cacheBuilder.j_3 = new j.c_2(new File(appContext.getCacheDir(), "cache_an"), cacheSize);
            cacheBuilder.k = null;
            client = new j.w(cacheBuilder);
        }

        // Hand the client to the networking library and set up its shared instances
        d.b.g.d_2.a_4 = client;

        d.b.g.b.a();
        // Checked again under the class lock so concurrent constructors create d.b.g.a.c only
        // once.
        if (d.b.g.a.c == null) {
            synchronized (d.b.g.a.class) {
                if (d.b.g.a.c == null) {
                    d.b.g.a.c = new d.b.g.a(new d.b.a.a(d.b.g.a.b));
                }
            }
        }

        try {
            loadingDialog = new LoadingDialog(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the dialog, then posts map as form fields to url with MEDIUM priority.
     */
    public void postForm(final HashMap<String, String> map,
                         final String url) {
        try {
            // A failing show() is swallowed so the request is still sent.
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        d.b.b.c_2.e_2 requestBuilder = new d.b.b.c_2.e_2<>(url);
        requestBuilder.f.putAll(map);
        requestBuilder.d_5 = this;
        requestBuilder.a = d.b.b.g_2.MEDIUM;
        d.b.b.c_2 request = new d.b.b.c_2<>(requestBuilder);
        request.r_2 = new d.b.f.a() {
            @Override
            public void a(long l, long l1, long l2, boolean b) {
            }
        };
        // Both outcomes close the dialog; only success reaches listener, so callers get nothing on
        // error.
        request.e(new d.b.f.d_2() {
            @Override
            public void a(String response) {
                Log.e("Response Success", response);
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                listener.onResponse(response);
            }

            @Override
            public void b(d.b.d.a error) {
                Log.d("ERROR", error.f + error.e);
                error.printStackTrace();
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Sends textMap as text parts and fileMap as file parts; neither map may be null, since both
     * are iterated.
     */
    public void postMultipart(HashMap<String, String> textMap,
                              String url,
                              HashMap<String, File> fileMap) {
        try {
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        d.b.b.c_2.d_2 requestBuilder = new d.b.b.c_2.d_2<>(url);

        Map<String, d.b.h.b> longTextHashMap = new HashMap<>();
        for (Map.Entry<String, String> entry : textMap.entrySet()) {
            String value = entry.getValue();
            d.b.h.b partB = new d.b.h.b(value, null);
            String key = entry.getKey();
            longTextHashMap.put(key, partB);
        }
        requestBuilder.g.putAll(longTextHashMap);

        for (Map.Entry<String, File> entry : fileMap.entrySet()) {
            File value = entry.getValue();
            d.b.h.a partB = new d.b.h.a(value, null);
            String key = entry.getKey();
            // Appends to a list already stored under the key rather than replacing it.
            List list = (List) requestBuilder.h.get(key);
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(partB);
            requestBuilder.h.put(key, list);
        }

        requestBuilder.c = this;
        requestBuilder.a = d.b.b.g_2.MEDIUM;
        d.b.b.c_2 request = new d.b.b.c_2<>(requestBuilder);
        request.r_2 = new d.b.f.a() {
            @Override
            public void a(long l, long l1, long l2, boolean b) {
            }
        };
        request.e(new d.b.f.d_2() {
            @Override
            public void a(String response) {
                Log.e("Response Success", response);
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                listener.onResponse(response);
            }

            @Override
            public void b(d.b.d.a error) {
                Log.d("ERROR", error.f + error.e);
                error.printStackTrace();
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Posts the stored user id to the profile endpoint with HIGH priority.
     */
    public void fetchProfile() {
        SessionPreferences session = new SessionPreferences(context);
        Log.w("Partner Id", session.getUserId());

        try {
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        d.b.b.c_2.e_2 requestBuilder = new d.b.b.c_2.e_2<>("https://employee.portal.example/new_api/profile.php");
        // With no stored id this sends the literal string "null".
        requestBuilder.f.put("user_id", session.getUserId());
        requestBuilder.d_5 = this;
        requestBuilder.a = d.b.b.g_2.HIGH;
        d.b.b.c_2 request = new d.b.b.c_2<>(requestBuilder);
        request.r_2 = new d.b.f.a() {
            @Override
            public void a(long l, long l1, long l2, boolean b) {
            }
        };
        //Setting Listener
        request.e(new d.b.f.d_2() {
            @Override
            public void a(String response) {
                // Here listener runs before the dialog closes; if it throws, the dialog stays up.
                listener.onResponse(response);
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void b(d.b.d.a error) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                Log.e("Call Reposne", error.f + error.e);
                error.printStackTrace();
            }
        });
    }

    /**
     * Posts the stored user id to the logout endpoint; local session values are left unchanged
     * here.
     */
    public void logout() {
        try {
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        d.b.b.c_2.e_2 requestBuilder = new d.b.b.c_2.e_2<>("https://employee.portal.example/new_api/user-logout.php");
        requestBuilder.f.put("user_id", new SessionPreferences(context).getUserId());
        requestBuilder.d_5 = this;
        requestBuilder.a = d.b.b.g_2.MEDIUM;
        d.b.b.c_2 request = new d.b.b.c_2<>(requestBuilder);
        request.r_2 = new d.b.f.a() {
            @Override
            public void a(long l, long l1, long l2, boolean b) {
            }
        };
        //Setting Listener
        request.e(new d.b.f.d_2() {
            @Override
            public void a(String response) {
                Log.e("Response Success", response);
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                listener.onResponse(response);
            }

            @Override
            public void b(d.b.d.a error) {
                Log.e("ERROR_Login", error.f + error.e);
                error.printStackTrace();
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }
}
