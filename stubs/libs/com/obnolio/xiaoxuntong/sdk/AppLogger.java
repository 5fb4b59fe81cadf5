// Stand-in for the XiaoXunTong SDK's AppLogger: logging to android.util.Log.
package com.obnolio.xiaoxuntong.sdk;

import android.util.Log;

public class AppLogger {
    private static final String TAG = "XXT.SDK";

    public static void v(String msg) {
        Log.v(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
