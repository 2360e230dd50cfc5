/*
 * Keeps one instant-messaging session per process for a meeting. init() fetches an API signature
 * over HTTP using a timestamp, then connects with that signature and the same timestamp. When the
 * connection comes up, the message manager is fetched, a built-in receive listener and any queued
 * listeners are registered, and the client joins the group named by the meeting id. Send methods
 * build HubMessage objects, turn them into JSON with Gson and publish them, returning null or
 * false while disconnected. setMeetingId must run before init, because the id is read when the
 * connection comes up and stamped on every message.
 */
package com.ixmelio.information.im;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cydadex.library.account.UserManage;
import com.cydadex.library.utils.DateUtils;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.braberia.im.LiveImManage;
import com.braberia.im.MessageManage;
import com.braberia.im.connection.OnConnectionListener;
import com.braberia.im.entity.HubMessage;
import com.braberia.im.receive.OnHubMessageListener;
import com.ixmelio.information.application.SiChuanApplication;
import com.ixmelio.information.im.receive.OnMessageReceiveListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Request;

/**
 * 即时通讯管理者
 *
 */

public class ImManage {

    /**
     * Lazily created shared instance; get() builds it on the first call and returns the same
     * object afterwards.
     */
    private static ImManage imManage = null;
    /**
     * Listeners added before a message manager exists wait here until onConnected registers them
     * and empties the list.
     */
    private List<OnHubMessageListener> mOnHubMessageListeners = new ArrayList<>();

    /**
     * Stays 0 until setMeetingId is called; used both as the group to join and as the meeting id
     * on every outgoing message.
     */
    private int MeetingId;

    public static ImManage get() {
        if (imManage == null) {
            imManage = new ImManage();
        }
        return imManage;
    }

    private LiveImManage mLiveImManage = null;
    /**
     * Non-null only after a successful connect and before destroy. Every send and add path checks
     * it first.
     */
    private MessageManage mMessageManage = null;

    private ImManage() {

    }

    /**
     * The built-in receiver is replaced on each connect. Removing the old one first keeps a
     * reconnect from registering two of them.
     */
    private OnMessageReceiveListener mOnMessageReceiveListener = null;

