/*
 * Handles JPush callbacks. Most callbacks only log. Opening a notification parses its extras JSON
 * into JpushMessage and routes by pm_type to news detail, notices, comments or a meeting. For a
 * meeting, the id is posted to the server, and the reply decides whether the user starts the
 * meeting as host or joins it. A failed alias operation sets the same alias again. Custom messages
 * go to processCustomMessage, which does nothing.
 */
package com.ixmelio.information.jpush;

import android.content.Context;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.jalderio.publics.jpush.JPushManage;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.meeting.manage.MeetingManage;
import com.cydadex.news.activity.MyCommentActivity;
import com.cydadex.news.activity.NewsDetailActivity;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.ixmelio.information.activity.InformActivity;
import com.ixmelio.information.entity.MeetingInfo;

import okhttp3.Request;

public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";

    /**
     * The codes are compared as strings. "0" and "1" match but do nothing, and "6" opens the same
     * screen as "3". A code not listed here, e.g. "5", leads to no action.
     */
    private static final String NOTIFY_TYPE_WEEKLY = "0";
    private static final String NOTIFY_TYPE_EXAM = "1";
    private static final String NOTIFY_TYPE_NEWS = "2";
    private static final String NOTIFY_TYPE_NOTICE = "3";
    private static final String NOTIFY_TYPE_BRITHDAY = "6";
    private static final String NOTIFY_TYPE_COMMENT = "7";
    private static final String NOTIFY_TYPE_MEETING = "9";


    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
        processCustomMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageOpened] " + message);
        String extras = message.notificationExtras;
        // Null or empty extras cannot be parsed into a message, so opening such a notification
        // does nothing.
        if (TextUtils.isEmpty(extras)) {
            return;
        }

        // Keys missing from the JSON leave fields null, and the next check skips any message
        // without a type.
        JpushMessage jpushMessage = new Gson().fromJson(extras, JpushMessage.class);
        if (jpushMessage != null && !TextUtils.isEmpty(jpushMessage.getPm_type())) {

            if (jpushMessage.getPm_type().equals(NOTIFY_TYPE_WEEKLY)) {

            } else if (jpushMessage.getPm_type().equals(NOTIFY_TYPE_EXAM)) {
            } else if (jpushMessage.getPm_type().equals(NOTIFY_TYPE_NEWS)) {
                // For news, pm_newsId holds the news id that the detail screen opens.
                NewsDetailActivity.start(context, jpushMessage.getPm_newsId());
            } else if (jpushMessage.getPm_type().equals(NOTIFY_TYPE_NOTICE)) {
                InformActivity.start(context);
            } else if (jpushMessage.getPm_type().equals(NOTIFY_TYPE_COMMENT)) {
                MyCommentActivity.start(context);
            } else if (jpushMessage.getPm_type().equals(NOTIFY_TYPE_MEETING)) {
                // For meetings, pm_newsId holds the meeting id, and the screen is chosen only
                // after the server replies.
                getMeetingInfo(jpushMessage.getPm_newsId());
            } else if (jpushMessage.getPm_type().equals(NOTIFY_TYPE_BRITHDAY)) {
                InformActivity.start(context);
            }
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // Each notification button sets its own action extra. A value outside the three known ones
        // is only logged as undefined.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }

    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageArrived] " + message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e(TAG, "[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.e(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);

        // 设置别名失败时重试
        if (jPushMessage.getErrorCode() != 0) {
            JPushManage.getManage().setAlias(jPushMessage.getAlias());
        }
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }


    private void processCustomMessage(Context context, CustomMessage message) {
        System.out.print("");

    }


    /**
     * Posts the meeting id as "Id". On success, the reply's user type picks whether to start or
     * join the meeting.
     */
    private void getMeetingInfo(final String meetingId) {
        ArrayMap<String, String> parameter = new ArrayMap<>();
        parameter.clear();
        parameter.put("Id", meetingId);
        String url = "http://www.portal.example/BuildingServices/api/MeetingManager/GetUserStartMeetingInfo";
        HttpRequest.getInstance().postRequest(url, parameter, new RequestCallBack<MeetingInfo>() {
            @Override
            public void onResponse(MeetingInfo meetingInfo) {
                // A null reply opens nothing.
                if (meetingInfo != null) {
                    // User type 0 starts the meeting as host with the token and user id from the
                    // reply. Any other value joins as a participant.
                    if (meetingInfo.getUserType() == 0) {//主持人
                        // Both branches pass the original push meeting id as the last argument.
                        MeetingManage.get().startMeeting(meetingInfo.getZhuMuMeetingId(),
                                meetingInfo.getUserName(), meetingInfo.getZhuMuUserToken(),
                                meetingInfo.getZhuMuUserId(), meetingId + "");
                    } else {//参与者
                        MeetingManage.get().joinMeeting(meetingInfo.getZhuMuMeetingId(),
                                meetingInfo.getUserName(), meetingId + "");
                    }
                }

            }

            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                // A failed request is shown to the user as a toast with the exception message.
                ToastUtils.showToast(e.getMessage());
            }
        });
    }
}
