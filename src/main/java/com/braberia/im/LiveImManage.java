/*
 * Keeps one shared SignalR hub connection for meeting chat. connect() builds a long-polling
 * HubConnection with the signed query string, creates the "meetingHubMini" proxy, registers the
 * "appendMeetingComment" handler and only then starts the connection. State changes set
 * isConnection; on Connected a fresh MessageManage wraps the proxy, and incoming comments are
 * passed to its listeners. Connection events and comment delivery are all posted through one
 * Handler, so listeners run on that Handler's thread. destroy() stops the connection and clears
 * the listeners and the MessageManage.
 */
package com.braberia.im;

import android.app.Application;
import android.content.OperationApplicationException;
import android.os.Handler;
import android.support.annotation.CallSuper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.braberia.im.connection.OnConnectionListener;
import com.braberia.im.entity.HubMessage;
import com.braberia.im.receive.OnHubMessageListener;
import com.zsoft.signala.hubs.HubConnection;
import com.zsoft.signala.hubs.HubOnDataCallback;
import com.zsoft.signala.hubs.IHubProxy;
import com.zsoft.signala.transport.StateBase;
import com.zsoft.signala.transport.TransportHelper;
import com.zsoft.signala.transport.longpolling.LongPollingTransport;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;

public class LiveImManage {

    /**
     * Shared instance, created on the first get() call and reused after that.
     */
    private static LiveImManage mLiveImManage;
    private boolean isConnection = false;
    private MessageManage mMessageManage = null;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds LiveImManage, so every
     * posted callback runs on that thread.
     */
    private Handler handler = new Handler();
    private HubConnection con;
    private IHubProxy hub = null;

    public static LiveImManage get() {
        if (mLiveImManage == null) {
            mLiveImManage = new LiveImManage();
        }
        return mLiveImManage;
    }

    /**
     * 聊天服务器连接
     */
    public void connect(String BASE_URL, final String signature, final String timestamp,
                        Application mApplication,
                        final OnConnectionListener mOnConnectionListener) {

        // The signature and timestamp go both into the connection query string and into
        // TransportHelper's static fields.
        String mQueryString = "X-SINGALR-SIGNATUR=" + signature
                + "&X-SINGALR-TIMESTAMP="
                + timestamp;
        TransportHelper.setTimeQs(signature);
        TransportHelper.setTimeTime(timestamp);
        con =
                new HubConnection(BASE_URL, mApplication,
                        new LongPollingTransport(), mQueryString) {
                    @Override
                    public void OnError(Exception exception) {
                        //链接异常
                        System.out.print("");
                    }

                    @Override
                    public void OnMessage(String message) {
                        System.out.print("");
                    }

                    @Override
                    public void OnStateChanged(StateBase oldState, StateBase newState) {
                        switch (newState.getState()) {
                            case Connected:
                                isConnection = true;
                                // Each Connected transition replaces the MessageManage, and
                                // listeners added to the old one are dropped, so listeners should
                                // be added after onConnected.
                                mMessageManage = new MessageManage(hub);
                                if (mOnConnectionListener != null) {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mOnConnectionListener.onConnected();
                                        }
                                    });
                                }
                                break;
                            // Disconnected leaves mMessageManage in place; only destroy() sets it
                            // to null.
                            case Disconnected:
                                isConnection = false;

                                if (mOnConnectionListener != null) {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mOnConnectionListener.onDisconnected();
                                        }
                                    });
                                }
                                break;

                            default:
                        }
                    }

                };
        try {
            // The proxy is created before Start(), so the handler registered below is in place
            // before any message can arrive.
            hub = con.CreateHubProxy("meetingHubMini");
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }
        hub.On("appendMeetingComment", new HubOnDataCallback() {
            @Override
            public void OnReceived(JSONArray args) {
                try {
                    // Only the first argument is read, as a JSON object, and Gson maps it to
                    // HubMessage before the length check; parse failures end in the catch below.
                    String mString = args.getJSONObject(0).toString();
                    final HubMessage mHubMessage = new Gson().fromJson(mString, HubMessage.class);
                    // Payloads of 20 characters or fewer are dropped; for example "{}" (length 2)
                    // is never delivered.
                    if (!TextUtils.isEmpty(mString) && mString.length() > 20) {
                        // Delivery goes to the MessageManage listeners.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // a comment still on its way when destroy() ran finds no MessageManage
                                CopyOnWriteArrayList<OnHubMessageListener> copyOnWriteArrayList = getMessageManage() == null ? null : getMessageManage().getCopyOnWriteArrayList();
                                if (copyOnWriteArrayList != null) {
                                    // Iterating a CopyOnWriteArrayList walks a snapshot, so a
                                    // listener can remove itself during delivery without a
                                    // ConcurrentModificationException.
                                    for (OnHubMessageListener mOnHubMessageListener : copyOnWriteArrayList) {
                                        mOnHubMessageListener.onMessage(mHubMessage);
                                    }
                                }
                            }
                        });
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Start() comes last, after the proxy and the comment handler are set up.
        con.Start();
    }

    public MessageManage getMessageManage() {
        return mMessageManage;
    }

    public boolean isConnection() {
        return isConnection;
    }

    /**
     * Subclasses that override destroy() must call super.destroy(); con is dereferenced, so
     * connect() has to have run first.
     */
    @CallSuper
    public void destroy() {
        con.Stop();
        // 未连接成功时 mMessageManage 为空
        if (mMessageManage != null) {
            mMessageManage.clearHubMessageListener();
        }
        isConnection = false;
        // Until the next Connected transition, getMessageManage() returns null and sending needs a
        // null check.
        mMessageManage = null;
    }

}
