/*
 * Parses server time text into Dates and formats or compares it, using Locale.CHINA and the
 * device's default time zone. Each public method except getCurrentDate goes through parse, which
 * tries the full, minute and date-only patterns in order. format falls back to the input text when
 * nothing matches.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Times as the server sends them: "yyyy-MM-dd HH:mm:ss" (also with "T", without seconds or time). */
public class DateUtils {

    private static final String FULL = "yyyy-MM-dd HH:mm:ss";

    public static String getCurrentDate() {
        // A new SimpleDateFormat is made on each call, as elsewhere here, because one instance
        // must not be shared across threads.
        return new SimpleDateFormat(FULL, Locale.CHINA).format(new Date());
    }

    /** first - second in milliseconds; 0 when either is no time. */
    public static long getNowDayDis(String first, String second) {
        Date a = parse(first), b = parse(second);
        // Example: a first time one hour after the second gives 3600000; a negative result means
        // first is the earlier time.
        return a == null || b == null ? 0 : a.getTime() - b.getTime();
    }

    /** "yyyy-MM-dd HH:mm" */
    public static String getFormatTime(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /** "MM-dd HH:mm" */
    public static String getFormatTime4(String time) {
        return format(time, "MM-dd HH:mm");
    }

    /** "yyyy-MM-dd" */
    public static String getFormatTime5(String time) {
        return format(time, "yyyy-MM-dd");
    }

    private static String format(String time, String pattern) {
        Date d = parse(time);
        // Unparseable text comes back unchanged, and null comes back as "".
        return d == null ? (time == null ? "" : time) : new SimpleDateFormat(pattern, Locale.CHINA).format(d);
    }

    private static Date parse(String time) {
        if (time == null) return null;
        // A "T" separator becomes a space, so ISO-style text matches the patterns.
        String t = time.trim().replace('T', ' ');
        for (String p : new String[]{FULL, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.CHINA);
                // Strict parsing rejects out-of-range fields such as month 13 instead of rolling
                // them over.
                f.setLenient(false);
                // Text longer than the pattern is cut to the pattern's length, which drops
                // fractions of seconds or zone suffixes; date-only text fails the first two
                // patterns and matches the third.
                return f.parse(t.length() > p.length() ? t.substring(0, p.length()) : t);
            } catch (ParseException | IndexOutOfBoundsException e) {
                // next pattern
            }
        }
        return null;
    }
}
