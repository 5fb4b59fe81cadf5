/*
 * Wraps a loaded bitmap for Glide without changing its pixels. Its only effect is to add a fixed
 * string to the disk cache key: the app package name followed by "RotateTransform".
 */
package app.util

import android.content.Context
import android.graphics.Bitmap

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

/**
 * 原样返回图片，只把磁盘缓存键设为包名加 "RotateTransform"
 */
class CacheKeyTransform(private val context: Context): BitmapTransformation() {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        try {
            // This string is the same for every instance in one app, so it never varies with the
            // image or the requested size.
            messageDigest.update((context.packageName + "RotateTransform")
                .toByteArray(charset("utf-8")))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The input bitmap is returned as is, so nothing is taken from the pool and outWidth and
        // outHeight are not used.
        return toTransform
    }

}
