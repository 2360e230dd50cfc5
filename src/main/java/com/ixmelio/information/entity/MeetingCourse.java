/*
 * Holds one meeting list entry as the plain values of the sample record: id, name, type code and
 * type label, three time stamps, an image reference, state, count and user reference. Only Id is
 * numeric; every other field is a String, copied in and out without checks. createUnitName is the
 * one field without a counterpart in the sample.
 */
package com.ixmelio.information.entity;

public class MeetingCourse {

    /**
     * Id : 4
     * MeetingName : 测试视频会议
     * MeetingType : MeetingType_KDVideo
     * MeetingTypeName : KDV视频会议
     * StartTime : 2020-10-30T01:50:35.64
     * EndTime : 2020-10-30T01:50:35.64
     * CreateTime : 2020-10-30T01:50:35.64
     * ShowImage :
     * MeetingState : SD-1-1
     * ToBeNumber : 1
     * UserGuid : 1
     */

    private int Id;
    private String MeetingName;
    private String MeetingType;
    private String MeetingTypeName;
    /**
     * Times stay in their received text form, such as a date and time joined by T, so sorting or
     * formatting them requires parsing first.
     */
    private String StartTime;
    private String EndTime;
    private String CreateTime;
    private String ShowImage;
    /**
     * MeetingState holds a code string rather than a label. MeetingTypeName, by contrast, holds
     * the display name for MeetingType.
     */
    private String MeetingState;
    /**
     * ToBeNumber and UserGuid are Strings even though the sample shows them as numbers, so any
     * arithmetic needs an explicit parse.
     */
    private String ToBeNumber;
    private String UserGuid;
    /**
     * Empty until set, since the sample record has no key for it.
     */
    private String createUnitName;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getMeetingName() {
        return MeetingName;
    }

    public void setMeetingName(String MeetingName) {
        this.MeetingName = MeetingName;
    }

    public String getMeetingType() {
        return MeetingType;
    }

    public void setMeetingType(String MeetingType) {
        this.MeetingType = MeetingType;
    }

    public String getMeetingTypeName() {
        return MeetingTypeName;
    }

    public void setMeetingTypeName(String MeetingTypeName) {
        this.MeetingTypeName = MeetingTypeName;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getShowImage() {
        return ShowImage;
    }

    public void setShowImage(String ShowImage) {
        this.ShowImage = ShowImage;
    }

    public String getMeetingState() {
        return MeetingState;
    }

    public void setMeetingState(String MeetingState) {
        this.MeetingState = MeetingState;
    }

    public String getToBeNumber() {
        return ToBeNumber;
    }

    public void setToBeNumber(String ToBeNumber) {
        this.ToBeNumber = ToBeNumber;
    }

    public String getUserGuid() {
        return UserGuid;
    }

    public void setUserGuid(String UserGuid) {
        this.UserGuid = UserGuid;
    }

    public String getCreateUnitName() {
        return createUnitName;
    }

    public void setCreateUnitName(String createUnitName) {
        this.createUnitName = createUnitName;
    }
}
