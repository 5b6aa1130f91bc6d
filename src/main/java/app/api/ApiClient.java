/*
 * Sends form, multipart and fixed-endpoint POST requests through the androidnetworking library and
 * passes each successful response body, as a string, to the caller's ResponseListener. The
 * constructor must run first. It builds an OkHttp client with 40, 60 and 100 second connect, write
 * and read timeouts plus a 10 MB disk cache, installs it as the library's shared client, and
 * prepares the request queue, the image loader and a LoadingDialog. Each request method shows that
 * dialog, builds and tags a request, and dismisses the dialog in both of its callbacks. Only a
 * success reaches the listener; an error is just logged.
 */
package app.api;

import android.content.Context;
import android.util.Log;

import com.androidnetworking.cache.LruBitmapCache;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.AnalyticsListener;
import com.androidnetworking.interfaces.StringRequestListener;
import com.androidnetworking.internal.ANImageLoader;
import com.androidnetworking.internal.ANRequestQueue;
import com.androidnetworking.internal.InternalNetworking;
import com.androidnetworking.model.MultipartFileBody;
import com.androidnetworking.model.MultipartStringBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

/**
 * Every instance builds new clients and overwrites the static InternalNetworking.sHttpClient, so the most recently
 * constructed instance decides the client used.
 */
@SuppressWarnings("all")
public class ApiClient {

    /**
     * Receives the body of each successful request. It must be assigned before a response arrives,
     * because every success callback calls it without a null check.
     */
    public ResponseListener listener;
    public Context context;
    /**
     * Shared by all requests from this instance. Because show() returns early while a dialog is
     * visible, overlapping requests share one dialog, and the first one to complete dismisses it
     * for the rest.
     */
    public LoadingDialog loadingDialog;
    /**
     * Holds the client as built here, without the cache. The cached copy built below is passed
     * only to the library.
     */
    public OkHttpClient httpClient;

    static {
        MediaType.parse("image/png");
        MediaType.parse("application/json; charset=utf-8");
    }

