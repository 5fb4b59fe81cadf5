// Stand-in for the Youdao translate SDK's usage statistics: logged only, nothing is sent.
package com.youdao.sdk.common;

import com.youdao.sdk.app.Language;

public class YouDaoStats {
    public static void report(String action, String query, Object status, Language from, Language to) {
        YouDaoLog.d(action + " " + status + " " + query);
    }
}
