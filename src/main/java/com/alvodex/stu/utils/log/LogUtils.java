package com.alvodex.stu.utils.log;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "Student";

    public static void debug(Object msg) { Log.d(TAG, String.valueOf(msg)); }
    public static void error(Object msg) { Log.e(TAG, String.valueOf(msg)); }
    public static void log(Object msg) { Log.i(TAG, String.valueOf(msg)); }
    public static void trace() { Log.d(TAG, Log.getStackTraceString(new Throwable())); }
    public static void logFriendsApp() { Log.i(TAG, "friends app"); }
}
