// Stand-in for the Youdao translate SDK's log helper.
package com.youdao.sdk.common;

import android.util.Log;

public class YouDaoLog {
    public static void d(String message) {
        Log.d("YouDaoSDK", message);
    }
}
