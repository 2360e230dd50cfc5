package com.ixmelio.information.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;

/**
 * 主界面ViewModel回调接口
 */

public class MainViewModelCallBacks extends OnViewModelCallback {




    /**
     * 获取未读消息数
     */
    public void onMessages(Integer count) {
    }

    /**
     * 是否切换美好四川动式
     */
    public void checkBaoState() {
    }


    /**
     * 检查新的视频会议
     */
    public void checkMeetingState(String content){}
}
