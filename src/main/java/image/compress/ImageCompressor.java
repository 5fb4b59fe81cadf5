/*
 * Downsamples, rotates and re-encodes one image as JPEG at quality 85. The constructor reads only
 * the image bounds into width and height and, for paths that look like JPEG, opens the EXIF data.
 * compress picks a sample size from those bounds, decodes at that reduced size, and rotates by the
 * EXIF orientation. It then encodes into memory, writes the bytes to outputFile and returns it.
 * calculateSampleSize rewrites width and height in place, so a second compress call starts from
 * the adjusted values.
 */
package image.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public class ImageCompressor {

    public File sourceFile;
    public File outputFile;
    public int width;

    public ImageCompressor(File sourceFile, File outputFile) throws IOException {
        // The JPEG test is a substring match on the lowercased path, so "IMG.JPG" matches, as does
        // any path containing "jpg" elsewhere; only matching files get EXIF rotation.
        if (isJpeg(sourceFile)) {
            exif = new ExifInterface(sourceFile.getAbsolutePath());
        }

        this.outputFile = outputFile;
        this.sourceFile = sourceFile;

        BitmapFactory.Options options = new BitmapFactory.Options();

        // Bounds-only decoding fills outWidth/outHeight without allocating pixels; an undecodable
        // file leaves them at -1.
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;

        BitmapFactory.decodeFile(sourceFile.getAbsolutePath(), options);
        this.width = options.outWidth;
        this.height = options.outHeight;
    }

    private boolean isJpeg(File file) {
        String path = file.getAbsolutePath().toLowerCase(Locale.ROOT);
        return path.contains("jpeg") || path.contains("jpg");
    }

    public int height;

    public ExifInterface exif;

    private int calculateSampleSize() {
        // Odd sizes are rounded up to even: 3001 becomes 3002.
        width = width % 2 == 1 ? width + 1 : width;
        height = height % 2 == 1 ? height + 1 : height;

        // keep the original sizes so that width gets the short side and height the long side
        int thumbW = width;
        int thumbH = height;

        // From here width is the short side and height the long side whatever the orientation, so
        // scale never exceeds 1.
        width = thumbW > thumbH ? thumbH : thumbW;
        height = thumbW > thumbH ? thumbW : thumbH;

        // Example: 3000x4000 gives scale 0.75, inside (0.5625, 1], and height 4000 falls in [1664,
        // 4990), so the result is 2.
        double scale = ((double) width / height);

        if (scale <= 1 && scale > 0.5625) {
            if (height < 1664) {
                return 1;
            } else if (height >= 1664 && height < 4990) {
                return 2;
            } else if (height >= 4990 && height < 10240) {
                return 4;
            } else {
                return height / 1280 == 0 ? 1 : height / 1280;
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            // Shapes between 9:16 and 1:2 divide the long side by 1280, with a floor of 1.
            // Example: 1080x2000 gives scale 0.54 and 2000/1280 = 1.
            return height / 1280 == 0 ? 1 : height / 1280;
        } else {
            // Narrower shapes divide the long side by 1280/scale and round up. Example: 1000x4000
            // gives scale 0.25, 4000/5120 ≈ 0.78, and the ceiling is 1.
            return (int) Math.ceil(height / (1280.0 / scale));
        }
    }

    private Bitmap rotateBitmap(Bitmap sourceBitmap) {
        // Without EXIF, as for non-JPEG paths, the decoded bitmap is returned unrotated.
        if (exif == null) return sourceBitmap;

        Matrix matrix = new Matrix();
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int rotate = 0;
        // Only the four listed orientations set an angle; any other value leaves rotate at 0.
        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL:
                rotate = 0;
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotate = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotate = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotate = 270;
                break;
        }
        matrix.postRotate(rotate);
        return Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
    }

    public File compress() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // BitmapFactory rounds the sample size down to a power of two, so a value of 3 decodes the
        // same as 2.
        options.inSampleSize = calculateSampleSize();
        Bitmap tagBitmap = BitmapFactory.decodeFile(sourceFile.getAbsolutePath(), options);
        // decodeFile returns null for unreadable or unsupported files. That becomes an IOException
        // here, which the threaded path delivers to onError.
        if (tagBitmap == null) {
            throw new IOException("Unable to decode image: " + sourceFile.getAbsolutePath());
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Bitmap resultBitmap = rotateBitmap(tagBitmap);
        // The output is always JPEG at quality 85, whatever the source format was.
        resultBitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
        resultBitmap.recycle();

        // The whole buffer is written at once, replacing any existing file at outputFile; closing
        // in finally releases the stream even if the write fails.
        FileOutputStream os = new FileOutputStream(outputFile);
        try {
            os.write(stream.toByteArray());
            os.flush();
        } finally {
            os.close();
        }

        stream.close();

        return outputFile;
    }
}
