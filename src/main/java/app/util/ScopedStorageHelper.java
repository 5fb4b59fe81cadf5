package app.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;

/**
 * Image files in the app's own pictures folder, shared through the app's FileProvider (Android R and above).
 */
public class ScopedStorageHelper {

    public static Uri outputUri;

    public static File createImageFile(Context context, boolean crop) {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), (crop ? "crop_" : "img_") + System.currentTimeMillis() + ".jpg");
        outputUri = FileProvider.getUriForFile(context, "com.alvodex.stu.provider", file);
        return file;
    }

    public static File uriToFile(Context context, Uri uri) {
        File file = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try {
            ImageUtils.saveStreamToFile(file, context.getContentResolver().openInputStream(uri));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }
}
