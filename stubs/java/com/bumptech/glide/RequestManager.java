// Stand-in for Glide's RequestManager: load(id) starts a request for a drawable or raw image resource.
package com.bumptech.glide;

public class RequestManager {
    public RequestBuilder load(int resourceId) {
        return new RequestBuilder(resourceId);
    }
}
