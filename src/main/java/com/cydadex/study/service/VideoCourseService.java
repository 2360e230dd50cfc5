/*
 * Posts a course item id, wrapped under "Params", to the server to look up its video id. The
 * request is asynchronous, so checkVideo returns before any callback runs.
 */
package com.cydadex.study.service;

import android.app.Activity;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.cydadex.library.utils.ToastUtils;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;

import java.util.Map;

import okhttp3.Request;

public class VideoCourseService {

    public static void checkVideo(Activity activity, String coursetippyguid){
        Map<String,String> params = new ArrayMap<>();
        params.put("Params",coursetippyguid);
        HttpRequest.getInstance().postRequest("http://www.study-service.example/WisdomXNBuildingServicesTwo/api/AliVideoCallback/GetCourseAliVideoId", params, new RequestCallBack<String>() {
            @Override
            public void onResponse(String response) {

                if (TextUtils.isEmpty(response)){

                }
            }

            @Override
            public void onError(Request request, HttpException error) {
                super.onError(request, error);
                // If the request fails, the base error handling runs first and then a
                // playback-error toast is shown.
                ToastUtils.showToast("播放出错!");
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }
}
