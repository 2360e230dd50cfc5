/*
 * Changes the user's password through one POST, which sends both passwords as MD5 digests along
 * with the user guid and the app version. The outcome goes to a PasswordChangeCallBack. A busy
 * flag keeps a second call from starting while a request is pending.
 */
package com.ixmelio.information.viewmodel;

import android.util.Log;

import com.cydadex.library.safety.MD5Utils;
import com.cydadex.library.utils.StringUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;
import com.ixmelio.information.viewmodel.callbacks.PasswordChangeCallBack;

import okhttp3.Request;

public class PasswordChangeViewModel extends ViewModel<PasswordChangeCallBack> {
    private boolean isUpIng = false;

    public void changePassword(String oldPassword, String newPassword, String userGuid) {
        // While a request is pending, a repeat call returns at once. The flag is reset in
        // onResponse, onError and onComplete, so the next call after any of them goes ahead.
        if (isUpIng) return;
        isUpIng = true;
        // This clears the inherited params field; from the declaration below onward, the local
        // RequestParams shadows that name.
        params.clear();
        String curVersion = StringUtils.getAppVersionName(application);
        Log.e("main", "---请求参数--："+userGuid);
        RequestParams params = RequestParams.getNewRequestParams();
        sParams.put("OldPWD", MD5Utils.toMD5(oldPassword));
        sParams.put("NewPWD", MD5Utils.toMD5(newPassword));
        sParams.put("UserGuid", userGuid);
        sParams.put("tci_id", "1");
        sParams.put("appVersion", curVersion);
        params.setParams(sParams);
        HttpRequest.getInstance().postRequest("http://www.party-building.example/WisdomXNBuildingServicesTwo/api/SysUserManager/UpdatePWD", params, new RequestCallBack<String>() {
            @Override
            public void onResponse(String result) {
                isUpIng = false;
                Log.e("main", "---请求结果--suc："+result);
                if (getOnViewModelCallback() != null) getOnViewModelCallback().onSuccess("111");

            }

            @Override
            public void onError(Request request, HttpException e) {
                isUpIng = false;
                Log.e("main", "---请求结果--err："+e.getMessage());
                // The listener gets the error message before the default error handling runs.
                if (getOnViewModelCallback() != null) getOnViewModelCallback().onFailer(e.getMessage());
                super.onError(request, e);
            }

            @Override
            public void onComplete() {
                isUpIng = false;
                super.onComplete();
            }
        });
    }

}
