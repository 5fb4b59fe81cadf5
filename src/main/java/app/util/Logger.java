/*
 * Static logging front end: each call converts its message with toString and hands it with a
 * numeric level to LogHelper, or forwards throwables and tracking events to CrashReporter and
 * EventTracker. Several method names are aliases that route to the same few methods.
 */
package app.util;

import org.jetbrains.annotations.Nullable;

import app.log.CrashReporter;

/**
 * log打印
 */

public class Logger {

    /**
     * Holder class idiom: INSTANCE is created only when getInstance first touches this class, and
     * class initialization makes that creation happen once.
     */
    private static class InstanceHolder {
        public static final Logger INSTANCE = new Logger();

        public InstanceHolder() {
        }

        public static Logger get() {
            return InstanceHolder.INSTANCE;
        }
    }

    /**
     * Null throwables are ignored, so callers such as the Rx error handlers can pass through
     * whatever they get.
     */
    public static void reportThrowable(@Nullable Throwable throwable) {
        if (throwable != null) {
            CrashReporter.reportException(throwable);
        }
    }

    public static Logger getInstance() {
        return InstanceHolder.get();
    }

    public static void logInfo(Object msg) {
        // msg must be non-null, since toString is called on it directly.
        LogHelper.printDefaultLog(4, msg.toString());
    }

    public static void logInfoTagged(String tag, Object msg) {
        LogHelper.log(4, tag, msg.toString());
    }

    public static void logError(Object msg) {
        LogHelper.printDefaultLog(4, msg.toString());
    }

    public static void logDebug(Object msg) {
        LogHelper.printDefaultLog(2, msg.toString());
    }

    public static void logDebugTagged(String tag, Object msg) {
        LogHelper.log(2, tag, msg.toString());
    }

    public static void logErrorTagged(String tag, Object msg) {
        LogHelper.log(4, tag, msg.toString());
    }

    public static void logSeparator() {
        LogHelper.printDefaultLog(1, "/------------/");
    }
    public static void log(Object msg) {
        logInfo(msg);
    }

    /**
     * Logs the message, then reports the throwable to the crash reporter; a null throwable only
     * logs.
     */
    public static void log(Object msg, Throwable throwable) {
        error(msg, throwable);
    }

    public static void info(Object msg) {
        logInfo(msg);
    }

    public static void debug(Object msg) {
        logDebug(msg);
    }

    public static void warn(Object msg) {
        logError(msg);
    }

    public static void error(Object msg) {
        logError(msg);
    }

    public static void error(Object msg, Throwable throwable) {
        logError(msg);
        reportThrowable(throwable);
    }

    public static void reportDebug(String command) {
        EventTracker.reportDebug(command);
    }

    public static void reportButtonClick(String button, String currentPage) {
        EventTracker.reportButtonClick(button, currentPage);
    }
}
