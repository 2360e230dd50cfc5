/*
 * Loads the logged-in user's thumbed news page by page into a ThumAdapter supplied through
 * setAdapter. page rises on load-more, resets to 1 on refresh and falls back when a load-more
 * fails. The user guid is placed in the inherited sParams map. onComplete reports the end of a
 * refresh or load-more to the view callback.
 */
package com.cydadex.news.viewmodel;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.news.adapter.ThumAdapter;
import com.cydadex.news.entity.PraiseList;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;

import java.util.List;

import okhttp3.Request;

public class PraiseListViewModel extends ViewModel {

    /**
     * Must be set through setAdapter before the first response, because onResponse fills it
     * directly.
     */
    private ThumAdapter adapter = null;

    public void setAdapter(ThumAdapter adapter){
        this.adapter = adapter;
    }

    public ThumAdapter getAdapter(){
        return adapter;
    }

    @Override
    public void init() {
        getListData(false);
    }

    @Override
    public void getListData(final boolean isLoadMore) {
        if (isLoadMore)
            page++;
        else
            page = 1;
        sParams.put("userGuid", UserManage.getInstance().getUserInfo().getUserGuid());
        RequestParams requestParams = RequestParams.getNewRequestParams();
        requestParams.setParams(sParams);
        requestParams.setPageIndex(page);
        HttpRequest.getInstance().postRequest("http://www.partynews.example/WisdomXNBuildingServicesTwo/api/UserManager/ModileGetMyNewsThumbs", requestParams, new RequestCallBack<List<PraiseList>>() {
            @Override
            public void onResponse(List<PraiseList> praiseLists) {

                if (getOnViewModelCallback() != null && praiseLists != null && getOnViewModelCallback() != null){
                    // Load-more appends the new page and refresh replaces the rows. A null list
                    // leaves the adapter unchanged.
                    if (isLoadMore)
                        adapter.addData(praiseLists);
                    else
                        adapter.setData(praiseLists);

                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                // A failed load-more leaves page where it was, so the same page is asked for again.
                if (isLoadMore)
                    page--;
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Reported after either kind of request so the view can end its loading state; for
                // example, a load-more from page 2 to 3 ends with onLoadMoreComplete(true).
                if (getOnViewModelCallback() != null){
                    if (isLoadMore)
                        getOnViewModelCallback().onLoadMoreComplete(true);
                    else
                        getOnViewModelCallback().onRefreshComplete();
                }

            }
        });
    }

}
