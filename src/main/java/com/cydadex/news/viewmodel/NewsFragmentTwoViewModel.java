/*
 * Loads pages of a news list for a set of node ids and hands each page to the view callback, which
 * merges it into its list. page counts up on load-more, resets to 1 on refresh and is stepped back
 * when a load-more fails. onComplete tells the view whether a refresh or a load-more finished. In
 * search mode init loads nothing, and an empty result shows a toast.
 */
package com.cydadex.news.viewmodel;

import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.news.entity.NewsList;
import com.cydadex.news.viewmodel.callbacks.NewsFragTwoViewModelCallBacks;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;

import java.util.List;

import okhttp3.Request;

public class NewsFragmentTwoViewModel extends ViewModel<NewsFragTwoViewModelCallBacks> {
    private String nodeIds;
    private boolean isCreateBanner = false;
    private boolean isSearch = false;

    /**
     * nodeIds is sent as nodeIDs on every list request, and isSearch stops init from loading the
     * first page.
     */
    public NewsFragmentTwoViewModel(String nodeIds, boolean isCreateBanner, boolean isSearch){
        this.nodeIds = nodeIds;
        this.isCreateBanner = isCreateBanner;
        this.isSearch = isSearch;
    }

    @Override
    public void init() {
        if (!isSearch)
            getListData(false);
        if (isCreateBanner)
        ;
    }

    @Override
    public void getListData(final boolean isLoadMore) {
        RequestParams requestParams = RequestParams.getNewRequestParams();
        if (isLoadMore)
            page++;
        else
            page = 1;
        // Example: after two successful load-mores page is 3, and a refresh sets it back to 1
        // before the page index is set.
        requestParams.setPageIndex(page);
        params.put("nodeIDs", nodeIds);
        params.put("IsColor", false);
        requestParams.setParams(params);
        HttpRequest.getInstance().postRequest("http://www.partynews.example/WisdomXNBuildingServicesTwo/api/MobileNewsManager/GetNewsList", requestParams, new RequestCallBack<List<NewsList>>(true) {

            @Override
            public void onError(Request request, HttpException exception) {
                super.onError(request, exception);
                // A failed load-more leaves page where it was, so the same page is asked for again.
                if (isLoadMore)
                    page--;
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Runs for both kinds of request, so the view can stop whichever loading indicator
                // is showing. With no callback attached, nothing is reported.
                if (getOnViewModelCallback() != null){
                    if (isLoadMore)
                        getOnViewModelCallback().onLoadMoreComplete(true);
                    else
                        getOnViewModelCallback().onRefreshComplete();
                }
            }

            @Override
            public void onResponse(List<NewsList> newsLists) {
                boolean is = newsLists != null & getOnViewModelCallback() != null;
                if (is){
                    getOnViewModelCallback().newsFragTabTwo(newsLists);
                }
                if (isSearch){
                    if (newsLists == null || newsLists.size() == 0)
                        ToastUtils.showToast("无相关新闻内容!");
                }
            }
        });
    }
}
