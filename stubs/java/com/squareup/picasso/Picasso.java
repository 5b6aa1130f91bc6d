// Stand-in for Picasso: get() the shared instance, load(url) the request (RequestCreator), whose into(view, callback)
// fetches the url through the networking stand-in (InternalNetworking: same OkHttp client and api.base setting).
package com.squareup.picasso;

public class Picasso {
    private static final Picasso instance = new Picasso();

    public static Picasso get() {
        return instance;
    }

    public RequestCreator load(String url) {
        return new RequestCreator(url);
    }
}
