// Stand-in for Fast Android Networking's ANRequest and its builders: form POST (PostRequestBuilder), multipart POST
// (MultiPartBuilder) and GET (GetRequestBuilder), sent asynchronously on the shared OkHttp client (InternalNetworking);
// the analytics listener and then the string listener hear the outcome on the main thread. A field or text part whose
// value is null is left out, and the request goes on.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.AnalyticsListener;
import com.androidnetworking.interfaces.StringRequestListener;
import com.androidnetworking.internal.InternalNetworking;
import com.androidnetworking.model.MultipartFileBody;
import com.androidnetworking.model.MultipartStringBody;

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

public class ANRequest<T extends ANRequest> {
    private AnalyticsListener mAnalyticsListener;
    private final String url;
    private final RequestBody body;

    public ANRequest(PostRequestBuilder<?> builder) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> field : builder.mBodyParameterMap.entrySet()) {
            if (field.getValue() != null) {
                form.add(field.getKey(), field.getValue());
            }
        }
        url = builder.url;
        body = form.build();
    }

    public ANRequest(MultiPartBuilder<?> builder) {
        MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, MultipartStringBody> part : builder.mMultiPartParameterMap.entrySet()) {
            if (part.getValue().body != null) {
                parts.addFormDataPart(part.getKey(), null, part.getValue().body);
            }
        }
        for (Map.Entry<String, List<MultipartFileBody>> part : builder.mMultiPartFileMap.entrySet()) {
            for (MultipartFileBody file : part.getValue()) {
                parts.addFormDataPart(part.getKey(), file.name, file.body);
            }
        }
        url = builder.url;
        body = parts.build();
    }

    public ANRequest(GetRequestBuilder<?> builder) {
        url = builder.url;
        body = null;
    }

    public T setAnalyticsListener(AnalyticsListener analyticsListener) {
        mAnalyticsListener = analyticsListener;
        return (T) this;
    }

    public void getAsString(StringRequestListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        InternalNetworking.enqueue(url, body, new Callback() {
            @Override
            public void onFailure(Call call, IOException x) {
                // The error body is empty and the detail is the exception's text, whereas the
                // library puts "connectionError" in the detail.
                main.post(() -> listener.onError(new ANError("", x.toString())));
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
                    // Called with no null check, so a request sent without setAnalyticsListener
                    // fails here, whereas the library skips a missing analytics listener.
                    mAnalyticsListener.onReceived(time, sent, bytes.length, cached);
                    if (ok) {
                        listener.onResponse(text);
                    } else {
                        // The detail carries the status code, e.g. "HTTP 404 ", whereas the
                        // library sets "responseFromServerError" as the detail and keeps the code
                        // in its own field.
                        listener.onError(new ANError(text, "HTTP " + response.code() + " "));
                    }
                });
            }
        });
    }

    public static class PostRequestBuilder<T extends PostRequestBuilder> {
        final String url;
        private HashMap<String, String> mBodyParameterMap = new HashMap<>();
        private Object mTag;
        private Priority mPriority;

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        public T addBodyParameter(String key, String value) {
            mBodyParameterMap.put(key, value);
            return (T) this;
        }

        public T addBodyParameter(Map<String, String> bodyParameterMap) {
            mBodyParameterMap.putAll(bodyParameterMap);
            return (T) this;
        }

        public T setTag(Object tag) {
            mTag = tag;
            return (T) this;
        }

        /**
         * Tag and priority are only stored here, whereas the library uses the tag to cancel
         * requests and the priority to order its queue.
         */
        public T setPriority(Priority priority) {
            mPriority = priority;
            return (T) this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }

    public static class MultiPartBuilder<T extends MultiPartBuilder> {
        final String url;
        public HashMap<String, MultipartStringBody> mMultiPartParameterMap = new HashMap<>();
        public HashMap<String, List<MultipartFileBody>> mMultiPartFileMap = new HashMap<>();
        private Object mTag;
        private Priority mPriority;

        public MultiPartBuilder(String url) {
            this.url = url;
        }

        public T setTag(Object tag) {
            mTag = tag;
            return (T) this;
        }

        public T setPriority(Priority priority) {
            mPriority = priority;
            return (T) this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }

    public static class GetRequestBuilder<T extends GetRequestBuilder> {
        final String url;
        private Object mTag;
        private Priority mPriority;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public T setTag(Object tag) {
            mTag = tag;
            return (T) this;
        }

        public T setPriority(Priority priority) {
            mPriority = priority;
            return (T) this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
