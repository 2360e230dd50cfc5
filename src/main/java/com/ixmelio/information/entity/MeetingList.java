package com.ixmelio.information.entity;

/**
 * A party-life meeting of the user (GetMyPagedPartyLifeMeetingListForApp); beginTime is
 * "yyyy-MM-dd HH:mm:ss", meetingType a base-code value.
 */
public class MeetingList {
    private String title;
    private String meetingAddress;
    private String linkPhone;
    private String beginTime;
    private String meetingType;

    public String getTitle() {
        return title;
    }

    public String getMeetingAddress() {
        return meetingAddress;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getMeetingType() {
        return meetingType;
    }
}
