package com.cydadex.news.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.cydadex.news.entity.NewsDetail;

/**
 * Empty default bodies let a listener override only the events it needs.
 */
public class NewsDetailViewModelCallBacks extends OnViewModelCallback {

    public void onNewsDetail(NewsDetail newsDetail) {
    }

    /**
     * Collection flag: 1 collected, 0 not.
     */
    public void onCollection(int status) {
    }

    /**
     * Praise flag: 1 praised, 0 not.
     */
    public void onPraise(int status) {
    }

    public void onPraiseNum(int num) {
    }

    public void onComment(int commentNum) {
    }
}
