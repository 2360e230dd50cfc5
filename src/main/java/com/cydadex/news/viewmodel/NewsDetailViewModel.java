/*
 * Loads one news item's details and lets the user comment on it, collect it, thumb it and share
 * it, each through a POST request. init fetches the details and then, for logged-in users, records
 * a browsing entry. The first item of the detail response is kept in mNewsDetail. collection and
 * praise return early until it exists, because they toggle its flags. Their success handlers flip
 * those same flags and push the new values to the view callback, so the view changes only after
 * each request succeeds.
 */
package com.cydadex.news.viewmodel;

import android.text.TextUtils;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.news.activity.NewsDetailActivity;
import com.cydadex.news.entity.NewsDetail;
import com.cydadex.news.viewmodel.callbacks.NewsDetailViewModelCallBacks;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;

import java.util.List;

import okhttp3.Request;

public class NewsDetailViewModel extends ViewModel<NewsDetailViewModelCallBacks> {

    private String id = null;
    /**
     * Detail from the last successful load. It is null until that response arrives, and comment,
     * collection and praise responses update it in place.
     */
    private NewsDetail mNewsDetail = null;

    public NewsDetailViewModel(String id){
        this.id = id;
    }

    public NewsDetail getNewsDetail(){
        return mNewsDetail;
    }

    public String getId(){
        return id;
    }

    @Override
    public void init() {
        getNewsDetailInfo();
        addBrowsingHistory();
    }

    /**
     * Sends the id through the inherited sParams map, and adds the user guid only when a user is
     * logged in.
     */
    private void getNewsDetailInfo(){
        sParams.put("id", id);
        if (UserManage.getInstance().isLogin())
            sParams.put("userGuid", UserManage.getInstance().getUserInfo().getUserGuid());
        HttpRequest.getInstance().postRequest("http://www.partynews.example/WisdomXNBuildingServicesTwo/api/MobileNewsManager/GetNewsDetails", sParams, new RequestCallBack<List<NewsDetail>>() {
            @Override
            public void onResponse(List<NewsDetail> newsDetails) {
                // Only the first item of a non-empty list is used. It is pushed as the whole
                // detail plus the collection flag, thumb flag, thumb count and comment count, so
                // each control is set from one response. A null or empty list, or a missing
                // callback, leaves mNewsDetail null.
                if (newsDetails != null && newsDetails.size() > 0 && getOnViewModelCallback() != null){
                    mNewsDetail = newsDetails.get(0);
                    getOnViewModelCallback().onNewsDetail(mNewsDetail);
                    getOnViewModelCallback().onCollection(mNewsDetail.getIsCollection());
                    getOnViewModelCallback().onPraise(mNewsDetail.getIsThumb());
                    getOnViewModelCallback().onPraiseNum(mNewsDetail.getThumbCount());
                    getOnViewModelCallback().onComment(mNewsDetail.getCommentCount());
                }
            }
        });
    }

