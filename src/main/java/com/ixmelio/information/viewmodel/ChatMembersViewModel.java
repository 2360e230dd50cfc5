/*
 * Fetches the members of one meeting into an adapter and filters them locally by name. getListData
 * posts the meeting id, shows the returned list and keeps it in meetingUserList. search rebuilds
 * the adapter's contents from that saved list, so it has no effect until a load has succeeded.
 */
package com.ixmelio.information.viewmodel;

import android.text.TextUtils;

import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.meeting.entity.MeetingUser;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.ixmelio.information.adapter.ChatMembersAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChatMembersViewModel  extends ViewModel {

    private String MeetingId = null;

    public ChatMembersViewModel(String meetingId){
        MeetingId = meetingId;
    }


    @Override
    public void init() {
        getListData(false);
    }

    public ChatMembersAdapter mChatMembersAdapter = null;

    public String getMeetingId() {
        return MeetingId;
    }

    @Override
    public void getListData(boolean isLoadMore) {
        // Clearing the shared params map first means only the meeting id is sent, whatever earlier
        // calls put into it.
        params.clear();
        params.put("MeetingId", MeetingId);
        HttpRequest.getInstance().postRequest("http://www.portal.example/WisdomXNBuildingServicesTwo/api/MeetingManager/GetMeetingUsers", params, new RequestCallBack<List<MeetingUser>>() {
            @Override
            public void onResponse(List<MeetingUser> mSpecialList) {
                if (mSpecialList != null) {
                    mChatMembersAdapter.setData(mSpecialList);
                    mChatMembersAdapter.notifyDataSetChanged();
                    // Kept as the unfiltered source that search filters against, so a new search
                    // never narrows an already filtered list.
                    meetingUserList = mSpecialList;
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    public List<MeetingUser> meetingUserList = null;

    /**
     * An empty or null key restores the full list. Otherwise the user name must contain the key as
     * a case-sensitive substring, so "an" keeps "Zhang" but not "ZHANG". The method is
     * synchronized on the view model, so two calls do not interleave their adapter updates.
     */
    public synchronized  void search(String key){
        // This braceless if governs the whole if/else below, so while no list has loaded the
        // method returns without touching the adapter.
        if(meetingUserList!=null)
        if(TextUtils.isEmpty(key)){
            mChatMembersAdapter.setData(meetingUserList);
            mChatMembersAdapter.notifyDataSetChanged();
            return ;
        }
        else{
            List<MeetingUser> mList = new ArrayList<>();
            for(int i = 0;i<meetingUserList.size();i++){
                MeetingUser mMeetingUser = meetingUserList.get(i);
                if(mMeetingUser.getUserName().contains(key)){
                    mList.add(mMeetingUser);
                }
            }
            mChatMembersAdapter.setData(mList);
            mChatMembersAdapter.notifyDataSetChanged();
        }
    }
}
