package com.ixmelio.information.viewmodel.callbacks;

import com.cydadex.library.account.UserInfo;
import com.cydadex.library.viewmodel.OnViewModelCallback;

/**
 * 人脸登录信息界面ViewModel回调接口
 */

public class FaceLoginInfoViewModelCallBacks extends OnViewModelCallback {

    /**
     * 在接口信息上传成功后根据接口获取用户信息成功回调
     */
    public void onAccountUserInfo(UserInfo userInfo) {}

    /**
     * 账号登录成功回调
     */
    public void onAccountLogin() {}
}