    public ApiClient(Context context) {
        this.context = context;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(40L, unit);
        builder.writeTimeout(60L, unit);
        builder.readTimeout(100L, unit);
        OkHttpClient client = builder.build();
        httpClient = client;

        // Give the shared client a response cache if it has none
        if (client.cache() == null) {
            OkHttpClient.Builder cacheBuilder = client.newBuilder();
            // The application context is used so the cache directory is the app-wide cache dir,
            // whatever context was passed in.
            Context appContext = context.getApplicationContext();
            // 10 * 1024 * 1024 = 10,485,760 bytes is the maximum size of the cache_an directory.
            int cacheSize = 10 * 1024 * 1024; // 10 MB
            cacheBuilder.cache(new Cache(new File(appContext.getCacheDir(), "cache_an"), cacheSize));
            client = cacheBuilder.build();
        }

        // Hand the client to the networking library and set up its shared instances
        InternalNetworking.setClient(client);

        // Runs on every construction, after the client is installed, so the queue is set up
        // against the current shared client.
        ANRequestQueue.initialize();
        // Checked again under the class lock so concurrent constructors create ANImageLoader.sInstance only
        // once.
        if (ANImageLoader.sInstance == null) {
            synchronized (ANImageLoader.class) {
                if (ANImageLoader.sInstance == null) {
                    ANImageLoader.sInstance = new ANImageLoader(new LruBitmapCache(ANImageLoader.cacheSize));
                }
            }
        }

        try {
            // The LoadingDialog constructor only stores the context; show() builds the actual
            // Dialog later.
            loadingDialog = new LoadingDialog(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the map entries as form body parameters to url at MEDIUM priority. On success the body
     * is logged, the dialog is dismissed, and then listener receives the body. On error the detail
     * and body are logged, the dialog is dismissed, and listener is not called.
     */
    public void postForm(final HashMap<String, String> map,
                         final String url) {
        try {
            // If show() throws, the exception is printed and the request is still sent.
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ANRequest.PostRequestBuilder requestBuilder = new ANRequest.PostRequestBuilder<>(url);
        requestBuilder.addBodyParameter(map);
        // Each request is tagged with this ApiClient instance, so all requests from one instance
        // share one tag in the library.
        requestBuilder.setTag(this);
        requestBuilder.setPriority(Priority.MEDIUM);
        ANRequest request = requestBuilder.build();
        // The analytics callback receives the timing, byte counts and cache flag and does nothing
        // with them.
        request.setAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onReceived(long timeTakenMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
            }
        });
        request.getAsString(new StringRequestListener() {
            @Override
            public void onResponse(String response) {
                Log.e("Response Success", response);
                // The dialog is closed before the listener runs, so listener code sees it already
                // dismissed.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                listener.onResponse(response);
            }

            @Override
            public void onError(ANError error) {
                Log.d("ERROR", error.getErrorDetail() + error.getErrorBody());
                error.printStackTrace();
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Sends textMap as string parts and fileMap as file parts in one multipart POST to url. Its
     * dialog handling and callbacks match postForm.
     */
    public void postMultipart(HashMap<String, String> textMap,
                              String url,
                              HashMap<String, File> fileMap) {
        try {
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ANRequest.MultiPartBuilder requestBuilder = new ANRequest.MultiPartBuilder<>(url);

        Map<String, MultipartStringBody> textParts = new HashMap<>();
        for (Map.Entry<String, String> entry : textMap.entrySet()) {
            MultipartStringBody textPart = new MultipartStringBody(entry.getValue(), null);
            textParts.put(entry.getKey(), textPart);
        }
        // The parts are copied straight into the builder's parameter map, one part per textMap
        // key.
        requestBuilder.mMultiPartParameterMap.putAll(textParts);

        for (Map.Entry<String, File> entry : fileMap.entrySet()) {
            MultipartFileBody filePart = new MultipartFileBody(entry.getValue(), null);
            String key = entry.getKey();
            // The builder keeps a list of file parts for each key. Since fileMap keys are unique,
            // each key normally ends up with a one-element list; for example, {"photo" -> a.jpg}
            // becomes "photo" -> [a.jpg].
            List list = (List) requestBuilder.mMultiPartFileMap.get(key);
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(filePart);
            requestBuilder.mMultiPartFileMap.put(key, list);
        }

        requestBuilder.setTag(this);
        requestBuilder.setPriority(Priority.MEDIUM);
        ANRequest request = requestBuilder.build();
        request.setAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onReceived(long timeTakenMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
            }
        });
        request.getAsString(new StringRequestListener() {
            @Override
            public void onResponse(String response) {
                Log.e("Response Success", response);
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                listener.onResponse(response);
            }

            @Override
            public void onError(ANError error) {
                Log.d("ERROR", error.getErrorDetail() + error.getErrorBody());
                error.printStackTrace();
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Posts the stored user id to the fixed profile endpoint at HIGH priority. Unlike the other
     * methods, its success callback calls listener before dismissing the dialog. With no stored
     * id, SessionPreferences returns the four-letter text "null", and that text is what gets sent.
     */
    public void fetchProfile() {
        SessionPreferences session = new SessionPreferences(context);
        Log.w("Partner Id", session.getUserId());

        try {
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ANRequest.PostRequestBuilder requestBuilder = new ANRequest.PostRequestBuilder<>("https://employee.portal.example/new_api/profile.php");
        requestBuilder.addBodyParameter("user_id", session.getUserId());
        requestBuilder.setTag(this);
        requestBuilder.setPriority(Priority.HIGH);
        ANRequest request = requestBuilder.build();
        request.setAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onReceived(long timeTakenMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
            }
        });
        //Setting Listener
        request.getAsString(new StringRequestListener() {
            @Override
            public void onResponse(String response) {
                listener.onResponse(response);
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(ANError error) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                Log.e("Call Reposne", error.getErrorDetail() + error.getErrorBody());
                error.printStackTrace();
            }
        });
    }

    /**
     * Posts the stored user id to the fixed logout endpoint. It only sends the request and changes
     * nothing in SessionPreferences.
     */
    public void logout() {
        try {
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ANRequest.PostRequestBuilder requestBuilder = new ANRequest.PostRequestBuilder<>("https://employee.portal.example/new_api/user-logout.php");
        requestBuilder.addBodyParameter("user_id", new SessionPreferences(context).getUserId());
        requestBuilder.setTag(this);
        requestBuilder.setPriority(Priority.MEDIUM);
        ANRequest request = requestBuilder.build();
        request.setAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onReceived(long timeTakenMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
            }
        });
        //Setting Listener
        request.getAsString(new StringRequestListener() {
            @Override
            public void onResponse(String response) {
                Log.e("Response Success", response);
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                listener.onResponse(response);
            }

            @Override
            public void onError(ANError error) {
                Log.e("ERROR_Login", error.getErrorDetail() + error.getErrorBody());
                error.printStackTrace();
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }
}
