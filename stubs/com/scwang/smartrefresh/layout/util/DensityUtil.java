// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): dp/px conversion on the system density.
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {

    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }

}
