/*
 * Lists users for the follow screen, filtered by a search key, ten per page, and creates follows.
 * The search key is written into the inherited params map before each page request, and the paging
 * state lives in the inherited page counter. Follow creation uses the separately inherited
 * sParams, so it does not disturb the list query. Results go back through
 * PayAttentionViewModelCallBack.
 */
package com.cydadex.forum.viewmodel;

import com.cydadex.forum.entity.PayAttentionBean;
import com.cydadex.forum.viewmodel.callbacks.PayAttentionViewModelCallBack;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;

import java.util.List;

import okhttp3.Request;

public class PayAttentionViewModel extends ViewModel<PayAttentionViewModelCallBack> {

    public void getLoadMoreData(boolean more, String key) {
        // The key is put in before paging. It stays in params because params is never cleared
        // here, and this method always overwrites it.
        params.put("SearchKey", key); //搜索key值
        payAttentionListRequest(more);
    }

    /**
     * Private, so paging always goes through getLoadMoreData and the key is refreshed each time.
     * Example: refresh gives page 1, and then load-more gives page 2. If page 2 fails, page drops
     * back to 1, so the next load-more asks for 2 again.
     */
    private void payAttentionListRequest(boolean more) {
        if (more)
            page++;
        else
            page = 1;

        params.put("PageSize", "10");
        params.put("PageIndex", page + "");
        //关注列表
        HttpRequest.getInstance().postRequest("http://forum.example/BuildingServices/api/LtcommentUserConcerns/GetPagedUserConcernsList", params, new RequestCallBack<List<PayAttentionBean>>() {
            @Override
            public void onResponse(List<PayAttentionBean> data) {
                if (getOnViewModelCallback() != null) {
                    // more decides whether the page is appended or replaces the list.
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
                // The completion hook is picked by the same flag, after success or failure alike.
                if (getOnViewModelCallback() != null) {
                    if (more)
                        getOnViewModelCallback().onLoadMoreComplete(true);
                    else
                        getOnViewModelCallback().onRefreshComplete();
                }
            }
        });
    }

    /**
     * 增加关注
     * @param guid
     * @param pos
     * @param i
     */
    public void addFriendsRequest(String guid, final int pos, final int i) {
        // Cleared so that only the target user's guid and the flag are sent.
        sParams.clear();
        sParams.put("ConcernsUserGuid", guid);
        // i is sent as text under IsConcerns, so the caller's integer decides which follow state
        // is requested.
        sParams.put("IsConcerns", i+"");
        //创建关注
        HttpRequest.getInstance().postRequest("http://forum.example/BuildingServices/api/LtcommentUserConcerns/CreateLtcommentUserConcerns", sParams, new RequestCallBack<String>() {
            @Override
            public void onResponse(String data) {
                if (getOnViewModelCallback() != null) {
                    // The same pos the caller gave is returned on success; the response body is
                    // not read.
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
