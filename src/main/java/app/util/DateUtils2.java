package app.util;

import com.alvodex.stu.CommApplication;

import cn.selvonia.commons.tools.PreferenceU;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils2 {

    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static Date parse(String s) {
        if (s == null) return null;
        return s.trim().length() > 10 ? DateHelper.parseDateTime(s.trim()) : DateHelper.parseDate(s.trim());
    }

    private static String fmt(String s, String pattern) {
        Date d = parse(s);
        return d == null ? "" : new SimpleDateFormat(pattern).format(d);
    }

    private static boolean isToday(String s) {
        return fmt(s, "yyyy-MM-dd").equals(getToday());
    }

    public static String getToday() { return DateHelper.getCurrentDate(); }
    public static String today() { return DateHelper.getCurrentDate(); }
    public static String getTodayDate() { return DateHelper.getCurrentDate(); }
    public static String getCurrentDate() { return DateHelper.getCurrentDate(); }

    public static void recordDayEvent(int event) {
        PreferenceU.getInstance(CommApplication.getAppContext()).saveString("day_event_" + event, getToday());
    }

    public static String getDatePart(String s) { return fmt(s, "yyyy-MM-dd"); }
    public static String getTimePart(String s) { return fmt(s, "HH:mm"); }
    public static String formatTime(String s) { return fmt(s, "HH:mm"); }
    public static String getClockText(String s) { return fmt(s, "HH:mm"); }
    public static String getClockTime(String s) { return fmt(s, "HH:mm"); }
    public static String getTimeText(String s) { return fmt(s, "HH:mm"); }
    public static String formatDay(String s) { return fmt(s, "MM月dd日"); }
    public static String formatDate(String s) { return fmt(s, "MM月dd日"); }
    public static String getDayText(String s) { return fmt(s, "MM月dd日"); }
    public static String getDateText(String s) { return fmt(s, "MM月dd日"); }
    public static String getMonthDayText(String s) { return fmt(s, "MM月dd日"); }
    public static String formatDayLabel(String s) { return fmt(s, "MM月dd日"); }
    public static String formatCourseTime(String s) { return fmt(s, "MM月dd日 HH:mm"); }
    public static String formatLongDayLabel(String s) { return fmt(s, "MM月dd日") + " " + getWeekdayName(s); }

    public static String getWeekdayName(String s) {
        Date d = parse(s);
        if (d == null) return "";
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getWeekdayText(String s) { return getWeekdayName(s); }
    public static String formatWeekday(String s) { return getWeekdayName(s); }
    public static String getWeekText(String s) { return isToday(s) ? "今天" : getWeekdayName(s); }

    public static String formatTodayTime(String s) { return (isToday(s) ? "今天" : fmt(s, "MM月dd日")) + " " + fmt(s, "HH:mm"); }
    public static String formatSameDayTime(String s) { return isToday(s) ? fmt(s, "HH:mm") : fmt(s, "MM月dd日 HH:mm"); }

    public static String formatRelativeDay(String s) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        return isToday(s) ? "今天" : tomorrow.equals(fmt(s, "yyyy-MM-dd")) ? "明天" : fmt(s, "MM月dd日");
    }

    public static String formatDuration(long seconds) { return DateHelper.formatSecondsAsClock(seconds); }
}
