// Stand-in for Tiny (com.zxy.tiny.Tiny), the image compression library: entry point and file options.
package com.zxy.tiny;

import android.app.Application;

import com.zxy.tiny.core.CompressEngine;

public class Tiny {

    private static final Tiny sInstance = new Tiny();
    private Application mApplication;

    public static Tiny getInstance() {
        return sInstance;
    }

    public void init(Application application) {
        mApplication = application;
    }

    public Application getApplication() {
        return mApplication;
    }

    public CompressEngine source(String path) {
        if (mApplication == null) throw new IllegalStateException("Tiny is not initialized");
        return new CompressEngine(path);
    }

    /** How to compress: JPEG quality and where to write (default: the app's cache). */
    public static class FileCompressOptions {
        public int quality = 76;
        public String outfile;
    }
}
