/*
 * Generic callback that receives either a result of type T or an error message.
 */
package com.cydadex.library.interfaces;

public interface AppCallBack<T> {
    void callback(T data);
    void onError(String msg);
}
