// Stand-in for the JPush SDK (cn.jpush.android.service.JPushMessageReceiver): turns JPush's broadcasts
// (actions and extras as documented by JPush) into the callbacks below; the callbacks do nothing by default.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    private static final String P = "cn.jpush.android.";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) return;
        switch (action) {
            case P + "intent.MESSAGE_RECEIVED":
                CustomMessage message = new CustomMessage();
                message.title = intent.getStringExtra(P + "TITLE");
                message.message = intent.getStringExtra(P + "MESSAGE");
                message.extra = intent.getStringExtra(P + "EXTRA");
                onMessage(context, message);
                break;
            case P + "intent.NOTIFICATION_RECEIVED":
                onNotifyMessageArrived(context, notification(intent));
                break;
            case P + "intent.NOTIFICATION_OPENED":
                onNotifyMessageOpened(context, notification(intent));
                break;
            case P + "intent.NOTIFICATION_CLICK_ACTION":
                onMultiActionClicked(context, intent);
                break;
            case P + "intent.REGISTRATION":
                onRegister(context, intent.getStringExtra(P + "REGISTRATION_ID"));
                break;
            case P + "intent.CONNECTION":
                onConnected(context, intent.getBooleanExtra(P + "CONNECTION_CHANGE", false));
                break;
            default:
                break;
        }
    }

    private static NotificationMessage notification(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.notificationId = intent.getIntExtra(P + "NOTIFICATION_ID", 0);
        message.notificationTitle = intent.getStringExtra(P + "NOTIFICATION_CONTENT_TITLE");
        message.notificationContent = intent.getStringExtra(P + "ALERT");
        message.notificationExtras = intent.getStringExtra(P + "EXTRA");
        return message;
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    /**
     * Nothing in this stub's onReceive calls this; the JPush SDK calls it when a user dismisses a
     * notification.
     */
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    /**
     * Nothing here delivers alias results, unlike the JPush SDK, which reports the outcome of
     * setAlias through this callback.
     */
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
