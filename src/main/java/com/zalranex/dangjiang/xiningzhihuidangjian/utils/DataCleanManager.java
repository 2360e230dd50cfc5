/*
 * Measures and empties the app's internal cache folder and, when external storage is mounted, the
 * external one. Both public methods walk the folders recursively; the size is summed in bytes and
 * turned into short text by formatSize.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;

/** The app's cache folders (internal and external): their size and clearing them. */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = folderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null; folderSize treats a null folder as 0 bytes.
            size += folderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static long folderSize(File dir) {
        long size = 0;
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            // Subfolders are summed recursively, so the result is the byte total of every file
            // below dir.
            for (File f : files) size += f.isDirectory() ? folderSize(f) : f.length();
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Children go first because File.delete removes only empty folders; the cache
                // folders themselves stay, and only their contents go.
                if (f.isDirectory()) deleteContents(f);
                f.delete();
            }
        }
    }

    /** "0K", "12.5KB", "3.2MB", "1.1GB" */
    private static String formatSize(long size) {
        double kb = size / 1024.0;
        // Example: 500 bytes is 0.49 KB and gives "0K"; 12800 bytes gives "12.5KB"; 1048576 bytes
        // is exactly 1024 KB and gives "1MB", since "0.#" drops a zero decimal.
        if (kb < 1) return "0K";
        DecimalFormat f = new DecimalFormat("0.#");
        if (kb < 1024) return f.format(kb) + "KB";
        if (kb < 1024 * 1024) return f.format(kb / 1024) + "MB";
        return f.format(kb / 1024 / 1024) + "GB";
    }
}
