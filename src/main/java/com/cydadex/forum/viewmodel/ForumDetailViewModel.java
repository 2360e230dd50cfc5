/*
 * Loads one forum post and its paged comments for the detail screen, and toggles the current
 * user's like. init starts both loads at once; they share the inherited params map and page
 * counter. The comment list is written straight into the public adapter, so the adapter must be
 * set before responses arrive. The post's detail and like state go to the view callback, and
 * praise flips the cached detail's like flag after a successful like request. Completion of a
 * refresh or load-more is reported so the view can stop its indicators.
 */
package com.cydadex.forum.viewmodel;

import com.cydadex.forum.adapter.ForumCommentListAdapter;
import com.cydadex.forum.entity.ForumCommentList;
import com.cydadex.forum.entity.ForumDetail;
import com.cydadex.forum.viewmodel.callbacks.ForumDetailViewModelCallBacks;
import com.cydadex.library.account.UserManage;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;

import java.util.List;

import okhttp3.Request;

public class ForumDetailViewModel extends ViewModel<ForumDetailViewModelCallBacks> {
    /**
     * The post id, sent as Id, LearnTipId or lt_id depending on the request, and fixed at
     * construction.
     */
    private String id;
    /**
     * Holds the last non-null detail; praise reads and flips its like flag, so a detail must be
     * loaded first.
     */
    private ForumDetail mForumDetail = null;
    public ForumCommentListAdapter mForumCommentListAdapter = null;
    public ForumDetailViewModel(String id){
        super();
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public void init() {
        getForumDetailInfo();
        getForumCommentList(false);

    }
    /**
     * 获取论坛详情
     */
    private void getForumDetailInfo(){
        // Clearing params first keeps keys from an earlier request out of this one.
        params.clear();
        params.put("Id",id);
        HttpRequest.getInstance().postRequest("http://www.forum.example/BuildingServicesTwo/api/LearningExperienceManager/GetLearningTipById", params, new RequestCallBack<ForumDetail>() {
            @Override
            public void onResponse(ForumDetail response) {
                // With no view attached the response is dropped and nothing is cached.
                if(getOnViewModelCallback() != null){
                    if(response != null){
                        mForumDetail = response;
                    }
                    // The view is told about the detail even when it is null, but about the like
                    // state only when there is a detail.
                    getOnViewModelCallback().onForumDetail(response);
                    if(response != null){
                        getOnViewModelCallback().onPraise(response.getIsThumb());
                    }
                }
            }

            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * 获取评论列表
     * @param isMore
     */
    public void getForumCommentList(final boolean isMore){
        // A refresh resets to page 1, while load-more advances the page first, so with page 2
        // shown the next call asks for page 3.
        if(isMore){
            page++;
        }else{
            page = 1;
        }
        params.clear();
        params.put("LearnTipId",id);
        params.put("PageIndex",page + "");
        // Comments are fetched at a fixed page size of 10.
        params.put("PageSize","10");
        HttpRequest.getInstance().postRequest("http://www.forum.example/BuildingServicesTwo/api/LearningExperienceManager/GetPagedCommentByLearnTipId", params, new RequestCallBack<List<ForumCommentList>>() {
            @Override
            public void onResponse(List<ForumCommentList> response) {
                if(getOnViewModelCallback() != null){
                    if(isMore){
                        // Load-more appends to the list, while a refresh replaces it entirely.
                        mForumCommentListAdapter.addData(response);
                    }else{
                        mForumCommentListAdapter.setData(response);
                    }
                    mForumCommentListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onListTotalNum(int num) {
                if(getOnViewModelCallback() != null){
                    getOnViewModelCallback().onCommentNum(num);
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
                    // onLoadMoreComplete is always passed true here.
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
     * 点赞
     */
    public void praise(){
        // Params are cleared and then wrapped in RequestParams; type "edit" and the current user's
        // guid are sent with the post id.
        params.clear();
        RequestParams requestParams = RequestParams.getNewRequestParams();
        params.put("lt_id",id);
        params.put("type", "edit");
        params.put("userGuid", UserManage.getInstance().getUserInfo().getUserGuid());
        requestParams.setParams(params);
        HttpRequest.getInstance().postRequest("http://www.forum.example/BuildingServicesTwo/api/LearningExperienceManager/LearningThumb", requestParams, new RequestCallBack<String>() {
            @Override
            public void onResponse(String response) {
                if(getOnViewModelCallback() != null){
                    // The local flag is flipped on success instead of being read back from the
                    // server: 0 becomes 1, and any other value becomes 0.
                    if(mForumDetail.getIsThumb() == 0){
                        mForumDetail.setIsThumb(1);
                    }else{
                        mForumDetail.setIsThumb(0);
                    }
                    getOnViewModelCallback().onPraise(mForumDetail.getIsThumb());
                }
            }

            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                // On error the message is shown to the user and the like state stays unchanged.
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

}