    /**
     * params is shared by this view model's requests, so it is cleared first; otherwise keys such
     * as isThumb from an earlier call would be posted too. toUserGuids is added only when uids has
     * at least one entry.
     */
    public void publishComment(String atmsg, List<String> uids){
        params.clear();
        params.put("newId", id);
        params.put("commentText", atmsg);
        params.put("userGuid", UserManage.getInstance().getUserInfo().getUserGuid());
        if (uids != null && uids.size() > 0)
            params.put("toUserGuids", uids);
        HttpRequest.getInstance().postRequest("http://www.partynews.example/WisdomXNBuildingServicesTwo/api/MobileNewsManager/AddNewsComment",  params, new RequestCallBack<String>() {
            @Override
            public void onResponse(String s) {
                ToastUtils.showToast("评论成功！");
                // The count is raised locally instead of reloaded: 4 comments becomes 5, and that
                // value goes to onComment. Without a loaded detail, only the toast shows.
                if (getOnViewModelCallback() != null && mNewsDetail != null){
                    mNewsDetail.setCommentCount(mNewsDetail.getCommentCount() + 1);
                    getOnViewModelCallback().onComment(mNewsDetail.getCommentCount());
                }
            }

            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    /**
     * Toggles collection: a flag of 0 sends 1 and any other value sends 0, so the request always
     * asks for the opposite of the current state.
     */
    public void collection(){
        if (mNewsDetail == null)
            return;
        params.clear();
        params.put("newId", id);
        if (mNewsDetail.getIsCollection() == 0)
            params.put("isCollection", 1);
        else
            params.put("isCollection", 0);
        params.put("userGuid", UserManage.getInstance().getUserInfo().getUserGuid());
        HttpRequest.getInstance().postRequest("http://www.partynews.example/WisdomXNBuildingServicesTwo/api/MobileNewsManager/ChangeNewsCollection", params, new RequestCallBack<String>() {
            @Override
            public void onResponse(String s) {
                // The local flag is flipped only after success, reading mNewsDetail again at that
                // moment. On error the flag stays as it was and the error message is shown.
                if (getOnViewModelCallback() != null){
                    if (mNewsDetail.getIsCollection() == 0)
                       mNewsDetail.setIsCollection(1);
                    else
                        mNewsDetail.setIsCollection(0);
                    getOnViewModelCallback().onCollection(mNewsDetail.getIsCollection());
                }
            }

            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    public void praise(){
        if (mNewsDetail == null)
            return;
        params.clear();
        params.put("newId", id);
        if (mNewsDetail.getIsThumb() == 0)
            params.put("isThumb", 1);
        else
            params.put("isThumb", 0);
        params.put("userGuid", UserManage.getInstance().getUserInfo().getUserGuid());
        HttpRequest.getInstance().postRequest("http://www.partynews.example/WisdomXNBuildingServicesTwo/api/MobileNewsManager/ChangeThumb",  params, new RequestCallBack<String>() {
            @Override
            public void onResponse(String s) {
                if (getOnViewModelCallback() != null){
                    // Example: isThumb 0 with 7 thumbs becomes isThumb 1 with 8, and isThumb 1
                    // with 8 becomes 0 with 7. Both values are then pushed so the icon and the
                    // count stay in step.
                    if (mNewsDetail.getIsThumb() == 0){
                        mNewsDetail.setIsThumb(1);
                        mNewsDetail.setThumbCount(mNewsDetail.getThumbCount() + 1);
                    } else {
                        mNewsDetail.setIsThumb(0);
                        mNewsDetail.setThumbCount(mNewsDetail.getThumbCount() - 1);
                    }
                    getOnViewModelCallback().onPraise(mNewsDetail.getIsThumb());
                    getOnViewModelCallback().onPraiseNum(mNewsDetail.getThumbCount());
                }
            }

            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    /**
     * Records a share of this item. The key here is newsId, whereas comment, collection and praise
     * send newId.
     */
    public void addShare(final NewsDetailActivity.ShareCallback callback){
        params.clear();
        params.put("newsId", id);
        params.put("userGuid", UserManage.getInstance().getUserInfo().getUserGuid());
        HttpRequest.getInstance().postRequest("http://www.partynews.example/WisdomXNBuildingServicesTwo/api/MobileNewsManager/NewsShare", params, new RequestCallBack<String>() {
            @Override
            public void onResponse(String s) {
                // A non-empty response text is shown as a toast, and only then does the caller's
                // callback run; an empty response does neither. Errors go only to the base
                // handler, with no toast.
                if (!TextUtils.isEmpty(s)){
                    ToastUtils.showToast(s);
                    if (callback != null)
                        callback.callback();
                }

            }

            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
            }
        });
    }

    /**
     * Guests are skipped before any request is built.
     */
    private void addBrowsingHistory(){//添加浏览新闻历史积分
        if (!UserManage.getInstance().isLogin())
            return;
        params.clear();
        params.put("Id", id);
        HttpRequest.getInstance().postRequest("http://www.partynews.example/WisdomXNBuildingServicesTwo/api/MobileNewsManager/AddNewBrowse", params, new RequestCallBack<Integer>() {
            @Override
            public void onResponse(Integer integer) {
               // The toast appears only when the service returns 1; any other number is ignored.
               if (integer == 1){
                   ToastUtils.showToast("阅读新闻积分 +1");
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
