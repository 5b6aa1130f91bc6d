// Stand-in for Picasso (shrunk d.i.a.t): d() the shared instance, e(url) the request, whose b(view, callback)
// fetches the url through the networking stand-in (InternalNetworking: same OkHttp client and api.base setting), decodes
// it and sets the bitmap on the main thread. The callback is not called.
package d.i.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class t {
    private static final t instance = new t();

    public static t d() {
        return instance;
    }

    public a e(String url) {
        return new a(url);
    }

    public static class a {
        private final String url;

        a(String url) {
            this.url = url;
        }

        public void b(ImageView view, Object callback) {
            com.androidnetworking.internal.InternalNetworking.enqueue(url, null, new Callback() {
                @Override
                public void onFailure(Call call, IOException x) {
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (response) {
                        Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                        if (bitmap != null) {
                            new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
                        }
                    }
                }
            });
        }
    }
}
