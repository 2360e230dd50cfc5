package com.zalranex.dangjiang.xiningzhihuidangjian.listener;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Base of the answer listeners of HttpUtil: a Handler on the main thread, so the request thread
 * sends the answer as a message and onSuccess/onFailure run on the main thread.
 * Message what 0 = success {statusCode, body}, what 1 = failure {statusCode, content, error}.
 */
public abstract class HttpResponseListener extends Handler {

    public HttpResponseListener() {
        super(Looper.getMainLooper());
    }

    public void onFailure(int statusCode, String content, Throwable error) {
    }

    public void sendFailureMessage(int statusCode, String content, Throwable error) {
        sendMessage(obtainMessage(1, new Object[]{statusCode, content, error}));
    }

    @Override
    public void handleMessage(Message msg) {
        Object[] r = (Object[]) msg.obj;
        if (msg.what == 1) {
            onFailure((Integer) r[0], (String) r[1], (Throwable) r[2]);
        } else if (this instanceof StringHttpResponseListener) {
            ((StringHttpResponseListener) this).onSuccess((Integer) r[0], (String) r[1]);
        } else if (this instanceof BinaryHttpResponseListener) {
            ((BinaryHttpResponseListener) this).onSuccess((Integer) r[0], (byte[]) r[1]);
        }
    }
}
