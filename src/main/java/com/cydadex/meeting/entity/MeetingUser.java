package com.cydadex.meeting.entity;

/**
 * A member of a meeting, as GetMeetingUsers returns it.
 */
public class MeetingUser {
    private String UserGuid;
    private String UserName;
    private String HeadImage;
    /**
     * Already invited into the video meeting.
     */
    private boolean IsSelected;
    /**
     * In the video meeting now.
     */
    private boolean IsJoin;
    /**
     * 0 for the compere, 1 for the other members.
     */
    private int UserType;
    /**
     * The member's user id in the video-meeting service.
     */
    private String PartnerUserId;

    public String getUserGuid() {
        return UserGuid;
    }

    public String getUserName() {
        return UserName;
    }

    public String getHeadImage() {
        return HeadImage;
    }

    public boolean isIsSelected() {
        return IsSelected;
    }

    public boolean isIsJoin() {
        return IsJoin;
    }

    public int getUserType() {
        return UserType;
    }

    public String getPartnerUserId() {
        return PartnerUserId;
    }
}
