/*
 * Reads and writes string values in a single private SharedPreferences file named by the empty
 * string. getString returns null for a missing key, and getStringOrDefault returns the given
 * default.
 */
package app.tracking;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsHelper {

    public static SharedPreferences getPrefs(Context context, String prefsName) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String appName) {
        return getPrefs(context, "").getString(appName, null);
    }

    public static String getStringOrDefault(Context context, String appName, String defaultValue) {
        return getPrefs(context, "").getString(appName, defaultValue);
    }

    public static void putString(Context context, String appName, String value) {
        SharedPreferences.Editor editor = getPrefs(context, "").edit();
        editor.putString(appName, value);
        // commit writes to disk synchronously, so it blocks the caller until the write finishes;
        // its success result is ignored.
        editor.commit();
    }
}
