// Stand-in for the JShare SDK (cn.jiguang.share.android.api.JShareInterface). Sharing is not rebuilt: every
// share answers onError on the main thread, as when the platform's service cannot be reached.
package cn.jiguang.share.android.api;

import android.os.Handler;
import android.os.Looper;

public class JShareInterface {

    /** Error code given for a platform that cannot be reached. */
    private static final int ERROR_NOT_AVAILABLE = 40009;

    public static void share(final String platformName, final ShareParams params, final PlatActionListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new Platform(platformName), Platform.ACTION_SHARE, ERROR_NOT_AVAILABLE,
                        new IllegalStateException("Share platform " + platformName + " is not available"));
            }
        });
    }
}
