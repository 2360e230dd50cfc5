/*
 * Pages through learning tips matched by a search text, ten at a time, and deletes a single tip.
 * The search text is fixed at construction and put into the inherited params map before each page
 * load. init loads the first page. deleteListData clears params and fills it with its own key, so
 * only getLoadMoreData restores SearchText for later pages.
 */
package com.cydadex.forum.viewmodel;

import com.cydadex.forum.entity.ForumList;
import com.cydadex.forum.viewmodel.callbacks.SpcaePersonalDataViewModelCallBack;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class SpacePersonalDataViewModel extends ViewModel<SpcaePersonalDataViewModelCallBack> {

    /**
     * The search text sent as SearchText; the constructor replaces the empty default.
     */
    private String content ="";

    public SpacePersonalDataViewModel(String content){
        this.content = content;
    }


    @Override
    public void init() {
        super.init();
        // After the superclass setup, the first page is loaded as a refresh, so page starts at 1.
        getLoadMoreData(false);
    }

    /**
     * Puts SearchText back before every page load. After a delete, a direct getListData call would
     * post without SearchText, because deleteListData clears params.
     */
    public void getLoadMoreData(boolean more) {
        params.put("SearchText", content);
        getListData(more);
    }

    /**
     * Overrides the list load without calling super. Example: a refresh gives page 1, and then
     * load-more gives page 2. If page 2 fails, page returns to 1.
     */
    @Override
    public void getListData(boolean more) {
        if (more)
            page++;
        else
            page = 1;

        params.put("PageSize", "10");
        params.put("PageIndex", page + "");
        HttpRequest.getInstance().postRequest("http://forum.example/BuildingServices/api/LearningExperienceManager/GetPagedLearningTipByUserGuid", params, new RequestCallBack<List<ForumList>>() {
            @Override
            public void onResponse(List<ForumList> data) {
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

                // Ends the matching refresh or load-more state whether the request succeeded or
                // failed.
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
     * 删除学习心得
     * @param id
     * @param pos
     */
    public void deleteListData(String id, final int pos) {
        // The id is wrapped in a one-element list because Id is sent as a list value.
        List<String> list = new ArrayList<>();
        list.add(id);
        params.clear();
        params.put("Id",list);
        HttpRequest.getInstance().postRequest("http://forum.example/BuildingServices/api/LearningExperienceManager/NewDeleteLearningTips", params, new RequestCallBack<String>() {
            @Override
            public void onResponse(String data) {
                if (getOnViewModelCallback()!=null){
                    // The row position passed in is returned so the caller can remove that entry;
                    // the response body is not read.
                    getOnViewModelCallback().deleteSuccess(pos);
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
