// Stand-in for Fast Android Networking's LruBitmapCache (shrunk d.b.a.a): a bitmap LruCache.
package d.b.a;

import android.graphics.Bitmap;
import android.util.LruCache;

public class a extends LruCache<String, Bitmap> {
    public a(int sizeKiB) {
        super(sizeKiB);
    }
}
