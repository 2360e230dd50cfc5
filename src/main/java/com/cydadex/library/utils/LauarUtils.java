/*
 * Works out a day's lunar month and day text once, in the constructor, through the platform's ICU
 * Chinese calendar; toString returns that text.
 */
package com.cydadex.library.utils;

import android.os.Build;

import java.util.Calendar;

/**
 * The Chinese lunar date of a day, e.g. "四月初九" (Android 7+ calendar data; "" before).
 */
public class LauarUtils {
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] TENS = {"初", "十", "廿", "三"};
    private static final String[] UNITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private final String text;

    public LauarUtils(Calendar calendar) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            text = "";
            return;
        }
        android.icu.util.ChineseCalendar lunar = new android.icu.util.ChineseCalendar(calendar.getTime());
        // ICU months start at 0, so 0 selects 正.
        int month = lunar.get(android.icu.util.ChineseCalendar.MONTH);
        int day = lunar.get(android.icu.util.ChineseCalendar.DAY_OF_MONTH);
        boolean leap = lunar.get(android.icu.util.ChineseCalendar.IS_LEAP_MONTH) == 1;
        // e.g. day 9 gives 初+九, day 15 gives 十+五 and day 21 gives 廿+一; 10 and 20 are spelled out
        // because the tables would give 十十 and 廿十.
        String dayText = day == 10 ? "初十" : day == 20 ? "二十" : day == 30 ? "三十" : TENS[day / 10] + UNITS[day % 10];
        // A leap month gets the 闰 prefix.
        text = (leap ? "闰" : "") + MONTHS[month] + "月" + dayText;
    }

    @Override
    public String toString() {
        return text;
    }
}
