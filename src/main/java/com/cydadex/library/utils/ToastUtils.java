/*
 * Shows short toasts with the application context, so callers need neither an activity nor the
 * main thread.
 */
package com.cydadex.library.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.cydadex.library.application.BaseApplication;

public class ToastUtils {
    /**
     * Bound to the main looper when the class loads.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Shows a short toast from any thread; empty text shows nothing.
     */
    public static void showToast(final String text) {
        // Nothing is shown while there is no application instance yet.
        if (TextUtils.isEmpty(text) || BaseApplication.getApp() == null) return;
        // Toasts are built on the main thread; other threads post the same work to it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.getApp(), text, Toast.LENGTH_SHORT).show();
        } else {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaseApplication.getApp(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
