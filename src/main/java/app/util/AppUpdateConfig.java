/*
 * Reads app-update settings out of a JSON string in which the current package name keys an inner
 * object that holds the actual fields. Every getter first extracts that inner object with
 * BaseJson.getString and then reads one field from it. Each passes a fallback: -1 for new_version,
 * 0 for force_update_id and channel_id, and an empty string for the rest.
 */
package app.util;

import android.content.Context;

import cn.selvonia.commons.tools.BaseJson;

public class AppUpdateConfig {

    public static String getConfigString(String content, Context context, String name) {
        return BaseJson.getString(BaseJson.getString(content, context.getPackageName()), name, "");
    }

    public static int getNewVersion(String content, Context context) {
        return BaseJson.getInt(BaseJson.getString(content, context.getPackageName()), "new_version", -1);
    }

    public static String getPatch(String content, Context context) {
        return BaseJson.getString(BaseJson.getString(content, context.getPackageName()), "patch", "");
    }

    public static int getForceUpdateId(String content, Context context) {
        return BaseJson.getInt(BaseJson.getString(content, context.getPackageName()), "force_update_id", 0);
    }

    public static String getMessage(String content, Context context) {
        return BaseJson.getString(BaseJson.getString(content, context.getPackageName()), "message", "");
    }

    public static long getChannelId(String content, Context context) {
        return BaseJson.getLong(BaseJson.getString(content, context.getPackageName()), "channel_id", 0L);
    }
}
