package com.cydadex.okhttp.http;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Context of the HTTP layer and the header groups sent with every request (e.g. the group "News"
 * holding Authorization once a user is logged in).
 */
public class HttpLib {
    private static Context mContext;
    private static final Map<String, Map<String, String>> mHeaderGroups = new LinkedHashMap<>();

    public static void init(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return mContext;
    }

    public static synchronized void addHttpHeaderValues(String group, Map<String, String> values) {
        mHeaderGroups.put(group, new LinkedHashMap<>(values));
    }

    public static synchronized void clearHttpHeader() {
        mHeaderGroups.clear();
    }

    /**
     * All groups merged; a later group wins on the same header name.
     */
    public static synchronized Map<String, String> getHttpHeaders() {
        Map<String, String> headers = new LinkedHashMap<>();
        for (Map<String, String> group : mHeaderGroups.values()) {
            headers.putAll(group);
        }
        return headers;
    }
}
