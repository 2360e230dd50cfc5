/*
 * Callback type for the channel tabs; onNewsLabel is a no-op until overridden.
 */
package com.cydadex.news.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.cydadex.news.entity.NewsLabel;

import java.util.List;

public class NewsTabViewModelCallBacks extends OnViewModelCallback {

    /**
     * The channel list.
     */
    public void onNewsLabel(List<NewsLabel> list) {
    }
}
