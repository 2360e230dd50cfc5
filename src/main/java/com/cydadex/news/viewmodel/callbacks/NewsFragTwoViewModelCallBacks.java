package com.cydadex.news.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.cydadex.news.entity.NewsList;

import java.util.List;

public class NewsFragTwoViewModelCallBacks extends OnViewModelCallback {

    /**
     * The entries that become the second-level tabs.
     */
    public void newsFragTabTwo(List<NewsList> newsLists) {
    }
}
