package com.alvodex.stu.utils.tools;

import android.content.Context;

public class ResourceHelper {
    private static ResourceHelper instance;
    public final Context context;

    private ResourceHelper(Context context) { this.context = context.getApplicationContext(); }

    public static synchronized ResourceHelper getInstance(Context context) {
        if (instance == null) instance = new ResourceHelper(context);
        return instance;
    }
}
