package com.alvodex.stu.utils.debug;

import android.util.Log;

public class DebugLog {

    public static void print(Object msg) { Log.d("Student", String.valueOf(msg)); }
}
