// Stand-in for the Zoom/Zhumu meeting SDK's UI helper: large mode on tablet-sized screens.
package com.zipow.videobox.util;

import android.content.Context;

public class UIMgr {
    public static boolean isLargeMode(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
