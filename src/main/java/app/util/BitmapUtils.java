package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Takes a screenshot of the current page and saves it as a PNG in the cache folder.
 */
public class BitmapUtils {
    public static File folder;
    public static final Executor executor = Executors.newSingleThreadExecutor();

    public static void bindPageListener(View page, ScreenShotListener listener) {
        Bitmap bitmap = null;
        try {
            folder = page.getContext().getCacheDir();
            bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
            page.draw(new Canvas(bitmap));
        } catch (RuntimeException e) {
            Logger.log("screenshot failed", e);
        }
        if (bitmap == null) {
            listener.onScreenShotFailed();
            return;
        }
        executor.execute(new BitmapTaskRunnable(listener, bitmap));
    }

    public static void attach(View page, ScreenShotListener listener) {
        bindPageListener(page, listener);
    }

    public static String prepare(Bitmap bitmap) throws IOException {
        File file = new File(folder, "screenshot_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
