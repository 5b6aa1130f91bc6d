// Stand-in for Fast Android Networking's LruBitmapCache: a bitmap LruCache.
package com.androidnetworking.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

public class LruBitmapCache extends LruCache<String, Bitmap> {
    public LruBitmapCache(int sizeKiB) {
        super(sizeKiB);
    }
}
