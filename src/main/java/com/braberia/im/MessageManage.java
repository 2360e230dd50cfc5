/*
 * Wraps a hub proxy to send chat calls and holds the listeners that LiveImManage feeds with
 * incoming comments. Senders call sendMessage with an enum whose constant name is the hub method,
 * and the result callback ignores the outcome. The listener list is copy-on-write, so it can be
 * changed while delivery iterates it.
 */
package com.braberia.im;

import android.text.TextUtils;

import com.braberia.im.receive.OnHubMessageListener;
import com.zsoft.signala.hubs.HubInvokeCallback;
import com.zsoft.signala.hubs.IHubProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageManage {

    private IHubProxy mHubProxy;
    private MessageManage() {
    }

    /**
     * Copy-on-write, so add and remove calls are safe during the iteration in LiveImManage.
     */
    private  CopyOnWriteArrayList<OnHubMessageListener> copyOnWriteArrayList;

    /**
     * Package-private, so instances come from inside com.braberia.im, such as LiveImManage on
     * connect.
     */
    MessageManage(IHubProxy mHubProxy) {
        this.mHubProxy=mHubProxy;
        copyOnWriteArrayList = new CopyOnWriteArrayList<OnHubMessageListener>();
    }

    public void addHubMessageListener(OnHubMessageListener mHubMessageListener) {
        copyOnWriteArrayList.add(mHubMessageListener);
    }

    public void clearHubMessageListener() {
        copyOnWriteArrayList.clear();
    }

    public void removeHubMessageListener(OnHubMessageListener mHubMessageListener) {
        copyOnWriteArrayList.remove(mHubMessageListener);
    }

    /**
     * Returns the live list itself, so changes made through it affect delivery.
     */
    public CopyOnWriteArrayList<OnHubMessageListener> getCopyOnWriteArrayList() {
        return copyOnWriteArrayList;
    }

    //发送消息（参数类型，传参1，传参2）
    public void sendMessage(MessageSendType mType, String mParameter1, String mParameter2) {
        try {
            List<Object> mList = new ArrayList<>();
            // An empty or null second parameter sends one argument: ("a", "") sends ["a"], while
            // ("a", "b") sends ["a", "b"]. The first parameter is always added, even if null.
            if (!TextUtils.isEmpty(mParameter2)) {
                mList.add(mParameter1);
                mList.add(mParameter2);
            } else {
                mList.add(mParameter1);
            }
            // The hub method name is the enum constant name, e.g. "publishComment"; the numeric
            // type is not sent.
            mHubProxy.Invoke((mType.name()), mList, callback);
        } catch (Exception ex) {
            System.out.print("");
        }
    }

    public enum MessageSendType {
        publishComment(0),//普通发送
        addGroup(1),//将自己链接分组
        PublishCommentNew(3);//发送高亮和禁言


        int type;

        public int getType() {
            return type;
        }

        MessageSendType(int type) {
            this.type = type;
        }
    }

    public enum MessageReceiveType {
        RecvOnlineCount(0),//接受链接数
        RecvMessage(1),//接收普通消息
        RecvEnableInteraction(2);//是否禁言

        int type;

        public int getType() {
            return type;
        }

        MessageReceiveType(int type) {
            this.type = type;
        }
    }

    /**
     * One callback is shared by every invoke; both success and error results are discarded.
     */
    HubInvokeCallback callback = new HubInvokeCallback() {

        @Override
        public void OnResult(boolean succeeded, String response) {
            System.out.print("");
        }

        @Override
        public void OnError(Exception ex) {
            System.out.print("");
        }
    };


}
