/*
 * Base callback that records, at construction, the concrete type its subclass binds T to, so the
 * parser can choose raw text, String or Gson decoding. Every hook except onResponse defaults to
 * doing nothing.
 */
package com.cydadex.okhttp.http;

import com.cydadex.okhttp.exceptions.HttpException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;

/**
 * okHttp一样的回调定义
 */
public abstract class RequestCallBack<T> {
    private volatile boolean showDialog = false;

    public Type mType;
    private boolean isCache = false;

    public RequestCallBack(boolean isCache) {
        this.isCache = isCache;
        //getClass() 是当前类或子类的 class
        mType = getSuperclassTypeParameter(getClass());
    }

    public RequestCallBack() {
        this(false);
    }

    public boolean isCache() {
        return isCache;
    }

    /**
     * Reads the first type argument of the immediate generic superclass: new
     * RequestCallBack<List<Foo>>(){} gives List<Foo>. A subclass that extends it without a type
     * argument throws.
     */
    public static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing parameter type.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return parameterized.getActualTypeArguments()[0];
    }

    public abstract void onResponse(T t);

    public void onError(Request request, HttpException e) {
    }

    public void onComplete() {
    }

    public void showDialog() {
        boolean show = showDialog;
    }

    public void dissmissDialog() {
    }

    public void onListTotalNum(int num) {
    }
}
