// Stand-in for Picasso's RequestCreator: into(view, callback) fetches the url through the networking stand-in
// (InternalNetworking), decodes it and sets the bitmap on the main thread. The callback is not called.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.androidnetworking.internal.InternalNetworking;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class RequestCreator {
    private final String url;

    RequestCreator(String url) {
        this.url = url;
    }

    public void into(ImageView view, Object callback) {
        InternalNetworking.enqueue(url, null, new Callback() {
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
