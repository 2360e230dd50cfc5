package com.cydadex.library.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.cydadex.library.application.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.DecimalFormat;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * The text, or def when it is empty.
     */
    public static String formatString(String str, String def) {
        return TextUtils.isEmpty(str) ? def : str;
    }

    public static int getColorValue(int colorRes) {
        return ContextCompat.getColor(BaseApplication.getApp(), colorRes);
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * The number in a DecimalFormat pattern, e.g. 3.14159 with "0.00" gives "3.14".
     */
    public static String doubleToString(double value, String pattern) {
        return new DecimalFormat(pattern).format(value);
    }

    /**
     * Milliseconds as mm:ss (hh:mm:ss from one hour on).
     */
    public static String formatMs(long ms) {
        long s = ms / 1000;
        return s >= 3600 ? String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format("%02d:%02d", s / 60, s % 60);
    }

    /**
     * Escapes characters a URL may not hold (e.g. Chinese file names), keeping its structure.
     */
    public static String encodeUrl(String url) {
        return url == null ? null : Uri.encode(url, ":/?&=#%@+;,$!*'()~-_.");
    }

    /**
     * Hides the middle of an account, e.g. "13812345678" becomes "138****5678".
     */
    public static String textReplaceWithStar(String text) {
        if (text == null || text.length() < 3) return text;
        int keep = text.length() >= 11 ? 3 : 1;
        int tail = text.length() >= 11 ? 4 : 1;
        StringBuilder sb = new StringBuilder(text.substring(0, keep));
        for (int i = keep; i < text.length() - tail; i++) sb.append('*');
        return sb.append(text.substring(text.length() - tail)).toString();
    }

    /**
     * The text of an assets file, or null when it can't be read.
     */
    public static String getFromAssets(String fileName, Context context) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
