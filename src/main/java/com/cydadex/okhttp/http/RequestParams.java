package com.cydadex.okhttp.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Body of a paged POST: the fields of its map plus "pageIndex" (from 1) and "pageSize".
 */
public class RequestParams {
    private Map<String, ?> params;
    private int pageIndex = 1;
    private int pageSize = 10;

    public static RequestParams getNewRequestParams() {
        return new RequestParams();
    }

    /**
     * Keeps the caller's map; it is read when the request is sent.
     */
    public void setParams(Map<String, ?> map) {
        params = map;
    }

    public void setQueryParam(Map<String, ?> map) {
        setParams(map);
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        if (params != null) {
            map.putAll(params);
        }
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        return map;
    }
}
