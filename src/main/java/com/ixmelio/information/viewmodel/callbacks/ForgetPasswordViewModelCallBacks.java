package com.ixmelio.information.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;

/**
 * 找回密码界面ViewModel回调接口
 */

public class ForgetPasswordViewModelCallBacks extends OnViewModelCallback {

    /**
     * 获取验证码成功
     */
    public void onGetVerificationCodeSuccess() {
    }

    /**
     * 重置密码成功
     */
    public void onResetPasswordSuccess() {
    }
}
