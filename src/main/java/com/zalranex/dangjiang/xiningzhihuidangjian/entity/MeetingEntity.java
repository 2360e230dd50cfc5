/*
 * Holds one meeting list row with an int id and six String fields, each stored unchanged by its
 * setter.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.entity;

/** A meeting; showImage is "x|url" or a url. */
public class MeetingEntity {

    /**
     * As an int, the id reads 0 on a new instance until it is set.
     */
    private int id;
    private String meetingName;
    private String createUnitName;
    private String startTime;
    private String meetingTypeName;
    /**
     * meetingState is a String, so no fixed set of states is enforced here.
     */
    private String meetingState;
    /**
     * The class does not split or parse showImage; any handling of its forms happens in the
     * caller.
     */
    private String showImage;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getMeetingName() { return meetingName; }

    public void setMeetingName(String meetingName) { this.meetingName = meetingName; }

    public String getCreateUnitName() { return createUnitName; }

    public void setCreateUnitName(String createUnitName) { this.createUnitName = createUnitName; }

    public String getStartTime() { return startTime; }

    public void setStartTime(String startTime) { this.startTime = startTime; }

    public String getMeetingTypeName() { return meetingTypeName; }

    public void setMeetingTypeName(String meetingTypeName) { this.meetingTypeName = meetingTypeName; }

    public String getMeetingState() { return meetingState; }

    public void setMeetingState(String meetingState) { this.meetingState = meetingState; }

    public String getShowImage() { return showImage; }

    public void setShowImage(String showImage) { this.showImage = showImage; }
}
