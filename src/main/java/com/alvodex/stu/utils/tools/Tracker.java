package com.alvodex.stu.utils.tools;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private static final Tracker INSTANCE = new Tracker();

    public static Tracker getInstance() { return INSTANCE; }

    public void track(String category, String event, Map<String, Object> params) {
        Log.d("Tracker", category + " " + event + " " + params);
    }
}
