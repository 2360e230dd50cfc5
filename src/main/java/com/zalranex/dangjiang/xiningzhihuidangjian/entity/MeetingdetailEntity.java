/*
 * Holds the detail of one meeting in five String fields, including the start time as text and a
 * describe field, with accessors that store and return values unchanged. Nothing is derived, and
 * unlike MeetingEntity the detail carries no id or state.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.entity;

/** A meeting in detail. */
public class MeetingdetailEntity {

    private String meetingName;
    private String unitName;
    private String codeOptionName;
    private String startTime;
    private String describe;

    public String getMeetingName() { return meetingName; }

    public void setMeetingName(String meetingName) { this.meetingName = meetingName; }

    public String getUnitName() { return unitName; }

    public void setUnitName(String unitName) { this.unitName = unitName; }

    public String getCodeOptionName() { return codeOptionName; }

    public void setCodeOptionName(String codeOptionName) { this.codeOptionName = codeOptionName; }

    public String getStartTime() { return startTime; }

    public void setStartTime(String startTime) { this.startTime = startTime; }

    public String getDescribe() { return describe; }

    public void setDescribe(String describe) { this.describe = describe; }
}
