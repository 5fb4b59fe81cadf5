/*
 * Null and main-thread checks. Each check either throws or logs a warning and returns false,
 * depending on errorReport. Messages go through format, which falls back to the raw template if
 * String.format rejects it.
 */
package app.tracking;

import android.os.Looper;

import java.util.IllegalFormatException;

import app.util.Logger;

public final class Preconditions2 {

    public static void checkNotNull(Object object, String message) {
        // Both single-argument forms always throw on failure, passing "" as the one format
        // argument.
        checkNotNull(object, true, message, "");
    }

    public static void requireMainThread(String format) {
        checkMainThread(true, format, "");
    }

    public static boolean checkNotNull(Object object, boolean errorReport, String message, Object... args) {
        if (object != null) {
            return true;
        }
        message = format(message, args);
        if (errorReport) {
            throw new NullPointerException(message);
        }
        Logger.warn(message);
        return false;
    }

    public static boolean checkMainThread(boolean errorReport, String message, Object... args) {
        // myLooper is null on a thread without a looper, so the check fails there as it does on
        // any other thread that is not the main one.
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            return true;
        }
        message = format(message, args);
        if (errorReport) {
            throw new IllegalStateException(message);
        }
        Logger.warn(message);
        return false;
    }

    public static String format(String format, Object... args) {
        // valueOf turns a null template into the text "null" instead of failing.
        String valueOf = String.valueOf(format);
        try {
            return String.format(valueOf, args);
        } catch (IllegalFormatException e) {
            Logger.warn("Acme preconditions had a format exception: " + e.getMessage());
            // For example, "%d items" with the argument "x" throws a format error, so the
            // unformatted "%d items" is returned.
            return valueOf;
        }
    }
}
