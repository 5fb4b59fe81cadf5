// Stand-in for the Youdao translate SDK's YouDaoApplication: SDK context, app key and authorization (no key, no authorization).
package com.youdao.sdk.app;

import android.content.Context;
import android.text.TextUtils;

public class YouDaoApplication {
    public static String channel = "youdaoSDK";
    private static Context context;
    private static String appKey;

    public static void init(Context ctx, String key) {
        context = ctx.getApplicationContext();
        appKey = key;
    }

    public static Context getApplicationContext() {
        return context != null ? context : android.app.ActivityThread.currentApplication();
    }

    public static String getAppKey() {
        return appKey;
    }

    public static boolean isAuthorized() {
        return context != null && !TextUtils.isEmpty(appKey);
    }
}
