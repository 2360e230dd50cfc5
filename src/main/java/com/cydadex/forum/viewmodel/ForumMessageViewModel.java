/*
 * Pages through the current user's comment and reply messages into a public adapter and can mark
 * one message as read. init loads page 1. Refresh and load-more share the inherited page counter,
 * and the completion of each is reported to the view callback. Marking a message as read sends a
 * request whose reply is ignored.
 */
package com.cydadex.forum.viewmodel;

import com.cydadex.forum.adapter.ForumMessageAdapter;
import com.cydadex.forum.entity.ForumCommentList;
import com.cydadex.forum.viewmodel.callbacks.ForumMessageViewModelCallBacks;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;

import java.util.List;

import okhttp3.Request;

/**
 * 我的消息
 */

public class ForumMessageViewModel extends ViewModel<ForumMessageViewModelCallBacks> {
    public ForumMessageAdapter mForumMessageAdapter = null;
    @Override
    public void init() {
        getListData(false);
    }

    @Override
    public void getListData(final boolean isMore) {
        // A refresh resets to page 1, while load-more advances the page first; for example, after
        // pages 1 and 2 have loaded, the next load-more asks for page 3.
        if(isMore){
            page++;
        }else{
            page = 1;
        }
        // The paging keys go into sParams at 15 items per page, and each call overwrites the
        // previous values.
        sParams.put("PageSize","15");
        sParams.put("PageIndex",page + "");
        HttpRequest.getInstance().postRequest("http://www.forum.example/BuildingServicesTwo/api/LearningExperienceManager/GetPagedMyLearnTipCommentOrRepley", sParams, new RequestCallBack<List<ForumCommentList>>() {
            @Override
            public void onResponse(List<ForumCommentList> response) {
                // A null response is ignored, so the adapter keeps what it already shows.
                if(getOnViewModelCallback() != null && response != null){
                    if(isMore){
                        mForumMessageAdapter.addData(response);
                    }else{
                        mForumMessageAdapter.setData(response);
                    }
                    mForumMessageAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                // A failed load-more leaves page where it was, so the same page is asked for again.
                if(isMore){
                    page--;
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if(getOnViewModelCallback() != null){
                    if(isMore){
                        getOnViewModelCallback().onLoadMoreComplete(true);
                    }else{
                        getOnViewModelCallback().onRefreshComplete();
                    }
                }
            }
        });
    }

    /**
     * 更新未读消息为已读
     */
    public void updateReplyReaded(String id,String userGuid){
        // Params is cleared first so that only the message id and the user guid are sent.
        params.clear();
        params.put("Id",id);
        params.put("userGuid",userGuid);
        HttpRequest.getInstance().postRequest("http://www.forum.example/BuildingServicesTwo/api/LearningExperienceManager/SetLearnTipCommentOrReplyRead", params, new RequestCallBack<String>() {
            @Override
            public void onResponse(String response) {

            }
        });
    }
}
