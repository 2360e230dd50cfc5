/*
 * Binds a phone number in two steps that must run in order. getVerificationCode posts the number,
 * keeps the returned codeId and notifies the callback. The user's code is then set with
 * setVerificationCode, and bindingPhone posts the number, codeId and code together. Each request
 * shows a progress dialog on the top activity and shows the error message as a toast. The sParams
 * map inherited from ViewModel is cleared before each request.
 */
package com.ixmelio.information.viewmodel;

import com.cydadex.library.application.AppManager;
import com.cydadex.library.dialogs.AppProgressDialog;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;

import okhttp3.Request;

/**
 * 绑定手机号
 */
public class BundlePhoneViewModel extends ViewModel<BundlePhoneCallBacks> {

    /**
     * The id returned by the code request. It stays null until getVerificationCode succeeds, and
     * bindingPhone sends whatever it holds.
     */
    private String codeId = null;
    private String verificationCode = null;
    private String phoneNumber = null;

    public BundlePhoneViewModel(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    /**
     * 获取验证码
     */
    public void getVerificationCode(String phoneNumber) {
        // This replaces the number given to the constructor, so bindingPhone sends the number the
        // code was requested for.
        this.phoneNumber = phoneNumber;
        AppProgressDialog.showDialog(AppManager.getInstance().getTopActivity(), "提交中...");
        sParams.clear();
        sParams.put("phoneNumber", phoneNumber);
        HttpRequest.getInstance().postRequest("http://www.party-portal.example/api/services/app/User/SendPhoneVierifCodeForApp", sParams,
                new RequestCallBack<String>() {

                    @Override
                    public void onResponse(String result) {
                        if (getOnViewModelCallback() != null) {
                            // codeId is saved only when a callback is set; without one, the
                            // returned id is dropped.
                            codeId = result;
                            ToastUtils.showToast("短信验证码已发送!");
                            getOnViewModelCallback().onGetVerificationCodeSuccess();
                        }
                    }

                    @Override
                    public void onError(Request request, HttpException e) {
                        super.onError(request, e);
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The dialog is closed here, not in onResponse or onError.
                        AppProgressDialog.onDismiss();
                    }
                });
    }

    /**
     * 绑定手机号
     */
    public void bindingPhone() {
        AppProgressDialog.showDialog(AppManager.getInstance().getTopActivity(), "绑定中...");
        // Clearing first drops the entry from the earlier request before the three binding fields
        // are added.
        sParams.clear();
        sParams.put("phoneNumber", phoneNumber);
        sParams.put("codeId", codeId);
        sParams.put("code", verificationCode);
        HttpRequest.getInstance().postRequest("http://www.party-portal.example/api/services/app/User/PhoneNumberConfirmedForApp", sParams,
                new RequestCallBack<String>() {

                    @Override
                    public void onResponse(String result) {
                        if (getOnViewModelCallback() != null) {
                            getOnViewModelCallback().onBindingPhoneNumSuccess();
                        }
                    }

                    @Override
                    public void onError(Request request, HttpException e) {
                        super.onError(request, e);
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
