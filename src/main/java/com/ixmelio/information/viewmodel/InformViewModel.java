/*
 * Loads the signed-in user's personal push notifications page by page into an InfomAdapter
 * supplied through setAdapter. init requests page 1. Each getListData call sets the inherited page
 * counter and sends it with the message type and the user's guid. On response it replaces or
 * appends the adapter data, and on completion it reports a refresh or load-more finish to the view
 * callback.
 */
package com.ixmelio.information.viewmodel;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;
import com.ixmelio.information.adapter.InfomAdapter;
import com.ixmelio.information.entity.NotifiEntity;

import java.util.List;

import okhttp3.Request;

public class InformViewModel extends ViewModel {

    /**
     * Has to be set through setAdapter before the first response, since onResponse writes to it
     * directly.
     */
    private InfomAdapter adapter = null;

    public InfomAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(InfomAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void init() {
        getListData(false);
    }

    @Override
    public void getListData(final boolean isLoadMore) {
        RequestParams mRequestParams = RequestParams.getNewRequestParams();
        // A refresh sets page to 1, and two load-mores after it take it to 3.
        if (isLoadMore) {
            page++;
        } else {
            page =1;
        }
        mRequestParams.setPageIndex(page);
         // The message type is a fixed literal filter. The user guid is read from the stored user
         // info, so a user has to be logged in before init runs.
         sParams.put("pm_type", "个人消息");
        sParams.put("userGuid",  UserManage.getInstance().getUserInfo().getUserGuid());
        mRequestParams.setParams(sParams);
        HttpRequest.getInstance().postRequest("http://www.portal.example/WisdomXNBuildingServicesTwo/api/PushMessage/GetPushMessageByUser", mRequestParams, new RequestCallBack<List<NotifiEntity>>(true) {

            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                // A failed load-more leaves page where it was, so the same page is asked for again.
                if (isLoadMore) {
                    page--;
                }
            }


            @Override
            public void onComplete() {
                super.onComplete();
                if (getOnViewModelCallback() != null) {
                    // Stops the indicator that matches the kind of load this request began.
                    if (isLoadMore) {
                        getOnViewModelCallback().onLoadMoreComplete(true);
                    } else {
                        getOnViewModelCallback().onRefreshComplete();
                    }
                }
            }

            @Override
            public void onResponse(List<NotifiEntity> notifiEntities) {
                // A null response leaves the list untouched, while an empty list on refresh clears
                // it through setData.
                if(notifiEntities!=null){
                    if(isLoadMore){
                        adapter.addData(notifiEntities);
                    }
                    else{
                        adapter.setData(notifiEntities);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
