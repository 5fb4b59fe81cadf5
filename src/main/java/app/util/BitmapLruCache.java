/*
 * An LRU cache whose capacity counts bytes: each bitmap weighs its row byte count times its
 * height.
 */
package app.util;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapLruCache extends LruCache<String, Bitmap> {

    public final BitmapCacheManager owner;

    public BitmapLruCache(BitmapCacheManager owner, int maxCacheSize) {
        super(maxCacheSize);
        this.owner = owner;
    }

    @Override
    public int sizeOf(String key, Bitmap value) {
        return value.getRowBytes() * value.getHeight();
    }
}
