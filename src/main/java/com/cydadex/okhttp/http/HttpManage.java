/*
 * Lazy singleton: get() creates the instance on its first call under the class lock, and the
 * private constructor builds the client once with 30 s connect and read timeouts and a 60 s write
 * timeout.
 */
package com.cydadex.okhttp.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttpClient all requests and downloads share.
 */
public class HttpManage {
    private static HttpManage mHttpManage;
    private final OkHttpClient mOkHttpClient;

    private HttpManage() {
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized HttpManage get() {
        if (mHttpManage == null) {
            mHttpManage = new HttpManage();
        }
        return mHttpManage;
    }

    public OkHttpClient getOkhttp() {
        return mOkHttpClient;
    }
}
