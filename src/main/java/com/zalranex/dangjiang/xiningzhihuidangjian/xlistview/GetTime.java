package com.zalranex.dangjiang.xiningzhihuidangjian.xlistview;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GetTime {

    /** Now, as shown under "last refreshed": "MM-dd HH:mm". */
    public static String getDate() {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date());
    }
}
