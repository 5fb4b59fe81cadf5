/*
 * Date and weekday helpers built on Joda-Time, plus a check of whether the current moment falls
 * inside one of the lesson visibility ranges saved for the signed-in student. The range check
 * reads a JSON string from preferences, converts it with Gson into ScheduleConfigToday, and
 * compares each range's start and end times on today's date against now. The weekday helpers map a
 * date to a fixed Chinese short label or to a locale-formatted name; the date can be an ISO
 * string, epoch millis, or the current time when none is given. Two formatters render millis as
 * slash- or dot-separated dates.
 */
package app.util;

import android.app.Activity;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.teachingmaterial.ScheduleConfigToday;

import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;

public class ClassTimeUtils {

    /**
     * 获取今天是星期几的文字描述
     *
     * @return 周一、周二、周三、周四、周五、周六、周日
     */
    public static String getTodayWeekName() {
        // An empty string makes getWeekName use the current time.
        return getWeekName("");
    }

    public static String getTodayWeekText() {
        return getWeekText("");
    }

    /***
     * 检查当前是否处于微课可见时间段内
     */
    public static boolean isInScheduleTime() {
        //获取服务器返回的微课可见时间段
        PreferenceU preferenceU = PreferenceU.getInstance(CommApplication.getAppContext());
        // The preference key is the student id followed by the literal suffix, so each student
        // reads only its own saved ranges. A missing value yields an empty string and the method
        // returns false.
        String scheduleTimeStr = preferenceU.getString(StudentApplication.getStudentId() + "shcedule_config_today", "");
        EventTracker.reportDebug("微课开启时间服务器返回的数据：" + scheduleTimeStr);
        if (StringUtils.isNotEmpty(scheduleTimeStr)) {
            ScheduleConfigToday scheduleConfigToday = GsonU.convert(scheduleTimeStr, ScheduleConfigToday.class);
            if (scheduleConfigToday != null) {
                List<ScheduleConfigToday.RangeTime> rangeTimeList = scheduleConfigToday.getList();
                if (rangeTimeList != null) {
                    for (int i = 0; i < rangeTimeList.size(); i++) {
                        String startTime = rangeTimeList.get(i).getStartLocalTime();
                        String endTime = rangeTimeList.get(i).getEndLocalTime();
                        // Now is read on every pass. Today's year, month and day are joined to
                        // each range's HH:mm times, so the ranges always refer to the current day.
                        org.joda.time.base.AbstractDateTime now = new DateTime();
                        int year = now.getYear();
                        int month = now.getMonthOfYear();
                        int day = now.getDayOfMonth();

                        DateTimeFormatter dtf = org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd HH:mm");
                        // A start or end time that doesn't fit the HH:mm pattern makes Joda's
                        // parser throw IllegalArgumentException, which isn't caught here.
                        org.joda.time.base.AbstractInstant startDate = dtf.parseDateTime(year + "-" + month + "-" + day + " " + startTime);
                        org.joda.time.base.AbstractInstant endDate = dtf.parseDateTime(year + "-" + month + "-" + day + " " + endTime);
                        // Both bounds are exclusive. For a range 08:00 to 09:30, a call at 08:15
                        // returns true, while a call at 09:30 or later does not match this range.
                        if (startDate.isBeforeNow() && endDate.isAfterNow()) {//当前时间在起始时间和结束时间内
                            EventTracker.reportDebug("当前在微课开启时间");
                            return true;
                        }
                    }
                }
            }
        }
        // Reached when nothing is saved, when the JSON converts to null, when the list is absent,
        // or when no range contains now.
        EventTracker.reportDebug("当前不在微课开启时间");
        return false;
    }

    /**
     * A non-empty time is parsed by Joda's DateTime(Object) constructor as an ISO-8601 string;
     * null or empty means now.
     */
    public static String getWeekName(String time) {
        DateTime cDate;
        if (StringUtils.isNotEmpty(time)) {
            cDate = new DateTime(time);
        } else {
            cDate = new DateTime();
        }
        // Joda numbers days ISO-style, 1 for Monday through 7 for Sunday, so the default branch is
        // never reached.
        int dayOfWeek = cDate.getDayOfWeek();
        String weekday;
        switch (dayOfWeek) {
            case 1:
                weekday = "周一";
                break;
            case 2:
                weekday = "周二";
                break;
            case 3:
                weekday = "周三";
                break;
            case 4:
                weekday = "周四";
                break;
            case 5:
                weekday = "周五";
                break;
            case 6:
                weekday = "周六";
                break;
            case 7:
                weekday = "周日";
                break;
            default:
                weekday = "";
        }
        return weekday;
    }

    /**
     * Unlike getWeekName, the label here is the Chinese locale's full day name rather than one of
     * the fixed short forms.
     */
    public static String getWeekText(String time) {
        DateTime cDate;
        if (StringUtils.isNotEmpty(time)) {
            cDate = new DateTime(time);
        } else {
            cDate = new DateTime();
        }
        return cDate.dayOfWeek().getAsText(Locale.CHINESE);
    }

    public static String getWeekNameFromMillis(long millis) {
        // Zero is treated as no time given, so the epoch instant itself can't be named; it falls
        // back to now.
        boolean existTime = millis != 0;
        DateTime cDate;
        if (existTime) {
            cDate = new DateTime(millis);
        } else {
            cDate = new DateTime();
        }

        int dayOfWeek = cDate.getDayOfWeek();
        String weekday;
        switch (dayOfWeek) {
            case 1:
                weekday = "周一";
                break;
            case 2:
                weekday = "周二";
                break;
            case 3:
                weekday = "周三";
                break;
            case 4:
                weekday = "周四";
                break;
            case 5:
                weekday = "周五";
                break;
            case 6:
                weekday = "周六";
                break;
            case 7:
                weekday = "周日";
                break;
            default:
                weekday = "";
        }
        return weekday;
    }

    /**
     * Formats in the device's default time zone, so the same millis can give a different day on
     * another device.
     */
    public static String formatSlashDate(long millis) {
        DateTime cDate;
        cDate = new DateTime(millis);
        return cDate.toString("yyyy/MM/dd");
    }

    public static boolean isNotificationEnabled(Activity activity) {
        return checkNotificationEnabled(activity, null);
    }

    /**
     * Uses the same default-zone conversion as formatSlashDate, with dots instead of slashes.
     */
    public static String formatDotDate(long millis) {
        DateTime cDate;
        cDate = new DateTime(millis);
        return cDate.toString("yyyy.MM.dd");
    }

    public interface PermissionCallback {
        void onChecked();
    }

    public static boolean checkNotificationEnabled(final Activity activity, PermissionCallback permissionCallback) {
        return true;
    }
}
