/*
 * Drives a comment screen for one learning tip: it loads the tip's comments a page at a time,
 * flips a thumbs-up on a comment bean, and posts new comments and replies. Every method fills the
 * inherited params map, and the paging methods also use the inherited page counter. Because of
 * this, each method clears params first so that keys from another call are not sent along. Results
 * go back through the SpaceSearchViewModelCallBack methods. Posting a comment or a reply also
 * shows a progress dialog that the request's onComplete hook closes.
 */
package com.cydadex.forum.viewmodel;

import android.text.TextUtils;

import com.cydadex.forum.entity.SpaceBean;
import com.cydadex.forum.viewmodel.callbacks.SpaceSearchViewModelCallBack;
import com.cydadex.library.account.UserManage;
import com.cydadex.library.application.AppManager;
import com.cydadex.library.dialogs.AppProgressDialog;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;

import java.util.List;

import okhttp3.Request;

public class MsgDetailsFragmentViewModel extends ViewModel<SpaceSearchViewModelCallBack> {

    /**
     * Id of the learning tip whose comments are paged; it is sent as LearnTipId.
     */
    private String id;

    public MsgDetailsFragmentViewModel(String id) {
        this.id = id;
    }

    @Override
    public void init() {
    }

    @Override
    public void getListData(boolean more) {
        // Cleared before the superclass call, so keys left by praise, comment or commentReplay are
        // not sent with the page query.
        params.clear();
        super.getListData(more);
        // Page arithmetic: a refresh sets page to 1, and two load-mores after it ask for pages 2
        // and 3. A failing third load-more first sets page to 4, then onError steps it back to 3.
        if (more)
            page++;
        else
            page = 1;

        // Pages here hold 15 comments, while the other list screens in this package use 10.
        params.put("PageSize", "15");
        params.put("PageIndex", page + "");
        params.put("LearnTipId", id);
        HttpRequest.getInstance().postRequest("http://forum.example/BuildingServices/api/LearningExperienceManager/GetPagedKJCommentByLearnTipId", params, new RequestCallBack<List<SpaceBean>>() {
            @Override
            public void onResponse(List<SpaceBean> data) {
                if (getOnViewModelCallback()!=null){
                    // The same more flag picks between appending a page and replacing the list.
                    if (more)
                        getOnViewModelCallback().loadMoreData(data);
                    else
                        getOnViewModelCallback().loadData(data);
                }
            }
            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                // A failed load-more leaves page where it was, so the same page is asked for again.
                if (more)
                    page--;
                // searchError is only raised when the exception carries a non-empty message.
                // TextUtils.isEmpty treats null as empty, so an error with no message only rolls
                // the page back.
                if (!TextUtils.isEmpty(e.getMessage())) {
                    if (getOnViewModelCallback()!=null){
                        getOnViewModelCallback().searchError();
                    }
                }
            }
            @Override
            public void onComplete() {
                super.onComplete();
                // The completion hook follows the same more flag as the data hook, so a refresh
                // always ends with onRefreshComplete and a load-more always ends with
                // onLoadMoreComplete.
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
     * Sends a thumb request for the bean with type edit. The server's answer is not read; the new
     * state comes from flipping the bean's own isThumb.
     */
    public void praise(final SpaceBean spaceBean, final int itemPos) {
        // Read once and passed both in the request and to onPraise, so the callback receives the
        // same guid that was sent.
        final String userGuid = UserManage.getInstance().getUserInfo().getUserGuid();
        params.clear();
        RequestParams sParams = RequestParams.getNewRequestParams();
        params.put("lt_id",spaceBean.getId());
        params.put("type", "edit");
        params.put("userGuid",userGuid);
        sParams.setParams(params);
        HttpRequest.getInstance().postRequest("http://forum.example/BuildingServices/api/LearningExperienceManager/LearningThumb",sParams, new RequestCallBack<String>() {

            @Override
            public void onResponse(String data) {
                if (getOnViewModelCallback()!=null) {
                    // 0 becomes 1, and any other value becomes 0. For example, 1 goes to 0, and so
                    // would 2. The flip only happens when a callback is registered.
                    if (spaceBean.getIsThumb() == 0) {
                        spaceBean.setIsThumb(1);
                        ToastUtils.showToast("点赞成功");
                    } else {
                        spaceBean.setIsThumb(0);
                        ToastUtils.showToast("已取消点赞");
                    }
                    getOnViewModelCallback().onPraise(spaceBean,itemPos,userGuid);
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
     *
     * @param spaceBean
     * @param content  评论内容
     * @param mTxtList  评论对象
     */
    public void comment(final SpaceBean spaceBean, final String content, List<String> mTxtList,final int pos) {
        // Works like the single-comment post elsewhere in this package, but takes lt_id from the
        // given bean and reports through commitSuccess with the bean and its list position.
        AppProgressDialog.showDialog(AppManager.getInstance().getTopActivity(),"");
        RequestParams sParams = RequestParams.getNewRequestParams();
        params.clear();
        params.put("commentText", content);
        params.put("lt_id", spaceBean.getId());
        params.put("userGuid", UserManage.getInstance().getUserInfo().getUserGuid());//当前用户
        params.put("unitGuid", UserManage.getInstance().getUserInfo().getUnitGuid());//当前用户单位
        //评论对象
        if (mTxtList!=null&&mTxtList.size()>0){
            if (mTxtList != null && mTxtList.size() > 0) {
                StringBuffer toUserGuids = new StringBuffer();
                for (String s:mTxtList)
                    toUserGuids.append(s+",");
                // Trims the trailing comma: ["a","b"] gives "a,b," and then "a,b".
                toUserGuids.deleteCharAt(toUserGuids.length()-1);
                params.put("toUserGuids", toUserGuids.toString());
            }
        }
        sParams.setParams(params);
        HttpRequest.getInstance().postRequest("http://forum.example/BuildingServices/api/LearningExperienceManager/AddLearningComment",sParams, new RequestCallBack<String>() {
            @Override
            public void onResponse(String data){
                if (getOnViewModelCallback()!=null){
                    // The answer's Data is the new comment's id; it is handed back with the bean,
                    // position and entered text.
                    getOnViewModelCallback().commitSuccess(spaceBean,pos,content,data);
                }
            }
            @Override
            public void onError(Request request, HttpException e) {
                // No message is shown here on failure, and the dialog is still closed by
                // onComplete.
                super.onError(request, e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                AppProgressDialog.onDismiss();
            }
        });
    }

    /**
     * 添加回复评论
     * @param spaceBean
     * @param content  评论内容
     * @param mTxtList  评论对象
     * @param commentId 评论id
     */
    public void commentReplay(final SpaceBean spaceBean, final String content, List<String> mTxtList, final int pos, final int commentId, final String replayName, final int outPosition, final boolean isItemCommitClick, final int itemCommitPos) {
        // Posts a reply under an existing comment, whose id is sent as lt_com_id next to the tip's
        // lt_id. replayName, outPosition, isItemCommitClick and itemCommitPos are not sent; they
        // are handed back unchanged to commitReplaySuccess.
        AppProgressDialog.showDialog(AppManager.getInstance().getTopActivity(),"");
        RequestParams sParams = RequestParams.getNewRequestParams();
        params.clear();
        params.put("commentText", content);
        params.put("lt_com_id", commentId);
        params.put("lt_id", spaceBean.getId());
        params.put("userGuid", UserManage.getInstance().getUserInfo().getUserGuid());//当前用户
        params.put("unitGuid", UserManage.getInstance().getUserInfo().getUnitGuid());//当前用户单位
        //评论对象
        if (mTxtList!=null&&mTxtList.size()>0){
            // Same comma join as in comment: each guid gets a comma appended, and the last comma
            // is removed.
            if (mTxtList != null && mTxtList.size() > 0) {
                StringBuffer toUserGuids = new StringBuffer();
                for (String s:mTxtList)
                    toUserGuids.append(s+",");
                toUserGuids.deleteCharAt(toUserGuids.length()-1);
                params.put("toUserGuids", toUserGuids.toString());
            }
        }
        sParams.setParams(params);
        HttpRequest.getInstance().postRequest("http://forum.example/BuildingServices/api/LearningExperienceManager/AddLearningCommentReply",sParams, new RequestCallBack<String>() {
            @Override
            public void onResponse(String data) {
                // The response body is ignored; only the caller's own values go back.
                if (getOnViewModelCallback()!=null)
                    getOnViewModelCallback().commitReplaySuccess(spaceBean,pos,content,replayName,outPosition,isItemCommitClick,itemCommitPos);
            }
            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                AppProgressDialog.onDismiss();
            }
        });
    }
}
