/*
 * Static helpers that convert Android bitmaps between PNG or JPEG bytes and streams, drawables,
 * decoded files and raw resources. They also scale a bitmap, round its corners, build a faded
 * reflection and make a blurred, downscaled screen background. Several methods take over the
 * bitmap passed in and recycle it after use (compressToJpegStream, compressCopy, saveAsPng,
 * saveAsJpeg, cacheStreamAsJpeg), so callers must not draw it afterwards. The URL loaders go
 * through the three-argument openStream and close its result with closeStream. File writers use
 * paths from FilePaths and send failures to CrashReporter instead of throwing, and most decoders
 * swallow exceptions and return null.
 */
package app.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.log.CrashReporter;

import org.apache.commons.io.IOUtils;
import cn.selvonia.commons.tools.FastBlur;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.StudentApplication;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class BitmapUtils2 {

    /**
     * Encodes to PNG at quality 100 in memory; a null bitmap gives null, not an empty array.
     */
    public static byte[] toPngBytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }

    public static Drawable toDrawable(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDrawable(bitmap);
    }

    public static InputStream openStream(String url, int timeoutSeconds) {
        return openStream(url, timeoutSeconds, null);
    }

    /**
     * Re-encodes as JPEG, lowering quality by 10 until the size in whole kilobytes is at most 800,
     * then recycles the input and wraps the bytes in an in-memory stream.
     */
    public static InputStream compressToJpegStream(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        int opt = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bao);
        // Integer division means the loop only stops below 801 KB; e.g. 1,000,000 bytes gives 976,
        // so it retries at 90, while 819,000 bytes gives 799 and stops.
        while (bao.toByteArray().length / 1024 > 800) {
            // The buffer must be cleared before each retry, or the new JPEG would be appended to
            // the old bytes and the size could only grow.
            bao.reset();
            opt = opt - 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, opt, bao);
        }

        // The input is recycled here, so the caller's bitmap is unusable once this returns; the
        // returned stream reads a separate copy of the bytes.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return new ByteArrayInputStream(bao.toByteArray());
    }


    /**
     * Writes to the short-image path and recycles the bitmap in every case, even when writing
     * fails; a null bitmap throws inside the try and is reported, not propagated.
     */
    public static void saveAsPng(Bitmap bitmap) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(FilePaths.getShortImagePath());
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
        } catch (Exception e) {
            CrashReporter.reportException(e);
        } finally {
            IOUtils.closeQuietly(fos);
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Returns a new bitmap decoded from a quality-80 JPEG of the input and recycles the input, so
     * only the returned copy is valid afterwards.
     */
    public static Bitmap compressCopy(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        // The reset discards the quality-100 output, so only the quality-80 bytes reach the
        // decoder.
        os.reset();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return BitmapFactory.decodeStream(new ByteArrayInputStream(os.toByteArray()), null, null);
    }

    /**
     * Chains drawableToBitmap and toPngBytes, so null gives null and a non-BitmapDrawable throws
     * ClassCastException.
     */
    public static byte[] drawableToBytes(Drawable drawable) {
        return toPngBytes(drawableToBitmap(drawable));
    }

    /**
     * Decodes in RGB_565, two bytes per pixel with no alpha, half the memory of ARGB_8888. Any
     * Exception, such as a missing file, yields null, while an Error such as OutOfMemoryError is
     * rethrown once the streams are closed.
     */
    public static Bitmap loadFileRgb565(String pathName) {
        Bitmap bmp = null;
        InputStream is = null;
        FileInputStream fis = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = false;
        try {
            fis = new FileInputStream(pathName);
            is = new BufferedInputStream(fis);
            Bitmap decoded = BitmapFactory.decodeStream(is, null, options);
            if (is != null) {
                is.close();
            }
            if (fis != null) {
                fis.close();
            }
            // 流关闭成功后才返回解码结果
            bmp = decoded;
        } catch (Exception e) {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e1) {
                    // 忽略关闭流异常
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e1) {
                    // 忽略关闭流异常
                }
            }

        } catch (Error e) {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e1) {
                    // 忽略关闭流异常
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e1) {
                    // 忽略关闭流异常
                }
            }
            throw e;
        }
        return bmp;
    }

    /**
     * Null or empty bytes give a null drawable through the null checks in both helpers.
     */
    public static Drawable bytesToDrawable(byte[] bytes) {
        return toDrawable(bytesToBitmap(bytes));
    }

    /**
     * Null or zero-length input returns null without calling the decoder.
     */
    public static Bitmap bytesToBitmap(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }

        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static Drawable loadDrawable(String url, int timeoutSeconds) {
        return loadDrawable(url, timeoutSeconds, null);
    }

    /**
     * Only BitmapDrawable is supported: any other Drawable subclass throws ClassCastException, and
     * the result is the drawable's own bitmap instance.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        return drawable == null ? null : ((BitmapDrawable) drawable).getBitmap();
    }

    /**
     * The stream is closed through closeStream, so a failure to close surfaces as a
     * RuntimeException.
     */
    public static Drawable loadDrawable(String url, int timeoutSeconds, Map<String, String> requestProperties) {
        InputStream is = openStream(url, timeoutSeconds, requestProperties);
        Drawable drawable = Drawable.createFromStream(is, "src");
        closeStream(is);
        return drawable;
    }

    public static Bitmap loadBitmap(String url, int timeoutSeconds) {
        return loadBitmap(url, timeoutSeconds, null);
    }

    public static Bitmap loadBitmap(String url, int timeoutSeconds, Map<String, String> requestProperties) {
        InputStream is = openStream(url, timeoutSeconds, requestProperties);
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        closeStream(is);
        return bitmap;
    }

    /**
     * Closes the given stream on every path. Decodes at half width and height in RGB_565 (a
     * 2000x1000 image becomes 1000x500) and writes a quality-100 JPEG to the temp image path. If
     * decoding returns null, compress throws, and that exception is caught and reported.
     */
    public static void cacheStreamAsJpeg(InputStream is) {
        Bitmap bitmap = null;
        FileOutputStream fos = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = 2;
        try {
            bitmap = BitmapFactory.decodeStream(is, null, options);
            fos = new FileOutputStream(FilePaths.getTempImagePath());
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (Exception e) {
            CrashReporter.reportException(e);
        } finally {
            // Closing fos again after the close in the try is harmless, and it covers the paths
            // where that close was skipped.
            IOUtils.closeQuietly(fos);
            if (bitmap != null) {
                bitmap.recycle();
            }
            IOUtils.closeQuietly(is);
        }
    }

    /**
     * Turns target sizes into factors, e.g. 400x300 to 200x300 gives 0.5 and 1.0; origin must not
     * be null here, since its size is read before the float overload's null check.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        float scaleWidth = (float) newWidth / origin.getWidth();
        float scaleHeight = (float) newHeight / origin.getHeight();
        return scaleBitmap(origin, scaleWidth, scaleHeight);
    }

    public static Bitmap scaleBitmap(Bitmap origin, float scaleWidth, float scaleHeight) {
        if (origin == null) {
            return null;
        }

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // Filtering is on, so the scaled result is smoothed; the whole source area is always used.
        return Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
    }

    /**
     * Null is a no-op; an IOException on close is rethrown unchecked, so callers need no try block
     * but can still fail here.
     */
    public static void closeStream(InputStream is) {
        if (is == null) {
            return;
        }

        try {
            is.close();
        } catch (IOException e) {
            throw new RuntimeException("IOException occurred. ", e);
        }
    }

    /**
     * Same pattern as saveAsPng, but JPEG at quality 100 to the blur image path; blurBackground
     * relies on it both to store its result and to free the working bitmap.
     */
    public static void saveAsJpeg(Bitmap bitmap) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(FilePaths.getBlurImagePath());
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (Exception e) {
            CrashReporter.reportException(e);
        } finally {
            IOUtils.closeQuietly(fos);
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Builds a blurred background from a cropped region of inBitmap and saves it through
     * saveAsJpeg; nothing is returned and inBitmap is not recycled.
     */
    public static void blurBackground(Bitmap inBitmap) {

        // The working bitmap is one eighth of the screen in each dimension, e.g. 1080x1920 gives
        // 135x240, so the blur runs over 1/64 of the pixels.
        Bitmap offBitmap = Bitmap.createBitmap((int) (StudentApplication.getScreenWidth() / 8f),
                (int) (StudentApplication.getScreenHeight() / 8f), Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(offBitmap);
        // Scaling the canvas by 1/8 lets the draw below use full-screen coordinates while still
        // landing inside the small bitmap.
        canvas.scale(1 / 8f, 1 / 8f);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // Crops x from w/7 to (w/4)*3 and y from h/15 to (h/15)*13 with integer division; for
        // 1080x1920 that is left 154, top 128, right 810, bottom 1664.
        Rect rect = new Rect(inBitmap.getWidth() / 7, inBitmap.getHeight() / 15, inBitmap.getWidth() / 4 * 3, inBitmap.getHeight() / 15 * 13);
        // The bitmap filter flag smooths the crop as it is stretched to the screen rectangle and
        // shrunk by the canvas scale.
        canvas.drawBitmap(inBitmap, rect, new Rect(0, 0, StudentApplication.getScreenWidth(), StudentApplication.getScreenHeight()), paint);

        // Evaluates to 18, a radius of 144 divided by the same factor of 8 used to shrink the
        // bitmap.
        int blurRadius = (int) (144f / 8f);
        try {
            FastBlur.doBlur(offBitmap, blurRadius, true);
            // saveAsJpeg recycles offBitmap, so it must not be used after this call.
            BitmapUtils2.saveAsJpeg(offBitmap);
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
    }

    /**
     * Decodes at half width and height in RGB_565 from the file descriptor; failures are reported
     * and yield null, and the stream is closed in all cases.
     */
    public static Bitmap decodeFileHalfSize(String pathName) {
        FileInputStream fis = null;
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = false;
        options.inSampleSize = 2;
        try {
            fis = new FileInputStream(pathName);
            bitmap = BitmapFactory.decodeFileDescriptor(fis.getFD(), null, options);
        } catch (Exception e) {
            CrashReporter.reportException(e);
        } finally {
            IOUtils.closeQuietly(fis);
        }

        return bitmap;
    }

    /**
     * Full-colour ARGB_8888 decode with the purgeable and input-shareable options set; any
     * exception is swallowed and null is returned.
     */
    public static Bitmap loadFileArgb8888(String pathName) {
        FileInputStream fis = null;
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        try {
            fis = new FileInputStream(pathName);
            bitmap = BitmapFactory.decodeStream(fis, null, options);
        } catch (Exception ignored) {

        } finally {
            IOUtils.closeQuietly(fis);
        }
        return bitmap;
    }


    /**
     * -1 is the sentinel that leaves inSampleSize at its default.
     */
    public static Bitmap loadRawResource(Activity context, int resId) {
        return loadRawResource(context, resId, -1);
    }


    /**
     * Decodes a raw resource in RGB_565 through the activity's resources; a missing resource or
     * any other exception is swallowed and yields null.
     */
    public static Bitmap loadRawResource(Activity context, int resId, int inSampleSize) {
        InputStream is = null;
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        if (inSampleSize != -1) {
            options.inSampleSize = inSampleSize;
        }
        try {
            is = context.getResources().openRawResource(resId);
            bitmap = BitmapFactory.decodeStream(is, null, options);
        } catch (Exception e) {
        } finally {
            IOUtils.closeQuietly(is);
        }
        return bitmap;
    }


    public static Bitmap loadRawResource(int resId) {
        return loadRawResource(resId, -1);
    }

    /**
     * Same as the Activity overload, but it resolves resources through the application context, so
     * no activity is needed.
     */
    public static Bitmap loadRawResource(int resId, int inSampleSize) {
        InputStream is = null;
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        if (inSampleSize != -1) {
            options.inSampleSize = inSampleSize;
        }
        try {
            is = CommApplication.getAppContext().getResources().openRawResource(resId);
            bitmap = BitmapFactory.decodeStream(is, null, options);
        } catch (Exception e) {
        } finally {
            IOUtils.closeQuietly(is);
        }
        return bitmap;
    }

    /**
     * Returns a new ARGB_4444 copy whose corners are transparent, with pixels as the radius on
     * both axes; the input bitmap is not recycled.
     */
    public static Bitmap roundCorners(Bitmap bitmap, float pixels) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        // Clearing to fully transparent leaves everything outside the rounded rectangle
        // see-through.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, pixels, pixels, paint);
        // SRC_IN keeps source pixels only where the rounded rectangle was painted, scaled by its
        // alpha, so the grey colour itself never shows.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }


    /**
     * Returns only the mirrored bottom strip, not the bitmap plus its reflection, fading from
     * alpha 0x50 (about 31%) at the top to transparent at the bottom.
     */
    public static Bitmap createReflection(Bitmap bitmap, int reflectionHeight) {
        final int REFLECTION_GAP = 0;
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.preScale(1, -1);
        // Clamped so the strip never exceeds the source; e.g. height 300 with 100 requested takes
        // rows 200 to 299, flipped.
        reflectionHeight = reflectionHeight > bmpHeight ? bmpHeight : reflectionHeight;
        Bitmap reflectionBitmap = Bitmap.createBitmap(bitmap, 0, bmpHeight - reflectionHeight, bmpWidth, reflectionHeight, matrix, false);
        Bitmap bitmapWithReflection = Bitmap.createBitmap(bmpWidth, (reflectionHeight), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmapWithReflection);

        canvas.drawBitmap(reflectionBitmap, 0, REFLECTION_GAP, null);

        Paint paint = new Paint();

        // Alpha runs from 0x50 at y 0 down to 0 just past the last row.
        LinearGradient shader = new LinearGradient(0, 0, 0,
                (bitmapWithReflection.getHeight() + 1), 0x50FFFFFF, 0x00FFFFFF,
                Shader.TileMode.MIRROR);

        paint.setShader(shader);
        // DST_IN multiplies the reflection already drawn by the gradient's alpha, which produces
        // the fade.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        canvas.drawRect(0, 0, bmpWidth, bitmapWithReflection.getHeight() + REFLECTION_GAP, paint);
        return bitmapWithReflection;
    }

    // 不打开任何流，始终返回 null
    public static InputStream openStream(String url, int timeoutSeconds, Map<String, String> requestProperties) {
        return null;
    }


}
