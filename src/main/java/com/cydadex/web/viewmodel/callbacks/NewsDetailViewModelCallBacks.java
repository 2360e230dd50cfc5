/*
 * Callback base for news detail results, with empty hooks for loaded detail, comment count, praise
 * count with direction and success, and favourite state; subclasses override the ones they need.
 */
package com.cydadex.web.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.cydadex.web.entity.NewsDetail;

public class NewsDetailViewModelCallBacks extends OnViewModelCallback {

    /**
     * 获取详情回调
     */
    public void setWebContent(NewsDetail newsDetail) {
    }

    /**
     * 评论数
     */
    public void onCommentNum(int num) {
    }

    /**
     * 点赞数
     */
    public void onPraiseNum(int num, boolean isAdd, boolean succ) {
    }

    /**
     * 收藏回调
     */
    public void onFavor(boolean isFavor) {
    }
}
