/*
 * Glide bitmap transformation that first center-crops the image to the target size. It then copies
 * the result into a new ARGB_8888 bitmap, drawn through a path whose chosen corners are rounded.
 * The corner type picks which of the four corners get the radius; the others stay square. Radius
 * and corner type also feed equals, hashCode and the disk cache key, so two transforms with the
 * same values share cached results and differing ones do not.
 */
package app.guide.shade;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import cn.selvonia.commons.tools.DensityU;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public class RoundedCornersTransform extends CenterCrop {

    /**
     * Part of ID, so changing it changes every cache key and hash this class produces.
     */
    public static final int VERSION = 1;
    public static final String ID = "com.bumptech.glideGlideRoundedCornersTransform." + VERSION;
    public static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

    public float radius = 0;
    public CornerType cornerType;

    public enum CornerType {
        ALL,
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT,
        TOP,
        BOTTOM,
        LEFT,
        RIGHT,
        TOP_LEFT_BOTTOM_RIGHT,
        TOP_RIGHT_BOTTOM_LEFT,
        TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT,
        TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT
    }

    public RoundedCornersTransform(Context context, float radius, CornerType cornerType) {
        // Stores the value returned by DensityU.dip2px, not the argument, so equality and cache
        // keys compare that converted value.
        this.radius = DensityU.dip2px(context, radius);
        this.cornerType = cornerType;
    }


    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Center-crops first, so roundBitmap gets a bitmap already at outWidth by outHeight and
        // rounds the corners of the final image.
        return roundBitmap(pool, super.transform(pool, toTransform, outWidth, outHeight));
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Float and enum are joined as text, e.g. radius 8.0 with TOP gives "8.0TOP"; these are
        // the same two fields that equals compares.
        messageDigest.update((radius + "" + cornerType).getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform
                && Float.compare(((RoundedCornersTransform) o).radius, radius) == 0
                && ((RoundedCornersTransform) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // Built from the same fields as equals, so equal transforms hash alike.
        return (ID + radius + cornerType).hashCode();
    }

    private Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap) {
        if (bitmap == null) return null;

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // ARGB_8888 keeps an alpha channel, so the area outside the rounded path stays
        // transparent; a fresh bitmap is made when the pool returns none.
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader paints source pixels at the same coordinates; since both bitmaps have the
        // same size, CLAMP only affects the edges.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        // Anti-aliasing smooths the curved corner edges.
        paint.setAntiAlias(true);

        drawCorners(canvas, paint, new Path(), width, height);
        return result;
    }

    // Radii are x/y pairs in the order top-left, top-right, bottom-right, bottom-left.
    private void drawCorners(Canvas canvas, Paint paint, Path path, int width, int height) {

        // A null cornerType throws NullPointerException here, before default is reached; every
        // current constant has its own case.
        switch (cornerType) {
            case ALL:
                drawRoundRect(
                        new float[]{radius, radius, radius, radius, radius, radius, radius, radius},
                        canvas, paint, path, width, height);
                break;
            // Example: radius 8 gives {8, 8, 0, 0, 0, 0, 0, 0}, so only the top-left corner gets
            // an 8 px arc.
            case TOP_LEFT:
                drawRoundRect(
                        new float[]{radius, radius, 0, 0, 0, 0, 0, 0},
                        canvas, paint, path, width, height);
                break;
            case TOP_RIGHT:
                drawRoundRect(
                        new float[]{0, 0, radius, radius, 0, 0, 0, 0},
                        canvas, paint, path, width, height);
                break;
            case BOTTOM_LEFT:
                drawRoundRect(
                        new float[]{0, 0, 0, 0, 0, 0, radius, radius},
                        canvas, paint, path, width, height);
                break;
            case BOTTOM_RIGHT:
                drawRoundRect(
                        new float[]{0, 0, 0, 0, radius, radius, 0, 0},
                        canvas, paint, path, width, height);
                break;
            case TOP:
                drawRoundRect(
                        new float[]{radius, radius, radius, radius, 0, 0, 0, 0},
                        canvas, paint, path, width, height);
                break;
            case BOTTOM:
                drawRoundRect(
                        new float[]{0, 0, 0, 0, radius, radius, radius, radius},
                        canvas, paint, path, width, height);
                break;
            case LEFT:
                drawRoundRect(
                        new float[]{radius, radius, 0, 0, 0, 0, radius, radius},
                        canvas, paint, path, width, height);
                break;
            case RIGHT:
                drawRoundRect(
                        new float[]{0, 0, radius, radius, radius, radius, 0, 0},
                        canvas, paint, path, width, height);
                break;
            // Diagonal pair: top-left and bottom-right are rounded, through indices 0-1 and 4-5.
            case TOP_LEFT_BOTTOM_RIGHT:
                drawRoundRect(
                        new float[]{radius, radius, 0, 0, radius, radius, 0, 0},
                        canvas, paint, path, width, height);
                break;
            case TOP_RIGHT_BOTTOM_LEFT:
                drawRoundRect(
                        new float[]{0, 0, radius, radius, 0, 0, radius, radius},
                        canvas, paint, path, width, height);
                break;
            case TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT:
                drawRoundRect(
                        new float[]{radius, radius, radius, radius, radius, radius, 0, 0},
                        canvas, paint, path, width, height);
                break;
            case TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT:
                drawRoundRect(
                        new float[]{0, 0, radius, radius, radius, radius, radius, radius},
                        canvas, paint, path, width, height);
                break;
            // Reached only by a CornerType constant that has no case above.
            default:
                throw new RuntimeException("RoundedCorners type not belong to CornerType");
        }
    }

    private void drawRoundRect(float[] radii, Canvas canvas, Paint paint, Path path, int width, int height) {
        // Covers the whole bitmap; with every radius 0 the path is the full rectangle and the
        // image is copied unchanged.
        RectF rect = new RectF(0, 0, width, height);
        path.addRoundRect(rect, radii, android.graphics.Path.Direction.CW);
        // Fills the path with the shader, so only pixels inside the rounded outline reach result.
        canvas.drawPath(path, paint);
    }
}
