/*
 * Loads one meeting member's messages page by page into an adapter and tells the view callback
 * when each load ends. The constructor fixes the meeting and user ids, and init fetches the first
 * page. Each getListData call sets the inherited page counter before posting, so the response can
 * either replace or append to the list. The public adapter field has to be assigned before a
 * response arrives, because onResponse writes to it directly.
 */
package com.ixmelio.information.viewmodel;

import com.cydadex.library.configs.EmptyConfig;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;
import com.braberia.im.entity.HubMessage;
import com.ixmelio.information.R;
import com.ixmelio.information.adapter.ChatMemberAllMessageAdapter;

import java.util.List;

import okhttp3.Request;

public class ChatMemberAllMessageViewModel extends ViewModel {

    private String meetingId = null;
    private String userGuid = null;
    public ChatMemberAllMessageViewModel(String mMeetingId,String mUserGuid){
        meetingId = mMeetingId;
        userGuid = mUserGuid;
    }

    @Override
    public void init() {
        getListData(false);
    }

    public ChatMemberAllMessageAdapter mChatMemberAllMessageAdapter = null;

    @Override
    public void getListData(boolean isLoadMore) {
        // A refresh resets to page 1 and a load-more moves ahead one page; after pages 1 and 2
        // have loaded, a load-more requests page 3.
        if(isLoadMore){
            page++;
        }
        else{
            page = 1;
        }
        // Copied into a final local because the anonymous callback below reads it and the
        // parameter is not declared final.
        final boolean isMore = isLoadMore;
        RequestParams mRequestParams = RequestParams.getNewRequestParams();
        // The ids go into the inherited params map, which is sent as the query part of the
        // request; the page index is set on the request separately.
        params.put("MeetingId",meetingId);
        params.put("UserGuid",userGuid);
        mRequestParams.setQueryParam(params);
        mRequestParams.setPageIndex(page);
        HttpRequest.getInstance().postRequest("http://www.portal.example/WisdomXNBuildingServicesTwo/api/AliOssObject/GetPagedMeetingComments", mRequestParams, new RequestCallBack<List<HubMessage>>() {
            @Override
            public void onResponse(List<HubMessage> hubMessages) {
                if(hubMessages!=null){
                    if(isMore){
                        mChatMemberAllMessageAdapter.addData(hubMessages);
                    }else{
                        mChatMemberAllMessageAdapter.setData(hubMessages);
                    }
                    mChatMemberAllMessageAdapter.notifyDataSetChanged();
                    // The empty-state reminder appears only when the first page comes back empty;
                    // an empty later page leaves the list as it was.
                    if (page == 1 && hubMessages.size() == 0) {
                        getOnViewModelCallback().onReminder(EmptyConfig.createNewInstance("什么都没有!", R.mipmap.empty_state));
                    }
                }
            }


            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                // A failed load-more steps page back so the next attempt asks for the same page,
                // and the page > 1 guard keeps the counter from going below 1.
                if (isMore && page > 1) {
                    page--;
                }
            }


            @Override
            public void onComplete() {
                super.onComplete();
                // Ends whichever indicator this request started: load-more completion for a
                // load-more, refresh completion otherwise.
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
}
