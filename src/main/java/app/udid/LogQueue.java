package app.udid;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 待上传日志队列，以 ":::" 连接保存在 SharedPreferences 中
 */
public class LogQueue {
    public static final String PREFERENCES = "log_queue";
    public static final String KEY_LOGS = "logs";
    public static final String DELIMITER = ":::";
    public final SharedPreferences preferences;

    public LogQueue(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** Returns every queued log, oldest first; an empty queue gives an empty array. */
    public synchronized String[] take() {
        String joined = preferences.getString(KEY_LOGS, "");
        return joined.length() == 0 ? new String[0] : joined.split(DELIMITER);
    }

    /** Removes the first entry equal to log. */
    public synchronized void remove(String log) {
        StringBuilder rest = new StringBuilder();
        boolean removed = false;
        for (String entry : take()) {
            if (!removed && entry.equals(log)) {
                removed = true;
                continue;
            }
            if (rest.length() > 0) {
                rest.append(DELIMITER);
            }
            rest.append(entry);
        }
        preferences.edit().putString(KEY_LOGS, rest.toString()).apply();
    }
}
