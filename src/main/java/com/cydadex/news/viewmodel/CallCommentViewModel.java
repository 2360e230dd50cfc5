/*
 * Loads, page by page, the comments that mention the signed-in user into a CallCommentAdapter,
 * which is supplied through setAdapter before init. getListData resets page to 1 for a refresh or
 * advances it for load-more, then posts the user's guid with that page index. It then replaces or
 * appends the adapter data and reports refresh or load-more completion to the view model callback.
 */
package com.cydadex.news.viewmodel;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.news.adapter.CallCommentAdapter;
import com.cydadex.news.entity.CallComment;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;

import java.util.List;

import okhttp3.Request;

/**
 * 提到我的评论：CallCommentViewModel
 */
public class CallCommentViewModel extends ViewModel {

    private CallCommentAdapter adapter;

    public void setAdapter(CallCommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void init() {
        // The first load is a refresh, so it starts at page 1 and replaces any existing rows.
        getListData(false);
    }

    @Override
    public void getListData(final boolean more) {
        if (more) {
            page++;
        } else {
            page = 1;
        }
        // The user guid is read on every call, so user info must be present whenever a load runs.
        params.put("userGuid", UserManage.getInstance().getUserInfo().getUserGuid());
        RequestParams sRequestParams = RequestParams.getNewRequestParams();
        sRequestParams.setParams(params);
        sRequestParams.setPageIndex(page);
        HttpRequest.getInstance().postRequest("http://www.party-services.example/WisdomBuildingServicesTwo/api/UserManager/ModileAiteMeCommentByUserGuid", sRequestParams, new RequestCallBack<List<CallComment>>() {
            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                // A failed load-more leaves page where it was, so the same page is asked for again.
                if (more) {
                    page--;
                }
            }

            @Override
            public void onResponse(List<CallComment> list) {
                // With no callback attached, the response is discarded and the adapter is left
                // untouched.
                if (getOnViewModelCallback() == null) return;

                // A null list leaves the adapter as it was, while an empty list on a refresh
                // clears it through setData.
                if (list != null) {
                    if (more) {
                        adapter.addData(list);
                    } else {
                        adapter.setData(list);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Tells the view which indicator to stop: load-more completion for an appended
                // page, refresh completion otherwise.
                if (getOnViewModelCallback() != null) {
                    if (more) {
                        getOnViewModelCallback().onLoadMoreComplete(true);
                    } else {
                        getOnViewModelCallback().onRefreshComplete();
                    }
                }
            }
        });
    }


}
