package com.cydadex.library.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text conversions. Server times come as "yyyy-MM-dd HH:mm:ss" (a "T" in place of the
 * space and trailing fractions are accepted too).
 */
public class DateUtils {
    private static final String FULL = "yyyy-MM-dd HH:mm:ss";
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String getDate(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * The text parsed with the first pattern, or null when it doesn't fit.
     */
    public static Date stringToDate(String value, String format) {
        if (value == null) return null;
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(format.contains("T") ? value : value.replace('T', ' '));
        } catch (Exception e) {
            return null;
        }
    }

    public static long stringToLong(String value, String format) {
        Date date = stringToDate(value, format);
        return date == null ? 0 : date.getTime();
    }

    /**
     * The text re-written from one pattern to another; text that doesn't fit is returned as is.
     */
    public static String fromDate(String value, String inFormat, String outFormat) {
        Date date = stringToDate(value, inFormat);
        return date == null ? value : getDate(date, outFormat);
    }

    public static String stringToString(String value, String inFormat, String outFormat) {
        return fromDate(value, inFormat, outFormat);
    }

    /**
     * True when date a is before date b, both in the given pattern.
     */
    public static boolean dataBefore(String format, String a, String b) {
        Date da = stringToDate(a, format);
        Date db = stringToDate(b, format);
        return da != null && db != null && da.before(db);
    }

    /**
     * Whole calendar days from the later date back to the earlier one, e.g. today and yesterday
     * give 1.
     */
    public static int differentDays(Date date1, Date date2) {
        return (int) Math.round((startOfDay(date1) - startOfDay(date2)) / 86400000.0);
    }

    public static String getWeekOfDate(Date date) {
        if (date == null) return "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Weekday of a "yyyy-MM-dd" date.
     */
    public static String getWeekday(String date) {
        return getWeekOfDate(stringToDate(date, "yyyy-MM-dd"));
    }

    /**
     * Whether two message times lie more than the given seconds apart.
     */
    public static boolean isShowChatTime(long prevTime, long nextTime, int seconds) {
        return Math.abs(nextTime - prevTime) > seconds * 1000L;
    }

    /**
     * A time relative to now: 刚刚, N分钟前, N小时前, 昨天 HH:mm, else yyyy-MM-dd HH:mm.
     */
    public static String getFormatTime(String time) {
        Date date = stringToDate(time, FULL);
        if (date == null) return time;
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff >= 0 && diff < 60000) return "刚刚";
        if (diff >= 0 && diff < 3600000) return diff / 60000 + "分钟前";
        int days = differentDays(new Date(), date);
        if (diff >= 0 && days == 0) return diff / 3600000 + "小时前";
        if (days == 1) return "昨天 " + getDate(date, "HH:mm");
        return getDate(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * The date of a list item: relative within a day (as getFormatTime), else yyyy-MM-dd.
     */
    public static String getFormatTime4(String time) {
        Date date = stringToDate(time, FULL);
        if (date == null) return time;
        return differentDays(new Date(), date) == 0 ? getFormatTime(time) : getDate(date, "yyyy-MM-dd");
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