    private void getApiSignature() {
        // The timestamp is stored in a field because the signature request and connection() must
        // send the same value.
        currentTime = System.currentTimeMillis();
        ArrayMap<String, String> parameter = new ArrayMap<>();
        parameter.put("timestamp", currentTime + "");
        parameter.put("isAndroid", "true");
        String url = "http://www.portal.example/BuildingServices/api/AliOssObject/GetApiSignature";
        HttpRequest.getInstance().getRequest(url, parameter, new RequestCallBack<String>() {
            @Override
            public void onResponse(String result) {
                System.out.print("");
                // A null or empty signature ends the flow here: there is no connection attempt and
                // no retry.
                if (!TextUtils.isEmpty(result)) {
                    connection(result);
                }
            }

            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);

            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });

    }


    OnConnectionListener mOnConnectionListener = new OnConnectionListener() {
        @Override
        public void onDisconnected() {
            System.out.print("");
        }

        @Override
        public void onConnected() {
            System.out.print("");

            // The manager must be assigned before the add calls below, because
            // addHubMessageListener does nothing while it is null.
            mMessageManage = mLiveImManage.getMessageManage();
            // On the first connect the old listener is null, and the removal is skipped by the
            // null check.
            removeHubMessageListener(mOnMessageReceiveListener);
            mOnMessageReceiveListener = new OnMessageReceiveListener();
            addHubMessageListener(mOnMessageReceiveListener);// 添加消息接收监听

            for (OnHubMessageListener listener :
                    mOnHubMessageListeners) {
                addHubMessageListener(listener);
            }
            // Clearing hands each queued listener over once, so later connects do not add them
            // again.
            mOnHubMessageListeners.clear();

            // Joining uses the meeting id as text, e.g. meeting 42 joins group "42", so
            // setMeetingId must have run before this point.
            sendMessage(MessageManage.MessageSendType.addGroup, "" + MeetingId, null);
        }

        @Override
        public void onError(Exception e) {
            System.out.print("");
        }
    };



    private long currentTime = 0;

    /**
     * Connects to the service with the signature and the timestamp from getApiSignature; the
     * outcome arrives through mOnConnectionListener.
     */
    private void connection(String result) {
        mLiveImManage = LiveImManage.get();
        mLiveImManage.connect("http://www.portal.example/BuildingServices",
                result, "" + currentTime,
                SiChuanApplication.getMaApplication(), mOnConnectionListener);
    }

    public void init() {//初始化通讯
        getApiSignature();
    }



    //-----------------消息监听操作----------------------------------------------------

    //添加消息监听
    public void addMessageListener(OnHubMessageListener listener) {
        // A null listener is ignored. Before the connection is up, the listener is queued rather
        // than lost.
        if (listener != null) {
            if (mMessageManage != null) {
                addHubMessageListener(listener);
            } else {
                mOnHubMessageListeners.add(listener);
            }
        }
    }

    private void addHubMessageListener(OnHubMessageListener listener) {//添加消息接收监听
        if (mMessageManage != null) {
            mMessageManage.addHubMessageListener(listener);
        }
    }

    /**
     * This only affects listeners already registered with the message manager. A listener still
     * waiting in the queue stays there.
     */
    public void removeHubMessageListener(OnHubMessageListener listener) {//移除消息接收监听
        if (listener != null && mMessageManage != null) {
            mMessageManage.removeHubMessageListener(listener);
        }
    }
    //----------------消息发送操作------------------------------------------------------

    public boolean sendMessage(MessageManage.MessageSendType type, String content, String extra) {//发送消息
        // Returns false without sending unless a manager exists and the live connection reports
        // itself connected.
        if (mMessageManage != null && mLiveImManage.isConnection()) {
            mMessageManage.sendMessage(type, content, extra);
            return true;
        }
        return false;

    }

    /**
     * Wraps the serialized message and sends it with the PublishCommentNew send type.
     */
    private boolean sendMessage(String s) {
        if (mMessageManage != null && mLiveImManage.isConnection()) {
            sendMessage(MessageManage.MessageSendType.PublishCommentNew, s, null);
            return true;
        }
        return false;

    }

    /**
     * The built message is returned so the caller can show it locally. Null means nothing was
     * sent.
     */
    public HubMessage sendTextMessage(String msg) {//文字类型消息
        if (mMessageManage != null && mLiveImManage.isConnection()) {
            HubMessage message = createTextHubMessage(msg);
            sendMessage(new Gson().toJson(message));
            return message;
        }
        return null;

    }

    public HubMessage sendImageMessage(String filePath, String pictureSignedUrl, String ossObjectName) {//图片类型消息
        if (mMessageManage != null && mLiveImManage.isConnection()) {
            HubMessage message = createFileHubMessage(filePath, HubMessage.MessageContentType.Image, pictureSignedUrl, ossObjectName);
            sendMessage(new Gson().toJson(message));
            return message;
        }
        return null;

    }

    public HubMessage sendAudioMessage(String filePath, float seconds, String voiceSignedUrl, String ossObjectName) {//语音类型消息
        if (mMessageManage != null && mLiveImManage.isConnection()) {
            HubMessage message = createFileHubMessage(filePath, HubMessage.MessageContentType.Voice, voiceSignedUrl, ossObjectName);
            // The seconds are truncated toward zero, e.g. 3.9 becomes 3.
            message.setVoiceSeconds((int) seconds);
            sendMessage(new Gson().toJson(message));
            return message;
        }
        return null;

    }

    /**
     * Sent as an Attachment-type message, with the third argument stored as the object's signed
     * URL.
     */
    public HubMessage sendVideoMessage(String filePath, String coverPictureSignedUrl, String voiceSignedUrl, String ossObjectName) {//视频类型消息
        if (mMessageManage != null && mLiveImManage.isConnection()) {
            HubMessage message = createVideoHubMessage(filePath, coverPictureSignedUrl, voiceSignedUrl, ossObjectName);
            sendMessage(new Gson().toJson(message));
            return message;
        }
        return null;

    }
    //-----------------操作管理操作兼容性------------------------------------

    public void destroy() {//销毁即时通讯
        // mLiveImManage is kept, but clearing the manager makes sends return null and queues new
        // listeners until init connects again.
        if (mLiveImManage != null) {
            mLiveImManage.destroy();
            mMessageManage = null;
        }
    }

    //----------------------------辅助操作---------------------------------  

    public void setMeetingId(int meetingId) {
        MeetingId = meetingId;
    }


    //-------------------- 消息创建 ------------------------------

    /**
     * 创建文本类消息
     *
     * @param msg        消息内容
     */
    private HubMessage createTextHubMessage(String msg) {
        // The sender fields come from the current user info, and the creation time is the local
        // time as "yyyy-MM-dd HH:mm:ss".
        HubMessage message = new HubMessage();
        message.setMeetingId(MeetingId);
        message.setUserGuid(UserManage.getInstance().getUserInfo().getUserGuid());
        message.setUserName(UserManage.getInstance().getUserInfo().getUserName());
        message.setHeadImage(UserManage.getInstance().getUserInfo().getHeadImage());
        message.setContentType(HubMessage.MessageContentType.Text.getType());
        message.setContent(msg);
        message.setCreateTime(DateUtils.getDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
        return message;
    }

    /**
     * 创建文件类消息
     *
     * @param filePath        消息附件路径
     * @param signedUrl
     * @param ossObjectName
     */
    private HubMessage createFileHubMessage(String filePath, HubMessage.MessageContentType contentType,
                                            String signedUrl, String ossObjectName) {
        HubMessage message = new HubMessage();
        message.setMeetingId(MeetingId);
        message.setUserGuid(UserManage.getInstance().getUserInfo().getUserGuid());
        message.setUserName(UserManage.getInstance().getUserInfo().getUserName());
        message.setContentType(contentType.getType());
        message.setObjectSignedUrl(signedUrl);
        message.setHeadImage(UserManage.getInstance().getUserInfo().getHeadImage());
        message.setCreateTime(DateUtils.getDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
        message.setOssObjectName(ossObjectName);

        // For a missing file, the name and size stay unset. The byte length is narrowed to int.
        File file = new File(filePath);
        if (file.exists()) {
            message.setFileName(file.getName());
            message.setFileSize((int) file.length());
        }
        return message;
    }

    /**
     * 创建视频消息
     *
     * @param filePath            消息附件路径
     * @param coverPictureSignedUrl
     * @param signedUrl
     * @param ossObjectName
     */
    public HubMessage createVideoHubMessage(String filePath, String coverPictureSignedUrl,
                                            String signedUrl, String ossObjectName) {
        // Builds a regular file message, then adds the cover picture URL on top.
        HubMessage message = createFileHubMessage(filePath, HubMessage.MessageContentType.Attachment,
                signedUrl, ossObjectName);
        message.setVoidCoverPictureSignedUrl(coverPictureSignedUrl);
        return message;
    }
}
