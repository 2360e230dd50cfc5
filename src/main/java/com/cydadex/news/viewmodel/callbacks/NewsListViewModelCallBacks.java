/*
 * Callback type for the news list; setBannerData does nothing unless a subclass overrides it.
 */
package com.cydadex.news.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.cydadex.news.entity.NewsList;

import java.util.List;

public class NewsListViewModelCallBacks extends OnViewModelCallback {

    /**
     * The news shown in the banner.
     */
    public void setBannerData(List<NewsList> newsBannerList) {
    }
}
