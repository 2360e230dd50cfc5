/*
 * Callback base for the study room page, with empty hooks for hot menu data, the unread count and
 * starting a test.
 */
package com.ixmelio.information.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.ixmelio.information.entity.NewsMenu;

import java.util.List;

/**
 * 学习园地页面回调接口
 */

public class StudyRoomViewModelCallBacks extends OnViewModelCallback {

    /**
     * 获取热点menu数据
     * @param data
     */
    public void hotData(List<NewsMenu> data) {

    }

    /**
     * 获取未读消息
     * @param unreadNum
     */
    public void onUnreadMessasge(int unreadNum) {
        }

    /**
     * Hook for starting a test, which takes no data.
     */
    public void onStartTest() {}
}
