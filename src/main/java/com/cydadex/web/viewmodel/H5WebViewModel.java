/*
 * View model for the H5 web screen. It holds a URL and posts two conference requests, check-in and
 * registration, through the shared HttpRequest. Each method builds a form map, posts it, and on a
 * response calls the matching H5WebViewModelCallBacks hook if a callback is attached. On error it
 * shows a toast only when a callback exists and the error code is 0.
 */
package com.cydadex.web.viewmodel;

import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.web.viewmodel.callbacks.H5WebViewModelCallBacks;

import okhttp3.Request;

public class H5WebViewModel extends ViewModel<H5WebViewModelCallBacks> {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 会议签到
     */
    public void meetingQian(String conferenceId, String latitude, String longitude) {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.clear();
        // The map keys are the posted form field names.
        arrayMap.put("ConferenceId", conferenceId);
        arrayMap.put("Latitude", latitude);
        arrayMap.put("Longitude", longitude);
        HttpRequest.getInstance().postRequest("http://www.meeting-service.example/BuildingServices/api/ConferenceCheckIn/CreateConferenceCheckInUser", arrayMap, new RequestCallBack<String>() {
            @Override
            public void onResponse(String result) {
                // The result string is not read: any response reports check-in state "1".
                if (getOnViewModelCallback() != null) {
                    getOnViewModelCallback().checkMeetingState("1");
                }
            }

            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                if (getOnViewModelCallback() != null) {
                    // Only error code 0 shows a toast, and only while a callback is attached;
                    // other codes show nothing here.
                    if (e.getCode() == 0) {
                        ToastUtils.showToast(e.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * 会议报名
     */
    public void meetingBao(String conferenceId) {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.clear();
        arrayMap.put("ConferenceId", conferenceId);
        HttpRequest.getInstance().postRequest("http://www.meeting-service.example/BuildingServices/api/ConferenceCheckIn/BaoMingConferenceCheckInUser", arrayMap, new RequestCallBack<String>() {
            @Override
            public void onResponse(String result) {
                // The raw registration response is logged under the tag "X5".
                Log.i("X5", "------报名-------  " + result);
                if (getOnViewModelCallback() != null) {
                    // checkBaoState takes no argument, so the response reaches the view only
                    // through the log.
                    getOnViewModelCallback().checkBaoState();
                }
            }

            @Override
            public void onError(Request request, HttpException e) {
                Log.e("X5", "-------onError------  " + e.getMessage());
                if (getOnViewModelCallback() != null) {
                    if (e.getCode() == 0) {
                        ToastUtils.showToast(e.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * No setup is needed; init has an empty body.
     */
    @Override
    public void init() {

    }
}
