/*
 * Submits a password change with a PUT request. A progress dialog on the top activity covers the
 * wait, and success is reported to the raw view-model callback.
 */
package com.ixmelio.information.viewmodel;

import com.cydadex.library.application.AppManager;
import com.cydadex.library.dialogs.AppProgressDialog;
import com.cydadex.library.safety.MD5Utils;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;

import okhttp3.Request;

public class ModifyPasswordViewModel extends ViewModel {

    //修改密码
    public void submie(String oldPassword, final String newPassword) {
        // The dialog shown here is closed in onComplete, not in onResponse or onError.
        AppProgressDialog.showDialog(AppManager.getInstance().getTopActivity(), "");
        // The old password is sent as its MD5 digest under oldPassword. Both values go into the
        // inherited sParams map.
        sParams.put("oldPassword", MD5Utils.toMD5(oldPassword));
        sParams.put("newPassword", newPassword);
        HttpRequest.getInstance().putRequest("http://www.party-building.example/api/services/app/User/UpdatePasswordForApp", sParams, new RequestCallBack<String>() {
            @Override
            public void onResponse(String result) {

                if (getOnViewModelCallback() != null) {
                    getOnViewModelCallback().onSuccess();
                }
            }

            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                // A failure is shown only as a toast of the error message; the callback is not
                // told.
                ToastUtils.showToast(e.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                AppProgressDialog.onDismiss();
            }
        });
    }
}
