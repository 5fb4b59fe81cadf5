/*
 * Formats and parses dates, clock times and durations for display, mostly through the shared
 * static SimpleDateFormat fields and commons-lang ISO formats. Several getters read the clock,
 * store that moment in lastDate and format it. The parse helpers fall back to the current time
 * instead of throwing, so toShortTime, formatWeekdayDate and formatTimeRange turn unparsable text
 * into the present moment. Timestamp helpers take Unix seconds and multiply by 1000, and the
 * day-code helpers count the hours before a cutoff as still belonging to the previous day.
 */
package app.util;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;

import app.log.CrashReporter;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.joda.time.Period;
import org.joda.time.format.PeriodFormatterBuilder;

public class DateHelper extends DateUtils {
    /**
     * These patterns use the default locale and time zone, and each instance is shared by every
     * static caller.
     */
    public static SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat chineseMonthDayFormat = new SimpleDateFormat("MM月dd日");
    public static SimpleDateFormat dotDateFormat = new SimpleDateFormat("yyyy.MM.dd");
    public static SimpleDateFormat shortTimeFormat = new SimpleDateFormat("HH:mm");


    /**
     * Holds the moment last read by the current-date getters; getYesterdayDate leaves it one day
     * behind the clock, and it stays null until one of them runs.
     */
    public static Date lastDate = null;


    public static String getDotDate() {
        lastDate = new Date();
        return dotDateFormat.format(lastDate);
    }

    public static String getCurrentTime() {
        lastDate = new Date();
        return DateFormatUtils.ISO_TIME_NO_T_FORMAT.format(lastDate);
    }


    /**
     * 取得当前日期
     */
    public static String getCurrentDate() {
        lastDate = new Date();
        return DateFormatUtils.ISO_DATE_FORMAT.format(lastDate);
    }

    /**
     * 取得当前日期时间
     */
    public static String getCurrentDateTime() {
        // Date and time come from a single clock read.
        lastDate = new Date();
        return DateFormatUtils.ISO_DATE_FORMAT.format(lastDate) + " "
                + DateFormatUtils.ISO_TIME_NO_T_FORMAT.format(lastDate);
    }

    /**
     * 取得昨天的日期
     */
    public static String getYesterdayDate() {
        lastDate = new Date();
        GregorianCalendar gl = new GregorianCalendar();
        gl.setTime(lastDate);
        // Calendar arithmetic rolls month and year, so on the first day of a month this yields the
        // last day of the previous month.
        gl.add(Calendar.DATE, -1);
        lastDate = gl.getTime();
        return DateFormatUtils.ISO_DATE_FORMAT.format(lastDate);
    }


    public static String getCurrentDateCompact() {
        // Drops every dash from the ISO date, so yyyy-MM-dd becomes yyyyMMdd.
        return StringUtils.replace(getCurrentDate(), "-", "");
    }


    //把 2014.03.13 格式化为 03月13日
    public static String toChineseDateFromDot(String strDate) {
        // Null or empty input yields an empty string; text that does not parse as yyyy.MM.dd is
        // returned unchanged because the catch leaves strDate as it was.
        if (StringUtils.isEmpty(strDate))
            return "";
        try {
            java.util.Date d = dotDateFormat.parse(strDate);
            strDate = chineseMonthDayFormat.format(d);
        } catch (ParseException e) {
        }

        return strDate;
    }

