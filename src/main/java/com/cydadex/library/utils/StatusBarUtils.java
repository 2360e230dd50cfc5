package com.cydadex.library.utils;

import android.content.res.Resources;
import android.view.View;

/**
 * Lets a placeholder view take the height of the status bar (screens drawn under it).
 */
public class StatusBarUtils {
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static void setLayoutHeight(View view, int height) {
        ViewUtils.setHeight(view, height);
    }
}
