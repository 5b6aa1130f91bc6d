// Stand-in for Glide: get(ctx).getRequestManagerRetriever().get(activity) or with(ctx) give the request manager
// (RequestManager); load(id) loads a drawable or raw image resource, into(view) decodes it through the framework
// into the ImageView (RequestBuilder).
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public class Glide {
    private final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever();

    public static Glide get(Context context) {
        return new Glide();
    }

    public static RequestManager with(Context context) {
        return new RequestManager();
    }

    public RequestManagerRetriever getRequestManagerRetriever() {
        return requestManagerRetriever;
    }
}
