/*
 * Runs downloads on the client from HttpManage and streams each response into a .part file next to
 * the target, which replaces the target only after the whole body is written. Every listener call
 * is posted to a main-thread Handler, so progress, success and failure arrive in order on the UI
 * thread while reading runs on OkHttp's worker thread. A bad URL, a network error, a non-2xx
 * status or a failed rename each end in onDownloadFailed. Once a response arrives, a failure also
 * deletes the partial file.
 */
package com.cydadex.library.download;

import android.os.Handler;
import android.os.Looper;

import com.cydadex.okhttp.http.HttpLib;
import com.cydadex.okhttp.http.HttpManage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file to a path, reporting progress (0..100) and the result on the main thread.
 */
public class DownloadManage {
    private static DownloadManage mDownloadManage;
    /**
     * Bound to the main looper, so listener callbacks can touch views.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static synchronized DownloadManage getInstance() {
        if (mDownloadManage == null) {
            mDownloadManage = new DownloadManage();
        }
        return mDownloadManage;
    }

    public void download(String url, String savePath, OnDownloadListener listener) {
        download(url, savePath, false, listener);
    }

    /**
     * With withHeaders the request also carries the app's login headers (downloads from the app's
     * own file service).
     */
    public void download(String url, final String savePath, boolean withHeaders, final OnDownloadListener listener) {
        Request.Builder builder;
        try {
            // url throws for a null or malformed URL; the catch turns that into the listener's
            // failure instead of letting it reach the caller.
            builder = new Request.Builder().url(url);
        } catch (Exception e) {
            failed(listener);
            return;
        }
        if (withHeaders) {
            for (Map.Entry<String, String> header : HttpLib.getHttpHeaders().entrySet()) {
                // header replaces any earlier value with the same name, so each header appears
                // once.
                builder.header(header.getKey(), header.getValue());
            }
        }
        HttpManage.get().getOkhttp().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File target = new File(savePath);
                // Writing to a side file keeps an existing target intact until the new copy is
                // complete.
                File part = new File(savePath + ".part");
                try {
                    // A non-2xx status jumps to the catch below, so an error body is never saved.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    if (target.getParentFile() != null) target.getParentFile().mkdirs();
                    // contentLength is -1 when the server sends no length; progress then stays 0
                    // until success.
                    long total = response.body().contentLength();
                    long done = 0;
                    int lastProgress = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(part)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // Example: 4096 of 8192 bytes gives 4096*100/8192 = 50; the product is
                            // a long, so large files do not overflow.
                            final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            // Posts only when the whole percentage changes, so when total is
                            // accurate at most 101 updates reach the main thread, however small
                            // the chunks.
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (listener != null) listener.onDownloading(progress);
                                    }
                                });
                            }
                        }
                    }
                    // The old file is removed first because File.renameTo may fail when the
                    // destination exists.
                    if (target.exists()) target.delete();
                    if (!part.renameTo(target)) throw new IOException("rename failed");
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) listener.onDownloadSuccess(savePath);
                        }
                    });
                } catch (Exception e) {
                    // Also runs when the status check fails before anything is written, when no
                    // part file exists yet.
                    part.delete();
                    failed(listener);
                } finally {
                    // Closes the response on every path, including when the body was never read.
                    response.close();
                }
            }
        });
    }

    private void failed(final OnDownloadListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onDownloadFailed();
            }
        });
    }

    private void post(Runnable runnable) {
        mHandler.post(runnable);
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(String savePath);

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
