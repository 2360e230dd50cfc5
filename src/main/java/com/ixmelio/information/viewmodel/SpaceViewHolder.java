/*
 * Drives a paged list of learning posts and the actions users take on them: liking, commenting and
 * replying, plus a count of unread comment notices. Each method builds form fields, posts them
 * through the HttpRequest singleton and reports results to the SpaceRecyclerViewCallBack, checking
 * first that a callback is attached. Paging state lives in the inherited page counter and params
 * carries the list filters, while sParams is shared by the action requests and cleared before each
 * one. A non-paged list load that succeeds also starts the unread-message fetch.
 */
package com.ixmelio.information.viewmodel;

import com.cydadex.forum.entity.ForumCommentList;
import com.cydadex.forum.entity.SpaceBean;
import com.cydadex.library.account.UserManage;
import com.cydadex.library.application.AppManager;
import com.cydadex.library.dialogs.AppProgressDialog;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;
import com.ixmelio.information.viewmodel.callbacks.SpaceRecyclerViewCallBack;

import java.util.List;

import okhttp3.Request;

public class SpaceViewHolder extends ViewModel<SpaceRecyclerViewCallBack> {

    /**
     * Picks which of the two list endpoints getListData queries: the user's own posts when true,
     * the general list otherwise.
     */
    private boolean isMyForum = false;
    /**
     * 是否是第一次加载
     */
    private boolean isFirstLoad = true;


    @Override
    public void init() {
        super.init();
        params.put("SearchKeyWord", "");
        getListData(false);
    }

    @Override
    public void getListData(final boolean isMore) {
        super.getListData(isMore);
        if (isMore) {
            page++;
        } else {
            page = 1;
        }
        String url;
        if (isMyForum) {
            url = "http://www.portal.example/WisdomXNBuildingServicesTwo/api/LearningExperienceManager/GetPagedMyLearningTip";
        } else {
            url = "http://www.portal.example/WisdomXNBuildingServicesTwo/api/LearningExperienceManager/GetKJPagedLearningTip";
        }
        params.put("PageSize", "10");
        params.put("PageIndex", page + "");
        HttpRequest.getInstance().postRequest(url, params, new RequestCallBack<List<SpaceBean>>() {
            @Override
            public void onResponse(List<SpaceBean> data) {
                if (getOnViewModelCallback() != null) {
                    if (isMore) {
                        getOnViewModelCallback().loadMoreData(data);
                    } else {
                        getOnViewModelCallback().loadData(data);
                        // isFirstLoad is private and nothing in this class clears it, so every
                        // successful refresh also fetches unread messages.
                        if (isFirstLoad) {
                            getUnreadMessage();
                        }
                    }
                }
            }

            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                // Rolls back the page advance of a failed load-more so the next attempt asks for
                // the same page again: page 3 becomes 4, fails, and returns to 3.
                if (isMore) {
                    page--;
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Stops whichever indicator matches the request kind: the load-more footer, always
                // with true, or the refresh spinner.
                if (getOnViewModelCallback() != null) {
                    if (isMore) {
                        getOnViewModelCallback().onLoadMoreComplete(true);
                    } else {
                        getOnViewModelCallback().onRefreshComplete();
                    }
                }
            }
        });
    }

