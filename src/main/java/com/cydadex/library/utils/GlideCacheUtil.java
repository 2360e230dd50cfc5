package com.cydadex.library.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Size and clearing of Glide's image cache (shown and cleared in the settings).
 */
public class GlideCacheUtil {
    private static GlideCacheUtil mInstance;

    public static GlideCacheUtil getInstance() {
        if (mInstance == null) {
            mInstance = new GlideCacheUtil();
        }
        return mInstance;
    }

    /**
     * The disk cache's size, e.g. "1.25M".
     */
    public String getCacheSize(Context context) {
        long size = folderSize(new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR));
        return new DecimalFormat("0.00").format(size / 1024.0 / 1024.0) + "M";
    }

    /**
     * Clears memory and disk cache; the disk part runs on the calling thread, so call it off the
     * main thread.
     */
    public void clearImageAllCache(final Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearMemory();
            }
        });
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Glide.get(context).clearDiskCache();
        }
        deleteFolder(new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR));
    }

    private static long folderSize(File file) {
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) size += folderSize(child);
        return size;
    }

    private static void deleteFolder(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteFolder(child);
        if (file.isFile()) file.delete();
    }
}
