// Stand-in for Tiny (com.zxy.tiny.core.FileCompressEngine): scales an image file down so its longest side is at
// most 1280 px, writes it as JPEG on a background thread, and reports the written file on the main thread.
package com.zxy.tiny.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class FileCompressEngine {

    /** The longest side, in px, of a compressed image. */
    private static final int MAX_SIDE = 1280;

    private final String mPath;
    private Tiny.FileCompressOptions mOptions = new Tiny.FileCompressOptions();

    FileCompressEngine(String path) {
        mPath = path;
    }

    public FileCompressEngine withOptions(Tiny.FileCompressOptions options) {
        if (options != null) mOptions = options;
        return this;
    }

    public void compress(final FileCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String out = compressNow();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) callback.callback(out != null, out);
                    }
                });
            }
        }, "tiny-compress").start();
    }

    /** Returns the written file's path, or null when the source can't be read or the file can't be written. */
    private String compressNow() {
        if (mPath == null || !new File(mPath).isFile()) return null;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mPath, bounds);
        int side = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (side / (decode.inSampleSize * 2) >= MAX_SIDE) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(mPath, decode);
        if (bitmap == null) return null;
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > MAX_SIDE) {
            float scale = MAX_SIDE / (float) longest;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) bitmap.recycle();
            bitmap = scaled;
        }
        File out = mOptions.outfile != null ? new File(mOptions.outfile)
                : new File(new File(Tiny.getInstance().getApplication().getCacheDir(), "tiny"),
                "tiny-" + System.currentTimeMillis() + "-" + Math.abs(mPath.hashCode()) + ".jpg");
        File dir = out.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) return null;
        try (OutputStream os = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, mOptions.quality, os)) return null;
        } catch (Exception e) {
            return null;
        } finally {
            bitmap.recycle();
        }
        return out.getPath();
    }
}
