/*
 * Searches one meeting's message history for a text and pages the results into
 * ChatHistoryMessageAdapter. search stores the query, hands it to the adapter and reloads page 1.
 * getListData posts MeetingId, Content and ContentType "1" with the current page, then replaces or
 * appends the adapter data. The callback gets the first page's hit count through onListNum and a
 * refresh or load-more completion in onComplete. mChatHistoryMessageAdapter must be assigned
 * before a search runs.
 */
package com.ixmelio.information.viewmodel;

import android.text.TextUtils;

import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;
import com.braberia.im.entity.HubMessage;
import com.ixmelio.information.adapter.ChatHistoryMessageAdapter;
import com.ixmelio.information.viewmodel.callbacks.ChatHistoryMessageViewModelCallBacks;

import java.util.List;

import okhttp3.Request;

/**
 * 历史消息查询
 */
public class ChatHistoryMessageViewModel extends ViewModel<ChatHistoryMessageViewModelCallBacks> {


    public ChatHistoryMessageAdapter mChatHistoryMessageAdapter = null;

    // 会议id
    private String MeetingId;

    private String searchText;

    public ChatHistoryMessageViewModel(String meetingId) {
        MeetingId = meetingId;
    }

    public String getMeetingId() {
        return MeetingId;
    }

    public void search(String searchStr) {
        // An empty query reports zero hits and leaves searchText and the list unchanged; the
        // callback must be set before an empty search.
        if (TextUtils.isEmpty(searchStr)) {
            getOnViewModelCallback().onListNum(0);
            return;
        }
        // 重新查询
        searchText = searchStr;
        mChatHistoryMessageAdapter.setSearchText(searchText);
        getListData(false);
    }

    @Override
    public void getListData(final boolean more) {
        // page is inherited from ViewModel: load-more advances it, and anything else resets it to
        // 1.
        if (more) {
            page++;
        } else {
            page = 1;
        }
        RequestParams mRequestParams = RequestParams.getNewRequestParams();
        // params is inherited from ViewModel and goes in as the query of the new RequestParams.
        params.put("MeetingId", MeetingId);
        params.put("Content", searchText);
        params.put("ContentType", "1");         // 消息类型
        mRequestParams.setQueryParam(params);
        mRequestParams.setPageIndex(page);
        HttpRequest.getInstance().postRequest("http://www.party-portal.example/WisdomXNBuildingServicesTwo/api/AliOssObject/GetPagedMeetingComments", mRequestParams,
                new RequestCallBack<List<HubMessage>>() {
                    @Override
                    public void onResponse(List<HubMessage> result) {
                        if (result != null && result.size() > 0) {
                            // onListNum gets only the size of the first page, for example 20 when
                            // page 1 returns 20 items, not a total across pages.
                            if (page == 1) {
                                getOnViewModelCallback().onListNum(result.size());
                            }
                            if (more) {
                                mChatHistoryMessageAdapter.addData(result);
                            } else {
                                mChatHistoryMessageAdapter.setData(result);
                            }
                            mChatHistoryMessageAdapter.notifyDataSetChanged();
                        } else {
                            // An empty first page reports 0, while an empty later page leaves the
                            // list as it was.
                            if (page == 1) {
                                getOnViewModelCallback().onListNum(0);
                            }
                        }
                    }

                    @Override
                    public void onError(Request request, HttpException e) {
                        super.onError(request, e);
                        // A failed load-more steps page back, so the next attempt asks for the
                        // same page again.
                        if (more && page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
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
}
