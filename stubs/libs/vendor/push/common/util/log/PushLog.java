// Stand-in for Xiaomi push's logger: writes to logcat.
package vendor.push.common.util.log;

import android.util.Log;

public class PushLog {
    public static void log(String message) {
        Log.d("PushLog", message);
    }
}
