package com.ixmelio.information.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;

/**
 * 聊天历史消息查询界面ViewModel回调接口
 */

public class ChatHistoryMessageViewModelCallBacks extends OnViewModelCallback {


    /**
     * 历史消息数量
     * @param num
     */
    public void onListNum(int num) {}
}
