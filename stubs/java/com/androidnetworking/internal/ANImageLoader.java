// Stand-in for Fast Android Networking's ANImageLoader: the shared instance (sInstance), made with a
// bitmap cache sized (cacheSize, KiB) at an eighth of the heap.
package com.androidnetworking.internal;

import com.androidnetworking.cache.LruBitmapCache;

public class ANImageLoader {
    public static ANImageLoader sInstance;
    public static int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);

    public ANImageLoader(LruBitmapCache cache) {
    }
}
