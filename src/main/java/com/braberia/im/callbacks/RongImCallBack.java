/*
 * Generic callback contract in which each method chooses its own type T for every call.
 */
package com.braberia.im.callbacks;

public interface RongImCallBack {
    <T> void callback(T t);
    <T> void onError(T t);
    <T> void callback2(T t,T t2);
}