    /**
     * 格式化日期
     */
    public static String toShortTime(String dateStr) {
        try {
            // parseDateTime returns the current time instead of throwing on bad text, so an
            // unparsable string gives the present HH:mm rather than the empty string from the
            // catch.
            Date date = parseDateTime(dateStr);
            return shortTimeFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Parses HH:mm:ss; on failure it returns the current moment, so callers get a real-looking
     * time for bad input.
     */
    public static Date parseTime(String timeStr) {
        Date date;
        try {
            date = timeFormat.parse(timeStr);
        } catch (ParseException e) {
            date = new Date();
        }
        return date;
    }

    /**
     * 用当前系统默认时区处理Unix时间。
     */
    public static String formatTimestampString(String timestamp) {
        // Parses the text as Unix seconds and formats it with the full date-time pattern, since 3
        // falls into the default branch; non-numeric text throws NumberFormatException.
        return formatTimestampAs(Long.valueOf(timestamp), 3);
    }

    public static boolean isCurrentDayCode(String dayCode) {
        // Compares against today's yyyyMMdd code with a 3 o'clock cutoff, so between midnight and
        // 03:00 only yesterday's code matches.
        return StringUtils.equals(getDayCodeWithCutoff(3), dayCode);
    }


    public static boolean isOlderThanFiveMinutes(String time) {
        try {

            // The pattern reads HTTP-style dates made of a weekday, day, English month name, year,
            // time and zone; Locale.ENGLISH keeps the names parseable on devices whose default
            // locale differs.
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "EEE, dd MMM yyyy HH:mm:ss zzz", Locale.ENGLISH);

            java.util.Date date = sdf.parse(time);
            // The difference is absolute, so a time more than five minutes in the future also
            // counts; 5 * 60 * 1000 is 300000 ms.
            long diff = Math.abs((new Date()).getTime() - date.getTime());
            if (diff > 5 * 60 * 1000) {
                return true;
            }
        } catch (ParseException e) {
            // Unparsable text is reported and treated as not older.
            CrashReporter.reportException(e);
            return false;
        }

        return false;

    }

    /**
     * 格式化日期
     */
    public static Date parseDate(String dateStr) {
        Date date;
        try {
            // Falls back to the current time when the text is not yyyy-MM-dd.
            date = dayFormat.parse(dateStr);
        } catch (ParseException e) {
            date = new Date();
        }
        return date;
    }


    //从 2000-03-04 转为 20000304
    public static String removeDashes(String strDate) {
        return StringUtils.replace(strDate, "-", "");
    }

    /**
     * 格式化unix日期
     */
    public static String formatTimestamp(long timestamp) {
        // Pattern index 3 takes the full yyyy-MM-dd HH:mm:ss branch; a zero timestamp returns
        // null.
        return formatTimestampAs(timestamp, 3);
    }

    /**
     * 格式化时间
     */
    public static String formatTime(Date date) {
        return timeFormat.format(date);
    }

    /**
     * 格式化日期时间
     */
    public static String formatDateTime(Date date) {
        return dateTimeFormat.format(date);
    }

    /**
     * 把秒数格式化为 10:10:10 这样的形式
     */
    public static String formatSecondsAsClock(long seconds) {
        // A Period built from a millisecond duration fills only the time fields, so hours are not
        // folded into days: 90000 seconds prints as 25:00:00.
        Period c = new Period(seconds * 1000L);

        // printZeroAlways keeps zero units, and minimumPrintedDigits(2) applies only to minutes
        // and seconds, so 3725 seconds prints as 1:02:05.
        String text = c.toString(new PeriodFormatterBuilder()
                .printZeroAlways()
                .appendHours()
                .appendSeparator(":")
                .minimumPrintedDigits(2)
                .appendMinutes()
                .appendSeparator(":")
                .appendSeconds()
                .toFormatter()
        );
        return text;
    }

    public static String getDateWithWeekday() {
        try {
            Date date = new java.util.Date();
            String basicTime = chineseMonthDayFormat.format(date);
            String[] days = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
            //获取时间
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
            // Sunday-first labels: Wednesday, 4, becomes index 3.
            int week = cal.get(Calendar.DAY_OF_WEEK) - 1;
            if (week < 0) {
                week = 0;
            }
            return basicTime + " " + days[week];
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * 0: yyyy-MM-dd HH:mm:ss
     * 1: yyyy-MM-dd
     * 2: HH:mm:ss
     * 其他: yyyy-MM-dd HH:mm:ss
     * 用当前系统默认时区处理Unix时间。
     */
    public static String formatTimestampAs(long timestamp, int patternIndex) {
        // Zero means no timestamp and yields null. Otherwise seconds are multiplied by 1000 and
        // wrapped in java.sql.Time, a Date subclass, so the day and date-time patterns still print
        // the full calendar date.
        if (timestamp != 0) {
            if (1 == patternIndex)
                return dayFormat.format(new Time(timestamp * 1000));
            else if (2 == patternIndex)
                return timeFormat.format(new Time(timestamp * 1000));
            else
                return dateTimeFormat.format(new Time(timestamp * 1000));
        } else {
            return null;
        }
    }


    public static Long getSecondsDaysAgo(int daysAgo) {
        // Takes the current Unix seconds and subtracts 86400 per day; 7 gives the moment exactly
        // one week earlier, ignoring daylight-saving shifts.
        return System.currentTimeMillis() / 1000 - (86400 * daysAgo);
    }

    /*
     * 视频时间会有很多种情况
     * 1.分钟等于0
     * 2.秒等于0
     * 3.秒不等于0 按多出的一分钟统计
     * 最小的时间单位默认给1'而不是时间的秒
     */
    public static String formatVideoDurationShort(long seconds) {
        // For example, 59 seconds gives 1' and 61 gives 2', because leftover seconds round up to
        // the next minute. 120 gives 2', and 3725 gives 1:02', since seconds are dropped once
        // hours are present.
        if (seconds == 0)
            return "0";

        int HOURS = 60 * 60;
        int MINUTES = 60;

        long hours = seconds / HOURS;
        long leftSeconds = seconds - (hours * HOURS);
        long minutes = leftSeconds / MINUTES;
        long leftSeconds2 = leftSeconds - (minutes * MINUTES);
        StringBuilder sb = new StringBuilder();
        if (hours > 0) {//超过一小时的视频
            sb.append(hours).append(":");
            // Pads minutes below ten to two digits after the hour, so 3605 seconds gives 1:00'.
            if (minutes >= 0 && minutes < 10) {
                sb.append(String.valueOf("0" + minutes)).append("'");
            }

            if (minutes >= 10) {
                sb.append(minutes).append("'");
            }
        }
        if (hours == 0) {//少于一小时的视频
            if (minutes == 0) {//小于一分钟的视频
                sb.append("1").append("'");
            }
            if (minutes > 0) {//大于一分钟的视频
                if (leftSeconds2 == 0) {//整分钟
                    sb.append(minutes).append("'");
                }
                if (leftSeconds2 > 0) {//整分钟之后还有秒
                    sb.append(minutes + 1).append("'");
                }
            }
        }
        return sb.toString();
    }


    /**
     * Only nonzero units are appended: 3725 gives 1小时2分5秒 and 3600 gives 1小时, while zero
     * short-circuits to 0.
     */
    public static String formatDurationChinese(long duration) {
        if (duration == 0)
            return "0";

        int HOURS = 60 * 60;
        int MINUTES = 60;

        long hours = duration / HOURS;
        long leftSeconds = duration - (hours * HOURS);
        long minutes = leftSeconds / MINUTES;
        long leftSeconds2 = leftSeconds - (minutes * MINUTES);

        StringBuilder builder = new StringBuilder();
        if (hours > 0) {//超过一小时的视频
            builder.append(hours).append("小时");
        }
        if (minutes > 0) {//超过一分钟的视频
            builder.append(minutes).append("分");
        }
        if (leftSeconds2 > 0) {//整分钟之后还有秒
            builder.append(leftSeconds2).append("秒");
        }
        return builder.toString();
    }

    /**
     * 毫秒数 转 x小时x分x秒
     */
    public static String formatMillisChinese(long timeMillis) {
        // Same split as formatDurationChinese but on milliseconds, and a remainder under a second
        // is truncated: 3725500 gives 1小时2分5秒.
        int hourMillis = 60 * 60 * 1000;
        int minuteMillis = 60 * 1000;

        long hours = timeMillis / hourMillis;
        long leftTimeMillis = timeMillis - hours * hourMillis;
        long minutes = leftTimeMillis / minuteMillis;
        long seconds = (leftTimeMillis - minuteMillis * minutes) / 1000;

        StringBuilder builder = new StringBuilder();
        if (hours > 0) {//超过一小时的视频
            builder.append(hours).append("小时");
        }
        if (minutes > 0) {//超过一分钟的视频
            builder.append(minutes).append("分");
        }
        if (seconds > 0) {//整分钟之后还有秒
            return builder.append(seconds).append("秒").toString();
        }

        // Input under one second leaves the builder empty, so 500 ms returns 0.
        return builder.length() > 0 ? builder.toString() : "0";
    }

    /**
     * 格式化日期
     */
    public static String formatDate(Date date) {
        return dayFormat.format(date);
    }

    /**
     * 格式化日期
     */
    public static Date parseDateTime(String dateStr) {
        Date date;
        try {
            // Falls back to the current time on any yyyy-MM-dd HH:mm:ss mismatch, which is why the
            // display helpers built on it show the present moment for bad input.
            date = dateTimeFormat.parse(dateStr);
        } catch (ParseException e) {
            date = new Date();
        }
        return date;
    }

    public static Long getSecondsDaysFromNow(int daysAgo) {
        // Adds 86400 seconds per day to the current Unix seconds, so positive counts point into
        // the future.
        return System.currentTimeMillis() / 1000 + (86400 * daysAgo);
    }

    /*
     * 视频时间会有很多种情况
     * 1.	分钟等于0
     * 	1.1	秒等于0
     * 	1.2	秒不等于0
     * 2.	分钟不等于0
     * 	2.1	秒等于0
     * 	2.2	秒不等于0
     * 如果没分的情况(1.1)直接按秒兑换
     */
    public static String formatDurationQuotes(long seconds) {
        // For example, 5 seconds gives 5", 65 gives 1'05" and 600 gives 10'00". Once hours are
        // present seconds are dropped, so 3605 gives 1:00' and 4200 gives 1:10'.
        if (seconds == 0)
            return "0";

        int HOURS = 60 * 60;
        int MINUTES = 60;
        // 计算小时数和分钟数
        long hours = seconds / HOURS;
        long leftSeconds = seconds - (hours * HOURS);
        long minutes = leftSeconds / MINUTES;
        long leftSeconds2 = leftSeconds - (minutes * MINUTES);
        StringBuilder sb = new StringBuilder();
        if (hours > 0) {//超过一小时的视频
            sb.append(hours).append(":");
            if (minutes == 0) {
                // Appending the zero minute and then 0' produces the two-digit 00'.
                sb.append(minutes).append("0'");
            }
            if (minutes > 0 && minutes < 10) {
                sb.append(String.valueOf("0" + minutes)).append("'");
            }

            if (minutes >= 10) {
                sb.append(minutes).append("'");
            }
        }
        if (hours == 0) {//少于一小时的视频
            if (minutes == 0) {//小于一分钟的视频
                sb.append(leftSeconds2).append("\"");
            }
            if (minutes > 0) {//大于一分钟的视频
                sb.append(minutes).append("'");

                if (leftSeconds2 >= 0 && leftSeconds2 < 10) {
                    sb.append(String.valueOf("0" + leftSeconds2)).append("\"");
                }
                if (leftSeconds2 >= 10) {
                    sb.append(leftSeconds2).append("\"");
                }
            }
        }
        return sb.toString();
    }

    /**
     * 格式化 分钟 秒
     */
    public static String formatMinuteSeconds(Long times) {

        // 计算秒数
        Long seconds = times / 1000;

        // times is in milliseconds; the sub-second remainder is truncated before the seconds are
        // split into whole minutes and leftover seconds.
        Integer Minutes = 60;

        // 分钟
        Long sv = seconds / Minutes;

        // 秒
        Long svc = seconds - (sv * Minutes);


        // Both parts are zero-padded to two digits: 65000 ms gives 01:05 and 5000 gives 00:05,
        // while 100 minutes or more print three digits, as 6000000 gives 100:00.
        StringBuffer string = new StringBuffer();
        // 视频是否大于1分钟
        if (sv > 0) {
            string.append((sv > 9 ? "" : "0") + sv + ":");
            if (svc > 9) {

                string.append(svc);

            } else {
                string.append("0" + svc);
            }
        } else {
            if (svc > 9) {
                string.append("00:" + svc);
            } else {
                string.append("00:0" + svc);
            }

        }

        return string.toString();
    }


    //把 2014-03-13 格式化为 3月13日
    public static String toChineseMonthDay(String strDate) {
        // Expects yyyy-MM-dd: substring(5) drops the year and dash, and the rest is split on the
        // dash. A leading zero is then removed from month and day, so 03 becomes 3月 and 13 stays
        // 13日. Strings of five characters or fewer are returned as given.
        if (strDate.length() > 5) {
            strDate = strDate.substring(5);
            String newDate = "";
            String parts[] = strDate.split("-");
            if (parts[0].substring(0, 1).equals("0")) {
                newDate = parts[0].substring(1, 2) + "月";
            } else {
                newDate = parts[0] + "月";
            }

            if (parts[1].substring(0, 1).equals("0")) {
                newDate += parts[1].substring(1, 2) + "日";
            } else {
                newDate += parts[1] + "日";
            }

            return newDate;
        } else {
            return strDate;
        }

    }

    /**
     * 获取指定小时前的日期代号，如在第二天的清晨3点之前，返回昨天的日期代号
     */
    public static String getDayCodeWithCutoff(int cutoffHour) {
        // Builds a fresh formatter on each call. With cutoffHour 3, a call at 02:59 formats
        // yesterday and a call at 03:00 formats today.
        SimpleDateFormat dcf = new SimpleDateFormat("yyyyMMdd");
        java.util.Date toDay = new java.util.Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(toDay);
        if (cal.get(Calendar.HOUR_OF_DAY) < cutoffHour) {
            toDay = DateUtils.addDays(toDay, -1);
            Logger.logInfo(toDay);
        }
        return dcf.format(toDay);
    }

    // 把 2015-03-18 06:20:34 转换几月几号 周几，即 03月18日 周三
    public static String formatWeekdayDate(String datetimeStr) {
        try {
            // Unparsable input becomes the current time, so the label then shows today's month,
            // day and weekday.
            Date date = parseDateTime(datetimeStr);
            String basicTime = chineseMonthDayFormat.format(date);
            String[] days = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
            //获取时间
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int week = cal.get(Calendar.DAY_OF_WEEK) - 1;
            if (week < 0) {
                week = 0;
            }
            return basicTime + " " + days[week];
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // 把 2015-03-18 06:20:34 和 2015-03-18 07:50:00 转换为 06:20-07:50 格式
    public static String formatTimeRange(String startDateTime, String endDateTime) {
        try {
            Date startDate = parseDateTime(startDateTime);
            Date endDate = parseDateTime(endDateTime);
            // Only the hours and minutes of each side are kept; an unparsable side shows the
            // current time.
            String startTime = shortTimeFormat.format(startDate);
            String endTime = shortTimeFormat.format(endDate);
            return startTime + "-" + endTime;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    //开始时间相对于结束时间(大于,小于,或者等于)
    public static int compareDateTimes(String startDateTime, String endDateTime) {
        // Returns 1, -1 or 0 by millisecond comparison. Unlike parseDateTime, a parse failure here
        // lands in the catch and also returns 0, the same as equal times.
        try {
            java.util.Date dateOne = dateTimeFormat.parse(startDateTime);
            java.util.Date dateTwo = dateTimeFormat.parse(endDateTime);
            if (dateOne.getTime() > dateTwo.getTime()) {
                Logger.logInfo(" dateOne 大于 dateTwo");
                return 1;//dateOne大于dateTwo
            } else if (dateOne.getTime() < dateTwo.getTime()) {
                Logger.logInfo(" dateOne 小于 dateTwo");
                return -1;//dateOne小于 dateTwo;
            } else {
                Logger.logInfo(" dateOne 等于 dateTwo");
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


    //把 2015-03-18 06:20:34 转换几月几号日期，即 03月18日
    public static String toChineseMonthDayFromDateTime(String dateTime) {
        try {
            Date date = parseDateTime(dateTime);
            // A local formatter with the same MM月dd日 pattern as the shared chineseMonthDayFormat
            // field.
            SimpleDateFormat chineseMonthDayFormat = new SimpleDateFormat("MM月dd日");
            return chineseMonthDayFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
