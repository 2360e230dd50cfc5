/*
 * Loads the current user's followed-user list ten entries at a time and cancels a single follow.
 * Paging uses the inherited params map and page counter. The cancel call fills the separately
 * inherited sParams instead, so it leaves the list's PageSize and PageIndex keys untouched. Both
 * requests report through MyPayAttentionViewModelCallBack.
 */
package com.cydadex.forum.viewmodel;

import com.cydadex.forum.entity.MyPayAtttentionBean;
import com.cydadex.forum.viewmodel.callbacks.MyPayAttentionViewModelCallBack;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;

import java.util.List;

import okhttp3.Request;

public class MyPayAttentionViewModel extends ViewModel<MyPayAttentionViewModelCallBack> {

    /**
     * params is not cleared here, so only PageSize and PageIndex are overwritten and any other
     * keys already in it are posted too. Example: a refresh asks for page 1, a load-more asks for
     * page 2, and a failed load-more goes back to 1.
     */
    public void payAttentionListRequest(boolean more) {
        if (more)
            page++;
        else
            page = 1;

        params.put("PageSize", "10");
        params.put("PageIndex", page + "");
        //关注列表
        HttpRequest.getInstance().postRequest("http://forum.example/BuildingServices/api/LtcommentUserConcerns/GetMobeilPagedLtcommentUserConcerns", params, new RequestCallBack<List<MyPayAtttentionBean>>() {
            @Override
            public void onResponse(List<MyPayAtttentionBean> data) {
                if (getOnViewModelCallback() != null) {
                    // A load-more result is appended, while a refresh result replaces the list
                    // through loadFreshData.
                    if (more)
                        getOnViewModelCallback().loadMoreData(data);
                    else
                        getOnViewModelCallback().loadFreshData(data);
                }
            }

            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                // A failed load-more leaves page where it was, so the same page is asked for again.
                if (more)
                    page--;
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (getOnViewModelCallback() != null) {
                    // Picks the completion hook that matches the request kind, whether the request
                    // succeeded or failed.
                    if (more)
                        getOnViewModelCallback().onLoadMoreComplete(true);
                    else
                        getOnViewModelCallback().onRefreshComplete();
                }
            }
        });
    }

    /**
     * 取消关注某人
     * @param id
     * @param pos
     */
    public void cancelAttentionRequest(String id, final int pos) {
        // Cleared so that only the id of the follow record is sent.
        sParams.clear();
        sParams.put("id", id);
        //取消关注
        HttpRequest.getInstance().postRequest("http://forum.example/BuildingServices/api/LtcommentUserConcerns/UpadteLtcommentUserConcerns", sParams, new RequestCallBack<String>() {
            @Override
            public void onResponse(String data) {
                if (getOnViewModelCallback() != null) {
                    // The list position the caller passed in is returned, so the caller can find
                    // which row was cancelled.
                    getOnViewModelCallback().payAttentionSuccess(pos);
                }
            }

            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                ToastUtils.showToast(e.getMessage());
            }
        });
    }
}
