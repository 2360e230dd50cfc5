/*
 * Loads a paged list of SpaceBean items filtered by one search field, and posts likes, comments
 * and replies for an item, reporting each result through SpaceSearchViewModelCallBack. The four
 * search methods each clear the params map, put their one filter key and call getListData, which
 * adds page size and index, posts the request and sends the list to loadData or loadMoreData
 * depending on the more flag. The params map and the page counter come from the base ViewModel and
 * are shared by every request here, so a praise or comment call also wipes the current search
 * filter. Each callback use first checks that getOnViewModelCallback is not null.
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

public class SpaceSearchViewModel extends ViewModel<SpaceSearchViewModelCallBack> {

    @Override
    public void init() {

    }

    @Override
    public void getListData(final boolean more) {
        super.getListData(more);
        // A new search resets paging and a load-more advances it; for example, a fresh search
        // sends page 1, two load-mores then send 2 and 3, and the next fresh search goes back to
        // 1.
        if(more){
            page++;
        }else{
            page = 1;
        }
        // The page size is fixed at 10, and both values are sent as strings.
        params.put("PageSize",""+10);
        params.put("PageIndex",""+page);
        HttpRequest.getInstance().postRequest("http://www.party-portal.example/WisdomXNBuildingServicesTwo/api/LearningExperienceManager/GetKJPagedLearningTip",params, new RequestCallBack<List<SpaceBean>>() {
            @Override
            public void onResponse(List<SpaceBean> spaceBeans) {
                if(getOnViewModelCallback() != null){
                    // The more flag captured from the call decides whether the result replaces the
                    // list or is appended to it.
                    if(more){
                        getOnViewModelCallback().loadMoreData(spaceBeans);
                    }else{
                        getOnViewModelCallback().loadData(spaceBeans);
                    }
                }
            }

            @Override
            public void onError(Request request, HttpException exception) {
                super.onError(request, exception);
                // A failed load-more leaves page where it was, so the same page is asked for again.
                if(more){
                    page--;
                }
                // searchError fires only when the exception carries a non-empty message; with a
                // null or empty message this override tells the view nothing beyond what
                // super.onError does.
                if(!TextUtils.isEmpty(exception.getMessage())){
                    if(getOnViewModelCallback() != null){
                        getOnViewModelCallback().searchError();
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if(getOnViewModelCallback() != null){
                    // A load-more ends with onLoadMoreComplete(true), and a fresh load ends with
                    // onRefreshComplete.
                    if(more){
                        getOnViewModelCallback().onLoadMoreComplete(true);
                    }else{
                        getOnViewModelCallback().onRefreshComplete();
                    }
                }
            }
        });

    }

    /**
     * The filter keys are exclusive, because each search method clears params first; to page
     * through the same results, call the same method again with the same text and more set to
     * true.
     */
    public void search(String text, boolean more){
        params.clear();
        params.put("SearchKeyWord",text);
        getListData(more);
    }

    /**
     * Same pattern as search, but it filters on SearchUserName.
     */
    public void searchUserName(String userName, boolean more){
        params.clear();
        params.put("SearchUserName",userName);
        getListData(more);
    }

    /**
     * Same pattern as search, but it filters on SearchUnitName.
     */
    public void searchUnitName(String unitName, boolean more){
        params.clear();
        params.put("SearchUnitName",unitName);
        getListData(more);
    }

    /**
     * Same pattern as search, but it filters on SearchDateTime; the string is passed through
     * unchanged.
     */
    public void searchDate(String dateTime, boolean more){
        params.clear();
        params.put("SearchDateTime",dateTime);
        getListData(more);
    }

    /**
     * The same request, with type "edit", is sent whether the item is being liked or unliked; the
     * local like flag changes only after a successful response.
     */
    public void praise(SpaceBean spaceBean,int position){
        String  userGuid = UserManage.getInstance().getUserInfo().getUserGuid();
        params.clear();
        // Unlike getListData, this call wraps the shared params in a fresh RequestParams before
        // posting.
        RequestParams requestParams = RequestParams.getNewRequestParams();
        params.put("lt_id",spaceBean.getId());
        params.put("type","edit");
        params.put("userGuid",userGuid);
        requestParams.setParams(params);
        HttpRequest.getInstance().postRequest("http://www.party-portal.example/WisdomXNBuildingServicesTwo/api/LearningExperienceManager/LearningThumb", requestParams, new RequestCallBack<String>() {
            @Override
            public void onResponse(String s) {
                // The toggle sits inside the null check, so if no callback is attached the bean's
                // like flag stays unchanged even though the server call succeeded.
                if(getOnViewModelCallback() != null){
                    // toggle the local like state to match the server
                    if(spaceBean.getIsThumb() == 0){
                        spaceBean.setIsThumb(1);
                        ToastUtils.showToast("点赞成功");
                    }else{
                        spaceBean.setIsThumb(0);
                        ToastUtils.showToast("已取消点赞");
                    }
                    getOnViewModelCallback().onPraise(spaceBean,position,userGuid);
                }
            }

            @Override
            public void onError(Request request, HttpException exception) {
                super.onError(request, exception);
                // The error message is shown as a toast as it stands, with no callback to the
                // view.
                ToastUtils.showToast(exception.getMessage());
            }
        });
    }

    /**
     * Posts a new comment on the item, showing a progress dialog over the top activity for the
     * whole request; it is dismissed in onComplete.
     */
    public void comment(final SpaceBean spaceBean, final String commentText, List<String>userId,final int position){
        AppProgressDialog.showDialog(AppManager.getInstance().getTopActivity(),"");
        RequestParams requestParams = RequestParams.getNewRequestParams();
        params.clear();
        params.put("commentText",commentText);
        params.put("lt_id",spaceBean.getId());
        params.put("userGuid",UserManage.getInstance().getUserInfo().getUserGuid());
        params.put("unitGuid",UserManage.getInstance().getUserInfo().getUnitGuid());
        // The non-empty check keeps deleteCharAt from running on an empty buffer, where length()-1
        // would be -1 and throw.
        if(userId != null && userId.size() > 0){
            if(userId != null && userId.size() > 0){
                // comma-separated guids of the mentioned users
                StringBuffer buffer = new StringBuffer();
                for (String id:userId
                     ) {
                    // With userId ["a","b"], the loop builds "a,b," and the next step trims it to
                    // "a,b".
                    buffer.append(id+",");
                }
                buffer.deleteCharAt(buffer.length()-1);
                params.put("toUserGuids",buffer.toString());
            }
        }
        requestParams.setParams(params);
        HttpRequest.getInstance().postRequest("http://www.party-portal.example/WisdomXNBuildingServicesTwo/api/LearningExperienceManager/AddLearningComment", requestParams, new RequestCallBack<String>() {
            @Override
            public void onResponse(String s) {
                if(getOnViewModelCallback() != null){
                    // The raw response string s goes to the callback's commentId parameter as it
                    // is, without parsing.
                    getOnViewModelCallback().commitSuccess(spaceBean,position,commentText,s);
                }
            }

            @Override
            public void onError(Request request, HttpException exception) {
                // A failure only runs the default handling; the dialog is still closed in
                // onComplete.
                super.onError(request, exception);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                AppProgressDialog.onDismiss();
            }
        });
    }

    /**
     * Posts a reply to the comment identified by commentId; replayName, outPosition,
     * isItemCommitClick and itemCommitPos are not sent and are only passed back to the callback on
     * success.
     */
    public void commentReplay(final SpaceBean spaceBean, final String commentText, List<String> userId, final int position, int commentId,
                              final String replayName, final int outPosition, final boolean isItemCommitClick, final int itemCommitPos){
        AppProgressDialog.showDialog(AppManager.getInstance().getTopActivity(),"");
        RequestParams requestParams = RequestParams.getNewRequestParams();
        params.clear();
        params.put("commentText",commentText);
        // This is the only parameter put as an int rather than a string.
        params.put("lt_com_id",commentId);
        params.put("lt_id",spaceBean.getId());
        params.put("userGuid",UserManage.getInstance().getUserInfo().getUserGuid());
        params.put("unitGuid",UserManage.getInstance().getUserInfo().getUnitGuid());
        if(userId != null && userId.size() > 0){
            if(userId != null && userId.size() > 0){
                StringBuffer buffer = new StringBuffer();
                for (String id:userId
                     ) {
                    buffer.append(id+",");
                }
                // This trims the trailing comma left by the loop, as in comment.
                buffer.deleteCharAt(buffer.length()-1);
                params.put("toUserGuids",buffer.toString());
            }
        }
        requestParams.setParams(params);
        HttpRequest.getInstance().postRequest("http://www.party-portal.example/WisdomXNBuildingServicesTwo/api/LearningExperienceManager/AddLearningCommentReply", requestParams, new RequestCallBack<String>() {
            @Override
            public void onResponse(String s) {
                if(getOnViewModelCallback() != null){
                    // Every argument passed back here is a value the caller supplied; nothing from
                    // the response string s is used.
                    getOnViewModelCallback().commitReplaySuccess(spaceBean,position,commentText,replayName,outPosition,isItemCommitClick,itemCommitPos);
                }
            }

            @Override
            public void onError(Request request, HttpException exception) {
                super.onError(request, exception);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The dialog is closed here rather than in onResponse, so it also closes after a
                // failed reply.
                AppProgressDialog.onDismiss();
            }
        });
    }
}
