/*
 * Shows the comments for one news item, named by the id given to the constructor, and lets the
 * user post new ones. getListData fetches a page and fills the NewsCommentListAdapter. It reports
 * the total count both to the callback and as a broadcast, and reveals the layout when the request
 * completes. publishComment posts the text with optional mentioned user guids and, on success,
 * schedules a refresh 700 ms later through mHandler. onDestroy clears pending Handler work and
 * nulls the Handler, which is what the success path checks before scheduling.
 */
package com.cydadex.news.viewmodel;

import android.content.Intent;
import android.os.Handler;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.news.adapter.NewsCommentListAdapter;
import com.cydadex.news.entity.NewComment;
import com.cydadex.news.viewmodel.callbacks.CommentListViewModelClllBacks;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;

import java.util.List;

import okhttp3.Request;

/**
 *      评论列表：CommentListViewModel
 */
public class CommentListViewModel extends ViewModel
        <CommentListViewModelClllBacks> {

    private NewsCommentListAdapter adapter = null;
    private String id;
    /**
     * A no-argument Handler binds to the looper of the thread that builds this object, so delayed
     * refreshes run on that thread.
     */
    private Handler mHandler = new Handler();

    public CommentListViewModel(String id) {
        this.id = id;
    }

    public NewsCommentListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(NewsCommentListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void init() {
        // The layout stays hidden until the first load's onComplete calls showLayout.
        hideLayout();
        getListData(false);
    }

    public String getId() {
        return id;
    }

    public void publishComment(String text, List<String> toUserGuids) {
        // Clearing drops keys left by an earlier call, such as toUserGuids from a previous comment
        // that mentioned users, so they are not sent again.
        params.clear();
        params.put("newId", id);
        params.put("commentText", text);
        params.put("userGuid", UserManage.getInstance().getUserInfo().getUserGuid());
        // A null or empty mention list sends no toUserGuids key at all.
        if(toUserGuids != null && toUserGuids.size() > 0) {
            params.put("toUserGuids", toUserGuids);
        }

        HttpRequest.getInstance().postRequest("http://www.party-services.example/WisdomBuildingServicesTwo/api/MobileNewsManager/AddNewsComment", params, new RequestCallBack<String>() {
            @Override
            public void onResponse(String s) {
                System.out.print("");
                // mHandler is null only after onDestroy, so a response that arrives after the
                // screen is destroyed schedules nothing.
                if (mHandler == null) {
                    return;
                }
                // Reloads the first page after 700 ms instead of inserting the new comment into
                // the adapter locally.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getListData(false);
                    }
                }, 700);
            }

            //错误的监听
            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    @Override
    public void getListData(final boolean more) {
        // Clearing removes commentText, userGuid and toUserGuids left by publishComment, so only
        // newId is sent with the page index.
        params.clear();
        RequestParams sRequestParams = RequestParams.getNewRequestParams();
        if (more) {
            page++;
        } else {
            page = 1;
        }
        sRequestParams.setPageIndex(page);
        params.put("newId", id);
        sRequestParams.setParams(params);
        HttpRequest.getInstance().postRequest("http://www.party-services.example/WisdomBuildingServicesTwo/api/MobileNewsManager/GetNewsCommentList", sRequestParams, new RequestCallBack<List<NewComment>>(true) {
            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                // Rolls back the increment made above. For example, if page 3 fails, page returns
                // to 2, and the next load-more asks for 3 again.
                if (more) {
                    page--;
                }
            }

            @Override
            public void onResponse(List<NewComment> listdata) {
                if (listdata != null) {
                    if (more) {
                        adapter.addData(listdata);
                    } else {
                        adapter.setData(listdata);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            //总数的监听
            @Override
            public void onListTotalNum(int totalNum) {
                //评论的数量
                if (getOnViewModelCallback() != null) {
                    getOnViewModelCallback().onTotalNum(totalNum);
                }

                // The total is also broadcast under the action "action.comment.num.change" with
                // extra "key1", so components that don't hold this view model can update a
                // displayed count.
                Intent in = new Intent("action.comment.num.change");
                in.putExtra("key1", totalNum);
                application.sendBroadcast(in);
            }

            //全部加载完
            @Override
            public void onComplete() {
                super.onComplete();
                //显示列表
                showLayout();

                //停止刷新动画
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending delayed refresh before the Handler is dropped.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

}
