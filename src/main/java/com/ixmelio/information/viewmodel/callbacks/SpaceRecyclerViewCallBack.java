/*
 * Callback base for the Space list screen, with hooks for the first load, further loads, praise,
 * comments, replies and unread messages. Every hook is empty, so a subclass overrides only the
 * ones it uses.
 */
package com.ixmelio.information.viewmodel.callbacks;

import com.cydadex.forum.entity.ForumCommentList;
import com.cydadex.forum.entity.SpaceBean;
import com.cydadex.library.viewmodel.OnViewModelCallback;

import java.util.List;

/**
 * 获取Space 界面数据
 */
public class SpaceRecyclerViewCallBack extends OnViewModelCallback {
    /**
     * 首次加载获取数据
     * @param spaceBeans
     */
    public void loadData(List<SpaceBean> spaceBeans) {}

    /**
     * 加载更多数据
     * @param spaceBeans
     */
    public void loadMoreData(List<SpaceBean> spaceBeans) {}

    /**
     * Praise hook, where item and position identify the list entry and retData passes through as a
     * string.
     */
    public void onPraise(SpaceBean item, int position, String retData) { }

    /**
     * Comment hook that passes the entry, its position, the comment text and an id.
     */
    public void commitSuccess(SpaceBean item, int position, String content, String id) {}

    /**
     * Reply hook that passes the entry and the target's id, name and position, plus a verification
     * flag and a type code.
     */
    public void commitReplaySuccess(SpaceBean item, int position, String replaySomeOneId, String replaySomeOneName, int
            replaySomeOnePosition, boolean isVerifyPass, int type) {}

    /**
     * Hook for the unread message count.
     */
    public void onUnReadMessageNum(int size) {}

    /**
     * Hook for the unread comment list.
     */
    public void onUnReadMessage(ForumCommentList forumCommentList) {}
}
