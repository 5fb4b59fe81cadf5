/*
 * Holds one process-wide LRU cache of bitmaps keyed by string. The synchronized getInstance
 * creates it lazily, and its capacity is an eighth of the heap limit.
 */
package app.util;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapCacheManager {

  public static BitmapCacheManager instance;

  public LruCache<String, Bitmap> cache = null;

  public BitmapCacheManager() {
    // The limit is in bytes, the same unit BitmapLruCache.sizeOf reports.
    cache = new BitmapLruCache(this, (int) (Runtime.getRuntime().maxMemory() / 8L));
  }

  public static synchronized BitmapCacheManager getInstance() {
    if (instance == null) {
      instance = new BitmapCacheManager();
    }
    return instance;
  }

  public Bitmap putBitmap(String key, Bitmap value) {
    return cache.put(key, value);
  }

  public Bitmap getBitmap(String key) {
    return cache.get(key);
  }
}
