package com.alvodex.stu;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.nativecode.Bitmaps;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.ByteBuffer;

/**
 * Fresco's postprocessors (the app's blurred covers) copy a bitmap through libimagepipeline.so, which a device has and
 * this host does not, even with Fresco's native code off (TestStudentApplication): here the copy is done in Java.
 */
@Implements(value = Bitmaps.class, isInAndroidSdk = false)
public class ShadowFrescoBitmaps {
    @Implementation
    protected static void __staticInitializer__() {
        // it only loads the native library
    }

    @Implementation
    public static void copyBitmap(Bitmap dest, Bitmap src) {
        ByteBuffer pixels = ByteBuffer.allocate(src.getByteCount());
        src.copyPixelsToBuffer(pixels);
        pixels.rewind();
        dest.copyPixelsFromBuffer(pixels);
    }
}
