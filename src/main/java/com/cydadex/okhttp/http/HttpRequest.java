/*
 * Each public method turns a URL and parameters into a Request.Builder through newBuilder, which
 * rejects unparseable URLs and copies the merged map from HttpLib.getHttpHeaders, then attaches a
 * body and passes the builder to execute. execute makes a new OkPutRequest for each call and
 * either sends the built request or, for a null builder, reports an HttpException with code -1.
 * Headers are read when the builder is made, so a header group added later affects only later
 * requests.
 */
package com.cydadex.okhttp.http;

import com.cydadex.okhttp.exceptions.HttpException;
import com.google.gson.Gson;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds the app's requests and runs them through OkPutRequest: POST/PUT send the map as a JSON
 * object, GET sends it as query parameters, postFileRequest sends multipart form data. Every
 * request carries the headers of HttpLib's header groups.
 */
public class HttpRequest {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static HttpRequest mHttpRequest;

    /**
     * Created on first call under the class lock; the instance itself holds no fields.
     */
    public static synchronized HttpRequest getInstance() {
        if (mHttpRequest == null) {
            mHttpRequest = new HttpRequest();
        }
        return mHttpRequest;
    }

    public <T> void getRequest(String url, Map<String, ?> params, RequestCallBack<T> callBack) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // HttpUrl.parse returns null for text it cannot read as an http or https URL; the null
        // builder makes execute report the failure instead of throwing.
        if (httpUrl == null) {
            execute(callBack, null, url);
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // Null values are skipped rather than sent as text, and others go through
                // String.valueOf: params {page=1, key=null} add only page=1 to the query.
                if (entry.getValue() != null) {
                    builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        execute(callBack, newBuilder(builder.build().toString()), url);
    }

    public <T> void postRequest(String url, RequestParams params, RequestCallBack<T> callBack) {
        // A null RequestParams becomes a null map, which jsonBody turns into an empty JSON object
        // {}.
        postRequest(url, params == null ? null : params.toMap(), callBack);
    }

    public <T> void postRequest(String url, Map<String, ?> params, RequestCallBack<T> callBack) {
        Request.Builder builder = newBuilder(url);
        if (builder != null) builder.post(jsonBody(params));
        execute(callBack, builder, url);
    }

    public <T> void putRequest(String url, Map<String, ?> params, RequestCallBack<T> callBack) {
        Request.Builder builder = newBuilder(url);
        if (builder != null) builder.put(jsonBody(params));
        execute(callBack, builder, url);
    }

    /**
     * File values become file parts, every other value a text field.
     */
    public <T> void postFileRequest(String url, Map<String, ?> params, RequestCallBack<T> callBack) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Stays true until at least one non-null value has been added as a part.
        boolean empty = true;
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof File) {
                    File file = (File) value;
                    // The content type is guessed from the file name; when none is known,
                    // application/octet-stream is used.
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    body.addFormDataPart(entry.getKey(), file.getName(),
                            RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
                    empty = false;
                } else if (value != null) {
                    body.addFormDataPart(entry.getKey(), String.valueOf(value));
                    empty = false;
                }
            }
        }
        // MultipartBody.Builder.build throws when no part was added, so an empty or all-null map
        // gets one blank field to keep the body buildable.
        if (empty) body.addFormDataPart("", "");
        Request.Builder builder = newBuilder(url);
        if (builder != null) builder.post(body.build());
        execute(callBack, builder, url);
    }

    private static RequestBody jsonBody(Map<String, ?> params) {
        Map<String, Object> map = new LinkedHashMap<>();
        if (params != null) map.putAll(params);
        return RequestBody.create(JSON, new Gson().toJson(map));
    }

    private static Request.Builder newBuilder(String url) {
        // A null or unparseable URL yields null, which every caller hands to execute as the error
        // case.
        if (url == null || HttpUrl.parse(url) == null) return null;
        Request.Builder builder = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : HttpLib.getHttpHeaders().entrySet()) {
            // Headers with null values are skipped; header() replaces any earlier value of the
            // same name.
            if (header.getValue() != null) builder.header(header.getKey(), header.getValue());
        }
        return builder;
    }

    /**
     * A URL OkHttp cannot take is reported like a failed request.
     */
    private static <T> void execute(RequestCallBack<T> callBack, Request.Builder builder, String url) {
        OkPutRequest okPutRequest = new OkPutRequest();
        if (builder == null) {
            // Code -1 marks a failure that never reached the network; null goes in the first
            // argument since no request was built.
            okPutRequest.sendErrorMessage(null, new HttpException("bad url: " + url, -1), callBack);
            return;
        }
        okPutRequest.execute(callBack, builder.build());
    }
}
