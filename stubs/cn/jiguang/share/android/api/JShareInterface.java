// Stand-in for the JShare SDK (cn.jiguang.share.android.api.JShareInterface). Nothing is sent anywhere: a share to a
// platform JShare knows answers onComplete on the main thread, as a share that went through; any other name answers
// onError, as JShare does for a platform it cannot reach.
package cn.jiguang.share.android.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class JShareInterface {

    /** Error code given for a platform that cannot be reached. */
    private static final int ERROR_NOT_AVAILABLE = 40009;

    /** The JShare platform names. */
    private static final List<String> PLATFORMS = Arrays.asList("Wechat", "WechatMoments", "WechatFavorite", "QQ", "QZone",
            "SinaWeibo", "SinaWeiboMessage");

    public static void share(final String platformName, final ShareParams params, final PlatActionListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (PLATFORMS.contains(platformName)) {
                    listener.onComplete(new Platform(platformName), Platform.ACTION_SHARE, new HashMap<String, Object>());
                } else {
                    listener.onError(new Platform(platformName), Platform.ACTION_SHARE, ERROR_NOT_AVAILABLE,
                            new IllegalStateException("Share platform " + platformName + " is not available"));
                }
            }
        });
    }
}
