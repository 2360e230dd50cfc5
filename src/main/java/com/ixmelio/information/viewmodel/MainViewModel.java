/*
 * Backs the main screen with three separate server calls whose results go to a
 * MainViewModelCallBacks listener. getMessage fetches the unread message count and reports zero
 * for a signed-out user without asking the server. meetingQian records a conference check-in with
 * coordinates, and meetingBao registers for a conference. Each response handler checks that a
 * callback is attached before calling it.
 */
package com.ixmelio.information.viewmodel;

import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.service.BaseDataManage;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;
import com.ixmelio.information.viewmodel.callbacks.MainViewModelCallBacks;

import okhttp3.Request;

public class MainViewModel extends ViewModel<MainViewModelCallBacks> {

    @Override
    public void init() {
        BaseDataManage.get().init();
    }

    /**
     * 获取消息数量
     */
    public void getMessage() {
        // With no signed-in user there is no userGuid to send, so the count is reported as zero at
        // once. This branch does not check for a callback, so one must already be attached.
        if (!UserManage.getInstance().isLogin()) {
            getOnViewModelCallback().onMessages(0);
            return;
        }
        RequestParams params = RequestParams.getNewRequestParams();
        params.setPageIndex(1);
        // userGuid goes into the inherited sParams map, which is then attached to the fresh
        // RequestParams together with page index 1.
        sParams.put("userGuid", UserManage.getInstance().getUserInfo().getUserGuid());
        params.setParams(sParams);
        HttpRequest.getInstance().postRequest("http://www.party-building.example/WisdomXNBuildingServicesTwo/api/PushMessage/GetUserNoReadCount", params, new RequestCallBack<Integer>(true) {
            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onResponse(Integer result) {
                // A null body is dropped, so the view keeps whatever count it showed before.
                if (getOnViewModelCallback() != null && result != null) {
                    getOnViewModelCallback().onMessages(result);
                }
            }
        });
    }

    //参会签到
    public void meetingQian(final String codeId, String latitude, String longitude) {
        // The conference id, latitude and longitude are sent as the strings passed in. codeId is
        // final so the response handler can hand it back through checkMeetingState.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.clear();
        params.put("ConferenceId", codeId);
        params.put("Latitude", latitude);
        params.put("Longitude", longitude);

        HttpRequest.getInstance().postRequest("http://www.party-building.example/WisdomXNBuildingServices/api/ConferenceCheckIn/CreateConferenceCheckInUser", params, new RequestCallBack<String>() {
            @Override
            public void onResponse(String result) {

                Log.i("X5", "-------------  " + result);
                if (getOnViewModelCallback() != null) {
                    getOnViewModelCallback().checkMeetingState(codeId);
                }
            }

            @Override
            public void onError(Request request, HttpException e) {
                Log.e("X5", "-------onError------  " + e.getMessage());
                // A toast appears only for error code 0 while a callback is attached; any other
                // code is only logged.
                if (getOnViewModelCallback() != null && e.getCode() == 0) {
                    ToastUtils.showToast(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }


    //参会报名
    public void meetingBao(String codeId) {

        // Only the conference id is sent. On success the view is told to re-check its registration
        // state through checkBaoState, and nothing from the response body is passed on.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.clear();
        params.put("ConferenceId", codeId);

        HttpRequest.getInstance().postRequest("http://www.party-building.example/WisdomXNBuildingServices/api/ConferenceCheckIn/BaoMingConferenceCheckInUser", params, new RequestCallBack<String>() {
            @Override
            public void onResponse(String result) {

                Log.i("X5", "------报名-------  " + result);
                if (getOnViewModelCallback() != null) {
                    getOnViewModelCallback().checkBaoState();
                }
            }

            @Override
            public void onError(Request request, HttpException e) {
                Log.e("X5", "-------onError------  " + e.getMessage());
                if (getOnViewModelCallback() != null && e.getCode() == 0) {
                    ToastUtils.showToast(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }
}
