/*
 * Loads one type of meeting message, set by type, page by page into
 * ChatImageOrVideoMessageAdapter. init loads page 1. getListData posts MeetingId and ContentType
 * with the page index, replaces the adapter data on a refresh and appends it on load-more. Unlike
 * ChatHistoryMessageViewModel, it sends no search text and reports no result count. The adapter
 * field must be assigned before the first response arrives.
 */
package com.ixmelio.information.viewmodel;

import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;
import com.braberia.im.entity.HubMessage;
import com.ixmelio.information.adapter.ChatImageOrVideoMessageAdapter;

import java.util.List;

import okhttp3.Request;

/**
 * 视频&图片列表
 */
public class ChatImageOrVideoMessageViewModel extends ViewModel {

    public ChatImageOrVideoMessageAdapter mChatImageOrVideoMessageAdapter = null;

    // 会议id
    private String meetingId;
    // 消息类型
    private String type;

    public ChatImageOrVideoMessageViewModel(String type, String meetingId) {
        this.type = type;
        this.meetingId = meetingId;
    }

    public String getType() {
        return type;
    }

    @Override
    public void init() {
        getListData(false);
    }

    @Override
    public void getListData(final boolean more) {
        // Load-more advances the inherited page counter and a refresh sets it back to 1; for
        // example, page 3 followed by a refresh asks for page 1.
        if (more) {
            page++;
        } else {
            page = 1;
        }
        RequestParams mRequestParams = RequestParams.getNewRequestParams();
        params.put("MeetingId", meetingId);
        params.put("ContentType", type);
        mRequestParams.setQueryParam(params);
        mRequestParams.setPageIndex(page);
        HttpRequest.getInstance().postRequest("http://www.party-portal.example/WisdomXNBuildingServicesTwo/api/AliOssObject/GetPagedMeetingComments", mRequestParams,
                new RequestCallBack<List<HubMessage>>() {
                    @Override
                    public void onResponse(List<HubMessage> result) {
                        // A null or empty result leaves the adapter unchanged for both refresh and
                        // load-more.
                        if (result != null && result.size() > 0) {
                            if (more) {
                                mChatImageOrVideoMessageAdapter.addData(result);
                            } else {
                                mChatImageOrVideoMessageAdapter.setData(result);
                            }
                            mChatImageOrVideoMessageAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Request request, HttpException e) {
                        super.onError(request, e);
                        // Only a failed load-more rolls page back, and never below 1.
                        if (more && page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The callback learns that loading ended: onLoadMoreComplete(true) after
                        // load-more, and onRefreshComplete otherwise.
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
