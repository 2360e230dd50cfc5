package com.cydadex.news.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;

public class CommentListViewModelClllBacks extends OnViewModelCallback {

    /**
     * Total number of comments of the article.
     */
    public void onTotalNum(int totalNum) {
    }
}
