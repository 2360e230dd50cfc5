// Stand-in for the JAnalytics SDK (cn.jiguang.analytics.android.api.JAnalyticsInterface). Analytics are not
// rebuilt: events are only written to the log.
package cn.jiguang.analytics.android.api;

import android.content.Context;
import android.util.Log;

public class JAnalyticsInterface {

    public static void onEvent(Context context, Event event) {
        Log.d("JAnalyticsInterface", "onEvent " + event);
    }
}
