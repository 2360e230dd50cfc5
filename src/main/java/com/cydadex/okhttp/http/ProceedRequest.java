/*
 * Base for request classes: it turns reply text into callback calls and posts each callback to the
 * main thread through a Handler on the main looper. parseJsonOrCallBack decides success or failure
 * from the reply and passes the outcome to sendSuccessMessage or sendErrorMessage.
 */
package com.cydadex.okhttp.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.cache.CacheManage;

import okhttp3.Request;

import org.json.JSONObject;

/**
 * 请求的基类
 *
 */
class ProceedRequest {
    private CacheManage mCacheManage;
    private Handler handler;


    public ProceedRequest() {
        mCacheManage = null;
        handler = new Handler(Looper.getMainLooper());
        mCacheManage = CacheManage.getCacheManage();
    }


    public CacheManage getCache() {
        return mCacheManage;
    }


    <T> void parseJsonOrCallBack(final String result, final RequestCallBack<T> callBack, final Request request) {
        // HttpString callbacks get the raw text with a total of 0. Any other reply must be JSON
        // with a Flag field. Example: {"Flag":1,"SumCount":5,"Data":...} delivers the decoded Data
        // and a total of 5, while {"Flag":0,"Msg":"x"} becomes an HttpException with message x and
        // code 0. Any parse or Gson failure becomes code -1.
        try {
            int flag = 0;
            int sumCount = 0;
            if (callBack.mType == HttpString.class) {
                callBack.dissmissDialog();
                sendSuccessMessage(HttpString.getNewInstance().setStr(result), 0, callBack);
                return;
            }
            JSONObject mJSONObjects = new JSONObject(result);
            flag = mJSONObjects.getInt("Flag");
            // A missing or null SumCount leaves the total at 0.
            if (!mJSONObjects.isNull("SumCount")) {
                sumCount = mJSONObjects.getInt("SumCount");
            }
            if (flag == 1) {
                //正常
                //回调关闭进度条
                if (callBack != null) {
                    callBack.dissmissDialog();
                    String jsonStr = mJSONObjects.getString("Data");
                    // String targets receive the Data text as it is; every other type, generic
                    // ones included, goes through Gson using the captured mType.
                    if (callBack.mType == String.class) {
                        sendSuccessMessage((T) jsonStr, sumCount, callBack);
                    } else {
                        Gson gson = new GsonBuilder().create();
                        T resk = gson.fromJson(jsonStr, callBack.mType);
                        sendSuccessMessage(resk, sumCount, callBack);
                    }
                }
            } else {//异常处理
                //回调关闭进度条
                String errMsg = mJSONObjects.getString("Msg");
                sendErrorMessage(request, new HttpException(errMsg, flag), callBack);
            }
        } catch (Exception e) {
            Log.i("nnn", "OkPutRequest" + e);
            sendErrorMessage(request, new HttpException(e.getMessage(), -1), callBack);
        }
    }


    <T> void sendSuccessMessage(final T item, final int SumCount, final RequestCallBack<T> callBack) {
        // On the main thread the calls run in this order: onResponse, onListTotalNum, then
        // onComplete.
        handler.post(new Runnable() {

            @Override
            public void run() {
                callBack.onResponse(item);
                callBack.onListTotalNum(SumCount);
                callBack.onComplete();
            }
        });
    }

    void sendErrorMessage(final Request request, final HttpException httpException, final RequestCallBack<?> callBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // With no callback the error is dropped.
                if (callBack != null) {
                    callBack.dissmissDialog();
                    callBack.onError(request, httpException);
                    callBack.onComplete();
                }
            }
        });

    }
}
