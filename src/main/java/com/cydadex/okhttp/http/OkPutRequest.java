/*
 * Sends a prepared request asynchronously through OkHttp and hands the reply to the parsing and
 * callback helpers inherited from ProceedRequest. The dialog hook runs before the call is
 * enqueued. OkHttp then calls back on a background thread, and the parent class posts results to
 * the main thread. A 200 reply is parsed and, for caching callbacks, stored under the URL and the
 * request body text. On a network failure a cached reply is tried before the error is reported.
 */
package com.cydadex.okhttp.http;

import android.util.Log;

import com.cydadex.okhttp.R;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.cache.CacheManage;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

/**
 * okhttp的请求
 *
 */
class OkPutRequest extends ProceedRequest {

    public <T> void execute(final RequestCallBack<T> callBack, final Request request) {


        if (callBack != null) {
            callBack.showDialog();
        }
        HttpManage.get().getOkhttp().newCall(request).enqueue(new Callback() {

            @Override
            public void onResponse(Call call, final Response response) throws IOException {

                Log.i("nnn", "请求完成");
                // The body can be consumed only once, so it is read into a string first. A 201
                // reply fails the second test, so it is parsed but not cached.
                final String result = response.body().string();
                if (response.isSuccessful() && response.code() == 200) {
                    //正常返回
                    parseJsonOrCallBack(result, callBack, call.request());
                    if (callBack != null && callBack.isCache()) {

                        // A request without a body contributes an empty string to the cache entry.
                        Buffer buffer = new Buffer();
                        if (request.body() != null) request.body().writeTo(buffer);
                        String requestBody = buffer.readUtf8();

                        CacheManage cacheManage = getCache();
                        cacheManage.put(request.url().toString(), requestBody, result);
                    }
                } else {
                    parseJsonOrCallBack(result, callBack, call.request());
                }


            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A cached reply of the same request answers when the server can't be reached.
                String cached = callBack != null && callBack.isCache() ? getCache().get(request) : null;
                if (cached != null) {
                    parseJsonOrCallBack(cached, callBack, call.request());
                    return;
                }
                sendErrorMessage(call.request(), new HttpException(HttpLib.getContext().getString(R.string.net_error), -1), callBack);
            }
        });
    }

}
