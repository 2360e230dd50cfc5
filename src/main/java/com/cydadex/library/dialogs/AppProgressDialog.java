package com.cydadex.library.dialogs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;

/**
 * The one wait dialog of the app: a spinner while a request runs, or a bar for downloads. A new
 * dialog replaces the one showing.
 */
public class AppProgressDialog {

    private static ProgressDialog mDialog = null;

    public static void showDialog(Activity activity, String message) {
        show(activity, message, ProgressDialog.STYLE_SPINNER);
    }

    /**
     * Bar from 0 to 100, moved with updateProgress.
     */
    public static void showHorizontalDialog(Activity activity, String message) {
        show(activity, message, ProgressDialog.STYLE_HORIZONTAL);
    }

    private static void show(Activity activity, String message, int style) {
        onDismiss();
        // A closing screen can no longer show a window.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        mDialog = new ProgressDialog(activity);
        mDialog.setProgressStyle(style);
        mDialog.setMax(100);
        mDialog.setCancelable(false);
        if (!TextUtils.isEmpty(message)) {
            mDialog.setMessage(message);
        }
        mDialog.show();
    }

    public static void updateProgress(int progress) {
        if (mDialog != null) {
            mDialog.setProgress(progress);
        }
    }

    public static void onDismiss() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                try {
                    mDialog.dismiss();
                } catch (IllegalArgumentException e) {
                    // Its screen is already gone.
                }
            }
            mDialog = null;
        }
    }
}
