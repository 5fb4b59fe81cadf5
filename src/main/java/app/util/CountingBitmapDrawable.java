package app.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Represents a {@link BitmapDrawable} with {@link Bitmap} held.
 *
 */
public class CountingBitmapDrawable extends BitmapDrawable {
    public static final String TAG = "CountingBitmapDrawable";
    /**
     * Recycling waits until both counts are zero or below and the drawable has been displayed at
     * least once. A bitmap that was only ever cached is never recycled here.
     */
    public int cacheRefCount = 0;
    public int displayRefCount = 0;
    public boolean everDisplayed;

    public CountingBitmapDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    /**
     * Call this method when this drawable is used as a bitmap cache.
     *
     * @param retain true to increment how many caches referenced.
     */
    public void retainCache(boolean retain) {
        synchronized (this) {
            if (retain) {
                cacheRefCount++;
            } else {
                cacheRefCount--;
            }
        }
        // Called outside the block above; the method takes the same lock itself.
        recycleIfUnused();
    }

    /**
     * Call this method when this drawable is used for display.
     *
     * @param retain true to increment how many displays referenced.
     */
    public void retainDisplay(boolean retain) {
        synchronized (this) {
            if (retain) {
                displayRefCount++;
                everDisplayed = true;
            } else {
                displayRefCount--;
            }
        }
        recycleIfUnused();
    }

    private synchronized void recycleIfUnused() {
        if (cacheRefCount <= 0 && displayRefCount <= 0
                && everDisplayed && isBitmapValid()) {
            // isBitmapValid keeps a bitmap from being recycled twice.
            getBitmap().recycle();
        }
    }

    private synchronized boolean isBitmapValid() {
        Bitmap bitmap = getBitmap();
        return bitmap != null && !bitmap.isRecycled();
    }

}
