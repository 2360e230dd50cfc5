/*
 * Hands a web address to whichever app can view it.
 */
package com.cydadex.library.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentUtils {
    /**
     * Opens the address in the browser.
     */
    public static void openWeb(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets a context that isn't an activity start it; if starting fails, the
            // exception is caught and a toast is shown.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast("没有可以打开链接的应用");
        }
    }
}
