/*
 * Decides at start-up whether a user can go on with face login or must use account login. A stored
 * face user guid triggers a status query. Status "1" passes the returned UserInfo to
 * onAccountUserInfo, while any other status, a request error or a missing guid leads to
 * onAccountLogin.
 */
package com.ixmelio.information.viewmodel;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.cydadex.library.account.UserInfo;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;
import com.ixmelio.information.viewmodel.callbacks.FaceLoginInfoViewModelCallBacks;

import okhttp3.Request;

public class FaceLoginInfoViewModel extends ViewModel<FaceLoginInfoViewModelCallBacks> {

    @Override
    public void init() {
        getFaceGatherState();
    }

    private void getFaceGatherState() {
        // With no stored guid there is nothing to look up, so account login is chosen right away.
        if (!TextUtils.isEmpty(FileUtils.getFaceUserGuid())) {
            RequestParams mRequestParams = RequestParams.getNewRequestParams();
            // A local ArrayMap is used instead of the inherited maps, so the request carries only
            // the guid.
            ArrayMap params = new ArrayMap<>();
            params.put("userGuid", FileUtils.getFaceUserGuid());
            mRequestParams.setParams(params);
            HttpRequest.getInstance().postRequest("http://www.portal.example/WisdomXNBuildingServicesTwo/api/AliFaceRecognition/GetUserFaceStatus", mRequestParams, new RequestCallBack<UserInfo>() {
                @Override
                public void onResponse(UserInfo mInfo) {
                    if (getOnViewModelCallback() != null && mInfo != null) {
                        // Only the exact string "1" counts as enrolled; null, empty or any other
                        // value such as "0" falls through to account login.
                        if (!TextUtils.isEmpty(mInfo.getAccountFaceStatus()) && mInfo.getAccountFaceStatus().equals("1")) {
                            getOnViewModelCallback().onAccountUserInfo(mInfo);
                        } else {
                            getOnViewModelCallback().onAccountLogin();
                        }
                    }
                }

                @Override
                public void onError(Request request, HttpException e) {
                    // An error also falls back to account login, so the user can still sign in.
                    super.onError(request, e);
                    if (getOnViewModelCallback() != null) {
                        getOnViewModelCallback().onAccountLogin();
                    }
                }
            });
        } else {
            // This branch runs synchronously inside init, so the callback has to be attached
            // before init is called.
            getOnViewModelCallback().onAccountLogin();
        }
    }
}
