/*
 * Loads a course's comments page by page into an adapter and posts new comments. getListData
 * advances the inherited page counter and fills or extends the adapter. It reports the total count
 * and the end of a refresh or load-more through the callback. After a successful post,
 * publishComment schedules a reload through mHandler. onDestroy clears and nulls that handler so a
 * late response no longer reloads.
 */
package com.cydadex.study.viewmodel;

import android.os.Handler;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;
import com.cydadex.study.adapter.VideoCourseCommentAdapter;
import com.cydadex.study.entity.CourseComment;
import com.cydadex.study.viewmodel.callbacks.CommentListViewModelClllBacks;

import java.util.List;

import okhttp3.Request;

public class VideoCourseCommentViewModel extends ViewModel<CommentListViewModelClllBacks> {
    private String id ;
    private Handler  mHandler = new Handler();

    /**
     * Must be set through setAdapter before a list response arrives, because onResponse writes to
     * it without a null check.
     */
    private VideoCourseCommentAdapter adapter = null;

    public VideoCourseCommentAdapter getAdapter(){
        return adapter;
    }
    public void setAdapter(VideoCourseCommentAdapter adapter){
        this.adapter = adapter;
    }

    public  VideoCourseCommentViewModel (String id){
        this.id = id;
    }
    @Override
    public void init() {
        getListData(false);

    }

    public String getId(){
        return id;
    }
    /**
     * 发布评论
     * @param msg
     * @param toUserGuids
     */
    public void  publishComment(String msg, List<String> toUserGuids){
        params.clear();
        params.put("CourseGuid", id);
        params.put("Comment", msg);
        params.put("UserGuid", UserManage.getInstance().getUserInfo().getUserGuid());
        // Mentioned users are sent only when at least one is given; a null or empty list leaves
        // the key out entirely.
        if (toUserGuids != null&&toUserGuids.size()>0) {
            params.put("toUserGuids",toUserGuids);
        }
        HttpRequest.getInstance().postRequest("http://www.study-portal.example/WisdomXNBuildingServicesTwo/api/CourseManager/addStudyComment", params, new RequestCallBack<String>() {
            @Override
            public void onResponse(String s) {
                System.out.print("");
                if (mHandler == null) {
                    return;
                }
                // Waits 700 ms, then reloads from page one, which discards any extra pages loaded
                // so far.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getListData(false);
                    }
                },700);
            }

            @Override
            public void onError(Request request, HttpException e) {
               super.onError(request,e);
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    @Override
    public void getListData(boolean more) {
        params.clear();
        // The paging wrapper carries the shared params map, which is cleared first so entries left
        // by publishComment, such as Comment, are not sent here.
        RequestParams requestParams = RequestParams.getNewRequestParams();
        // Load-more advances the page, while a refresh resets it; e.g. after two load-mores page
        // is 3, and a refresh sends 1 again.
        if (more) {
            page++;
        } else {
            page = 1;
        }
        requestParams.setPageIndex(page);
        params.put("tci_id", 1);
        params.put("CourseGuid",id);
        params.put("UserGuid", UserManage.getInstance().getUserInfo().getUserGuid());
        requestParams.setParams(params);
        HttpRequest.getInstance().postRequest("http://www.study-portal.example/WisdomXNBuildingServicesTwo/api/CourseManager/GetComment", requestParams,new RequestCallBack<List<CourseComment>>(true) {
            @Override
            public void onListTotalNum(int totalNum) {
                if (getOnViewModelCallback() != null) {
                    getOnViewModelCallback().onTotalNum(totalNum);
                }
            }

            @Override
            public void onResponse(List<CourseComment> courseComments) {
                if (courseComments == null) {
                    return;
                }
                // A load-more page is appended after the existing rows, while a refresh replaces
                // them all.
                if (more) {
                    adapter.addData(courseComments);
                } else {
                    adapter.setData(courseComments);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (getOnViewModelCallback() != null) {
                    // Tells the view which of its two loading states to end; load-more always
                    // passes true here, whatever the total count.
                    if (more) {
                        getOnViewModelCallback().onLoadMoreComplete(true);
                    } else {
                        getOnViewModelCallback().onRefreshComplete();
                    }
                }
            }

            @Override
            public void onError(Request request, HttpException e) {
              super.onError(request,e);
                // Undoes the increment from a failed load-more so the next attempt asks for the
                // same page; e.g. page 2 becomes 3, the call fails, and page returns to 2.
                if (more) {
                    page--;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed reload; nulling the field makes a publish response that
        // arrives later return early.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }
}
