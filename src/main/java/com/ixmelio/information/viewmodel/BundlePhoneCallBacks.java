/*
 * Callback hooks with empty defaults for BundlePhoneViewModel; a screen overrides the two success
 * events it needs.
 */
package com.ixmelio.information.viewmodel;

import com.cydadex.library.viewmodel.OnViewModelCallback;

/**
 * 绑定手机号
 */
public class BundlePhoneCallBacks extends OnViewModelCallback {

    public void onGetVerificationCodeSuccess() {
    }

    public void onBindingPhoneNumSuccess() {
    }
}
