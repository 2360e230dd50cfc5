/*
 * Fetches the news channel labels with one GET request that sends GroupNameCollection set to app,
 * and passes a non-null result to onNewsLabel. isLoadMore is ignored, so every call fetches the
 * whole list again.
 */
package com.cydadex.news.viewmodel;

import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.news.entity.NewsLabel;
import com.cydadex.news.viewmodel.callbacks.NewsTabViewModelCallBacks;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;

import java.util.List;

public class NewsTabViewModel extends ViewModel<NewsTabViewModelCallBacks> {

    @Override
    public void init() {
        getListData(false);
    }

    @Override
    public void getListData(boolean isLoadMore) {
       sParams.put("GroupNameCollection", "app");
       HttpRequest.getInstance().getRequest("http://www.partynews.example/api/services/app/NewsService/ChannelList", sParams, new RequestCallBack<List<NewsLabel>>() {
           @Override
           public void onResponse(List<NewsLabel> newsLabels) {
               // A null response or a missing callback drops the labels silently.
               if (newsLabels != null && getOnViewModelCallback() != null)
                   ((NewsTabViewModelCallBacks)getOnViewModelCallback()).onNewsLabel(newsLabels);

           }
       });
    }
}
