/*
 * Callback base for changing the phone number, with empty hooks for its two success steps.
 */
package com.ixmelio.information.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;

/**
 * 修改手机号码界面回调接口
 */
public class ModifyPhoneViewModelCallBacks extends OnViewModelCallback {

    /**
     * Hook for a successful verification code request.
     */
    public void onGetVerificationCodeSuccess() {}


    /**
     * Hook for a successfully bound phone number.
     */
    public void onBindingPhoneNumSuccess() {}

}
