package com.ixmelio.information.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;

/**
 * 个人信息页面回调接口
 */

public class UserInfoViewModelCallBacks extends OnViewModelCallback {



    /**
     * 选择图片-修改用户头像
     * @param absolutePath
     */
    public void onHeadImageUrl(String absolutePath) {
    }
}
