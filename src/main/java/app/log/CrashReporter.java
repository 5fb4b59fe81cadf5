/*
 * Forwards an already caught exception to Bugly's CrashReport for reporting.
 */
package app.log;

import com.tencent.bugly.crashreport.CrashReport;

public class CrashReporter {

    public static void reportException(Throwable throwable) {
        CrashReport.postCatchedException(throwable);
    }

}
