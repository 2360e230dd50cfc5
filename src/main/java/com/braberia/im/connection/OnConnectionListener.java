/*
 * Connection lifecycle callbacks for connect, disconnect, and connection errors passed as
 * exceptions.
 */
package com.braberia.im.connection;

/**
 * 连接监听
 *
 */
public interface OnConnectionListener {
    void onConnected();

    void onDisconnected();

    /**
     * 连接异常（不是token错误）
     * @param t
     */
    void onError(Exception t);
}
