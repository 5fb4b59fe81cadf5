// Stand-in for OpenCV's Android Utils: copies a Bitmap into an RGBA Mat and back.
package org.opencv.android;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.opencv.core.Mat;

public class Utils {
    public static void bitmapToMat(Bitmap bmp, Mat mat) {
        int w = bmp.getWidth(), h = bmp.getHeight();
        mat.create(h, w, 4);
        int[] pixels = new int[w * h];
        bmp.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = pixels[y * w + x];
                mat.put(y, x, Color.red(c), Color.green(c), Color.blue(c), Color.alpha(c));
            }
        }
    }

    public static void matToBitmap(Mat mat, Bitmap bmp) {
        for (int y = 0; y < Math.min(mat.rows(), bmp.getHeight()); y++) {
            for (int x = 0; x < Math.min(mat.cols(), bmp.getWidth()); x++) {
                double[] v = mat.get(y, x);
                int gray = (int) v[0];
                bmp.setPixel(x, y, v.length >= 4 ? Color.argb((int) v[3], gray, (int) v[1], (int) v[2])
                        : v.length == 3 ? Color.rgb(gray, (int) v[1], (int) v[2]) : Color.rgb(gray, gray, gray));
            }
        }
    }
}
