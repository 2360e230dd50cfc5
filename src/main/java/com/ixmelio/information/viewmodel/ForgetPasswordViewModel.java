/*
 * Runs a two-step password reset: request an SMS code for a phone number, then submit the new
 * password with that code. getVerificationCode stores the phone number and the code id the server
 * returns, and setVerificationCode stores what the user typed. resetPassword sends all four
 * values, so the calls must happen in that order or null fields are sent. Both requests show a
 * progress dialog on the top activity, dismiss it on completion and toast the error message on
 * failure.
 */
package com.ixmelio.information.viewmodel;

import com.cydadex.library.application.AppManager;
import com.cydadex.library.dialogs.AppProgressDialog;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.ixmelio.information.viewmodel.callbacks.ForgetPasswordViewModelCallBacks;

import okhttp3.Request;

public class ForgetPasswordViewModel extends ViewModel<ForgetPasswordViewModelCallBacks> {
    /**
     * Server-issued id for the SMS code that was sent, returned to the server with the code in
     * resetPassword.
     */
    private String codeId = null;
    private String verificationCode = null;
    private String phoneNumber = null;

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void getVerificationCode(final String mPhoneNumber) {
        // Saved so resetPassword sends the same number the code was requested for.
        phoneNumber = mPhoneNumber;
        AppProgressDialog.showDialog(AppManager.getInstance().getTopActivity(), "提交中...");
        // Written into the inherited sParams map, which resetPassword later fills with its own
        // four keys.
        sParams.put("phoneNumber", mPhoneNumber);
        HttpRequest.getInstance().postRequest("http://www.portal.example/api/services/app/User/SendPhoneVierifCodeForApp", sParams, new RequestCallBack<String>() {
            @Override
            public void onResponse(String mCodeId) {
                if (getOnViewModelCallback() != null) {
                    // The code id is stored only while a callback is attached; otherwise the
                    // response is discarded and codeId stays as it was.
                    codeId = mCodeId;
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
                // The dialog opened at the start of this call is closed here at completion.
                AppProgressDialog.onDismiss();
            }
        });
    }

    public void resetPassword(String newPassword) {
        AppProgressDialog.showDialog(AppManager.getInstance().getTopActivity(), "提交中...");
        sParams.put("newPassword", newPassword);
        sParams.put("phoneNumber", phoneNumber);
        sParams.put("codeId", codeId);
        sParams.put("code", verificationCode);
        HttpRequest.getInstance().postRequest("http://www.portal.example/api/services/app/User/FindPasswordForApp", sParams, new RequestCallBack<String>() {
            @Override
            public void onResponse(String codeId) {
                if (getOnViewModelCallback() != null) {
                    getOnViewModelCallback().onResetPasswordSuccess();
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
                // Closes the dialog shown at the start of resetPassword.
                AppProgressDialog.onDismiss();
            }
        });
    }
}
