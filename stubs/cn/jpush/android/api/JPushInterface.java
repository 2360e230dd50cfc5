// Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface). The push service is not rebuilt: calls are
// accepted and logged, the stopped state is kept, and an alias callback answers as an unreachable service would.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class JPushInterface {

    private static final String TAG = "JPushInterface";
    /** JPush's error code for an operation that timed out (service not reachable). */
    private static final int ERROR_TIMEOUT = 6002;

    private static boolean sStopped;

    public static void init(Context context) {
        Log.d(TAG, "init: push service not available");
    }

    public static void stopPush(Context context) {
        sStopped = true;
    }

    public static void resumePush(Context context) {
        sStopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return sStopped;
    }

    /** The result would come to JPushMessageReceiver.onAliasOperatorResult; an unreachable service sends none. */
    public static void setAlias(Context context, int sequence, String alias) {
        Log.d(TAG, "setAlias " + sequence + ": push service not available");
    }

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(ERROR_TIMEOUT, alias, null);
            }
        });
    }

    /** No push notifications are ever shown, so there is nothing to clear. */
    public static void clearAllNotifications(Context context) {
    }
}
