/*
 * Holds the meeting id and meeting state handed in at construction and exposes them through
 * getters. It makes no requests and does not override init.
 */
package com.ixmelio.information.viewmodel;

import com.cydadex.library.viewmodel.ViewModel;
import com.ixmelio.information.viewmodel.callbacks.MeetingLiveChatViewModelCallBacks;

/**
 * 会议聊天室
 */
public class MeetingLiveChatViewModel extends ViewModel<MeetingLiveChatViewModelCallBacks> {

    private int id;
    private String mMeetingState;

    public MeetingLiveChatViewModel(int id, String meetingState) {
        this.id = id;
        mMeetingState=meetingState;
    }

    public int getId() {
        return id;
    }

    public String getMeetingState() {
        return mMeetingState;
    }
}
