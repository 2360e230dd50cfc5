/*
 * Callback base for third-party account binding and unbinding, with an empty hook that subclasses
 * override.
 */
package com.ixmelio.information.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.ixmelio.information.entity.AccountInfo;

/**
 * 第三方账号绑定、解绑 获取用户信息接口回调
 */
public class AccountSettingViewModelCallBacks extends OnViewModelCallback {


    /**
     * Receives the fetched account info and does nothing unless overridden.
     */
    public void onUserInfo(AccountInfo info) {}
}