    /**
     * Sends a like request for one post with type "edit" and the current user's guid. On success
     * it flips the post's isThumb locally instead of reloading, then passes the post, its list
     * position and the user id to onPraise so the row can redraw.
     */
    public void praise(final SpaceBean data, final int pos) {
        final String userId = UserManage.getInstance().getUserInfo().getUserGuid();
        // Clears keys left in the shared sParams by earlier comment or message requests so they
        // are not sent with this like.
        sParams.clear();
        RequestParams postParams = RequestParams.getNewRequestParams();
        sParams.put("lt_id", String.valueOf(data.getId()));
        sParams.put("type", "edit");
        sParams.put("userGuid", userId);
        postParams.setParams(sParams);
        HttpRequest.getInstance().postRequest("http://www.portal.example/WisdomXNBuildingServicesTwo/api/LearningExperienceManager/LearningThumb", postParams, new RequestCallBack<String>() {
            @Override
            public void onResponse(String s) {
                if (getOnViewModelCallback() != null) {
                    // A 0 means not yet liked, so a success makes it 1 with a "liked" toast; any
                    // other value is treated as liked and reset to 0 with an "unliked" toast.
                    if (data.getIsThumb() == 0) {
                        data.setIsThumb(1);
                        ToastUtils.showToast("点赞成功");
                    } else {
                        data.setIsThumb(0);
                        ToastUtils.showToast("已取消点赞");
                    }
                    getOnViewModelCallback().onPraise(data, pos, userId);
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
     * Posts a top-level comment on the post with the user and unit guids, showing a progress
     * dialog that onComplete dismisses. On success commitSuccess gets the post, the row position,
     * the text and the raw server string.
     */
    public void comment(final SpaceBean data, final String content, final List<String> atPeople, final int commentPos) {
        AppProgressDialog.showDialog(AppManager.getInstance().getTopActivity(), "");
        RequestParams postParams = RequestParams.getNewRequestParams();
        sParams.clear();
        sParams.put("commentText", content);
        sParams.put("lt_id", String.valueOf(data.getId()));
        sParams.put("userGuid", UserManage.getInstance().getUserInfo().getUserGuid());
        sParams.put("unitGuid", UserManage.getInstance().getUserInfo().getUnitGuid());
        // Mentioned users are joined with commas and the trailing comma removed, so ["a","b"]
        // becomes "a,b"; a null or empty list leaves toUserGuids out, which also keeps
        // deleteCharAt from running on an empty buffer.
        if (atPeople != null && atPeople.size() > 0) {
            if (atPeople != null && atPeople.size() > 0) {
                StringBuffer sb = new StringBuffer();
                for (String userGuid : atPeople) {
                    sb.append(userGuid + ",");
                }
                sb.deleteCharAt(sb.length() - 1);
                sParams.put("toUserGuids", sb.toString());
            }
        }
        postParams.setParams(sParams);
        HttpRequest.getInstance().postRequest("http://www.portal.example/WisdomXNBuildingServicesTwo/api/LearningExperienceManager/AddLearningComment", postParams, new RequestCallBack<String>() {
            @Override
            public void onResponse(String s) {
                if (getOnViewModelCallback() != null) {
                    getOnViewModelCallback().commitSuccess(data, commentPos, content, s);
                }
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

    /**
     * Same flow as comment, but for a reply to an existing comment: commitId is sent as lt_com_id.
     * The position, name and content-index arguments are not sent; they go unchanged to
     * commitReplaySuccess so the UI can place the reply.
     */
    public void commentReplay(final SpaceBean data, final String content,
                              final List<String> atPeople,
                              final int commitPos, int commitId, final String replayName,
                              final int replayPos, final boolean isContent, final int contentPos) {
        AppProgressDialog.showDialog(AppManager.getInstance().getTopActivity(), "");
        RequestParams postParams = RequestParams.getNewRequestParams();
        sParams.clear();
        sParams.put("commentText", content);
        sParams.put("lt_com_id", String.valueOf(commitId));
        sParams.put("lt_id", String.valueOf(data.getId()));
        sParams.put("userGuid", UserManage.getInstance().getUserInfo().getUserGuid());
        sParams.put("unitGuid", UserManage.getInstance().getUserInfo().getUnitGuid());
        // Same comma join as in comment, so three guids give "a,b,c".
        if (atPeople != null && atPeople.size() > 0) {
            if (atPeople != null && atPeople.size() > 0) {
                StringBuffer sb = new StringBuffer();
                for (String userGuid : atPeople) {
                    sb.append(userGuid + ",");
                }
                sb.deleteCharAt(sb.length() - 1);
                sParams.put("toUserGuids", sb.toString());
            }
        }
        postParams.setParams(sParams);
        HttpRequest.getInstance().postRequest("http://www.portal.example/WisdomXNBuildingServicesTwo/api/LearningExperienceManager/AddLearningCommentReply", postParams, new RequestCallBack<String>() {
            @Override
            public void onResponse(String s) {
                if (getOnViewModelCallback() != null) {
                    getOnViewModelCallback().commitReplaySuccess(data, commitPos, content, replayName, replayPos, isContent, contentPos);
                }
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

    /**
     * Requests the first page of 15 comment-or-reply notices.
     */
    public void getUnreadMessage() {
        sParams.clear();
        sParams.put("PageSize", "15");
        sParams.put("PageIndex", "1");
        HttpRequest.getInstance().postRequest("http://www.portal.example/WisdomXNBuildingServicesTwo/api/LearningExperienceManager/GetPagedMyLearnTipCommentOrRepley", sParams, new RequestCallBack<List<ForumCommentList>>() {
            @Override
            public void onResponse(List<ForumCommentList> forumCommentList) {
                if (forumCommentList != null && forumCommentList.size() > 0 && getOnViewModelCallback() != null) {
                    // Only the last entry of the returned page is reported as the notice to show;
                    // an empty or null page reports nothing.
                    ForumCommentList lastData = forumCommentList.get(forumCommentList.size() - 1);
                    getOnViewModelCallback().onUnReadMessage(lastData);
                }
            }

            @Override
            public void onListTotalNum(int totalNum) {
                super.onListTotalNum(totalNum);
                if (getOnViewModelCallback() != null) {
                    getOnViewModelCallback().onUnReadMessageNum(totalNum);
                }
            }
        });
    }
}
