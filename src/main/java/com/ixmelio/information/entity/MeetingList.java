package com.ixmelio.information.entity;

/**
 * A party-life meeting of the user (GetMyPagedPartyLifeMeetingListForApp); beginTime is
 * "yyyy-MM-dd HH:mm:ss", meetingType a base-code value.
 */
public class MeetingList {
    private String Title;
    private String MeetingAddress;
    private String LinkPhone;
    private String BeginTime;
    private String MeetingType;

    public String getTitle() {
        return Title;
    }

    public String getMeetingAddress() {
        return MeetingAddress;
    }

    public String getLinkPhone() {
        return LinkPhone;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public String getMeetingType() {
        return MeetingType;
    }
}
