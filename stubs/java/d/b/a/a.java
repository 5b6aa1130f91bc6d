// Stand-in for Fast Android Networking's LruBitmapCache (shrunk d.b.a.a): a bitmap LruCache sized in KiB.
package d.b.a;

import android.graphics.Bitmap;
import android.util.LruCache;

public class a extends LruCache<String, Bitmap> {
    public a(int sizeKiB) {
        super(sizeKiB);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount() / 1024;
    }
}
