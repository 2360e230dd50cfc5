package com.ixmelio.information.viewmodel.callbacks;

import com.cydadex.library.account.UserInfo;
import com.cydadex.library.viewmodel.OnViewModelCallback;

/**
 * 登录页面对应的ViewModel回调接口
 */

public class LoginViewModelCallBacks extends OnViewModelCallback {

    /**
     * 登录成功
     *
     * @param userInfo 用户信息
     */
    public void onLoginSuccess(UserInfo userInfo) {

    }

    /**
     * 登录失败
     *
     * @param msg 登录失败的信息
     */
    public void onLoginFailer(String msg) {

    }
}
