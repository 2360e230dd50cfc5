package com.ixmelio.information.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.ixmelio.information.entity.PartyUserInfo;

/**
 * 用户中心页面回调接口
 */

public class UserCenterViewModelCallBacks extends OnViewModelCallback {


    /**
     * 获取党员信息
     * @param partyUserInfo
     */
    public void onUserInfo(PartyUserInfo partyUserInfo) {

    }
}
