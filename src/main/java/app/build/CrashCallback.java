/*
 * Hooks into the crash-report library's crash handling so that each crash first sends a debug
 * event through EventTracker and then falls back to the library's default handling.
 */
package app.build;

import com.alvodex.stu.StudentApplication;
import com.tencent.bugly.crashreport.CrashReport;

import app.util.EventTracker;

import java.util.Map;

public class CrashCallback extends CrashReport.CrashHandleCallback {

    public final StudentApplication application;

    public CrashCallback(StudentApplication application) {
        this.application = application;
    }

    @Override
    public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
        EventTracker.reportDebug("APP,发生崩溃.");
        return super.onCrashHandleStart(crashType, errorType, errorMessage, errorStack);
    }
}
