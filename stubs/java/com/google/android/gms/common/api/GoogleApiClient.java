// Stand-in for Play services' GoogleApiClient and its Builder: holds the context; the location stand-ins
// use the framework directly, so there is nothing to connect to.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {
    public final Context context;

    GoogleApiClient(Context context) {
        this.context = context;
    }

    public void connect() {
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public void addApi(Api api) {
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context);
        }
    }
}
