package com.alvodex.stu.utils.tools;

import app.util.DateHelper;
import app.util.DateUtils2;

public class DurationUtils {

    public static String formatDuration(long seconds) { return DateHelper.formatSecondsAsClock(seconds); }
    public static String formatDate(String date) { return DateUtils2.formatDate(date); }
}
