/*
 * Checks external storage state and locates the app's external cache directory.
 */
package cn.selvonia.commons.tools;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class EnvironmentU {
	/**
	 * True only when the reported state equals MEDIA_MOUNTED, so a read-only mount returns false.
	 */
	public static boolean isExitsSdcard() {
		if (android.os.Environment.getExternalStorageState() == null) {
			return false;
		} else if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	public static File getExternalCacheDir(Context context) {
		// Above API level 8 the Context supplies the directory, which can be null when storage is
		// unavailable; older versions get a path built under the external storage root.
		if (Build.VERSION.SDK_INT > 8) {
			return context.getExternalCacheDir();
		} else {
			String externalStorageDirectory = Environment.getExternalStorageDirectory().getPath();
			return new File(externalStorageDirectory + "/Android/data/" + context.getPackageName() + "/cache/");
		}
	}
}
