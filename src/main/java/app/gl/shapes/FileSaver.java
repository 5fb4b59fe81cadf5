package app.gl.shapes;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileSaver {
    private static File dir;

    public static void start(Context context) {
        dir = new File(context.getExternalFilesDir(null), "ocr");
        dir.mkdirs();
    }

    public static void stop() {
    }

    public static void clear() {
        if (dir != null) org.apache.commons.io.FileUtils.deleteQuietly(dir);
    }

    public static String save(Context context, Bitmap bitmap) {
        if (dir == null) start(context);
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
