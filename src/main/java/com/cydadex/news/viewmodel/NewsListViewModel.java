/*
 * Loads paged news for a set of node ids directly into a public adapter and, when asked, a
 * separate five-item banner list. init loads page 1 unless in search mode, then requests the
 * banner; both go through the inherited params map. search adds a keyword to that map and reloads
 * from page 1. page rises by one on load-more, returns to 1 on refresh and drops by one when a
 * load-more fails. The view callback gets the banner list and the completion signals, while list
 * rows go to the adapter.
 */
package com.cydadex.news.viewmodel;

import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.news.adapter.NewsListAdapter;
import com.cydadex.news.entity.NewsList;
import com.cydadex.news.viewmodel.callbacks.NewsListViewModelCallBacks;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;

import java.util.List;

import okhttp3.Request;

public class NewsListViewModel extends ViewModel<NewsListViewModelCallBacks> {

    private String nodeIds;//新闻标签id
    private boolean isSearch = false;
    /**
     * Must be assigned before a list response arrives, since onResponse writes into it directly.
     */
    public NewsListAdapter mNewsListAdapter = null;
    private List<NewsList> mNewsBannerList = null;
    private boolean isCreateBanner = false;

    public boolean isCreateBanner(){
        return isCreateBanner;
    }

    public NewsListViewModel(String nodeIds, boolean isCreateBanner, boolean isSearch){
        this.nodeIds = nodeIds;
        this.isSearch = isSearch;
        this.isCreateBanner = isCreateBanner;
    }

    public List<NewsList> getNewsBannerList(){
        return mNewsBannerList;
    }

    @Override
    public void init() {
        if (!isSearch)
            getListData(false);
        if (isCreateBanner)
            getBannerList();
    }

    @Override
    public void getListData(final boolean isLoadMore) {
        RequestParams requestParams = RequestParams.getNewRequestParams();
        if (isLoadMore)
            page = page + 1;
        else
            page = 1;
        requestParams.setPageIndex(page);
        params.put("nodeIDs", nodeIds);
        params.put("IsColor", false);
        requestParams.setParams(params);
        HttpRequest.getInstance().postRequest("http://www.partynews.example/WisdomXNBuildingServicesTwo/api/MobileNewsManager/GetNewsList", requestParams, new RequestCallBack<List<NewsList>>(true) {

            @Override
            public void onResponse(List<NewsList> newsLists) {
                boolean is = newsLists != null & getOnViewModelCallback() != null;
                if (is){
                    // Load-more appends the page after the rows already shown, and a refresh
                    // replaces them all. Both then notify the adapter so the list redraws.
                    if (isLoadMore)
                        mNewsListAdapter.addData(newsLists);
                    else
                        mNewsListAdapter.setData(newsLists);
                    mNewsListAdapter.notifyDataSetChanged();
                }
                // Only in search mode does a null or empty page show the no-results toast.
                if (isSearch){
                    if (newsLists == null || newsLists.size() == 0)
                        ToastUtils.showToast("无相关新闻内容!");
                }
            }

            @Override
            public void onError(Request request, HttpException exception) {
                super.onError(request, exception);
                // Example: load-more moves page from 2 to 3; if that request fails, page goes back
                // to 2, so the next load-more asks for 3 again.
                if (isLoadMore)
                    page--;
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (getOnViewModelCallback() != null){
                    if (isLoadMore)
                        getOnViewModelCallback().onLoadMoreComplete(true);
                    else
                        getOnViewModelCallback().onRefreshComplete();
                }
            }
        });
    }

    private void getBannerList(){
        // Cleared first so that no keyword or other list key goes with the banner request, which
        // sends IsColor true, page 1 and page size 5.
        params.clear();
        RequestParams requestParams = RequestParams.getNewRequestParams();
        requestParams.setPageIndex(1);
        requestParams.setPageSize(5);
        params.put("nodeIDs", nodeIds);
        params.put("IsColor", true);
        requestParams.setParams(params);
        HttpRequest.getInstance().postRequest("http://www.partynews.example/WisdomXNBuildingServicesTwo/api/MobileNewsManager/GetNewsList", requestParams, new RequestCallBack<List<NewsList>>(true) {

            @Override
            public void onResponse(List<NewsList> newsLists) {
                boolean is = newsLists != null & getOnViewModelCallback() != null;
                if (is){
                    // Kept so that getNewsBannerList can return it later, then pushed to the view.
                    mNewsBannerList = newsLists;
                    getOnViewModelCallback().setBannerData(mNewsBannerList);
                }
            }

            @Override
            public void onError(Request request, HttpException exception) {
                super.onError(request, exception);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * The keyword stays in params for later getListData calls too, since that method does not
     * clear the map. A new search overwrites it.
     */
    public void search(String keyword){
        params.put("KeyWord", keyword);
        getListData(false);
    }
}
