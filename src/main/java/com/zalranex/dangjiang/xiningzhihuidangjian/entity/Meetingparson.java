/*
 * Holds a single attendee name String, set and returned unchanged.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.entity;

/** An attendee of a meeting. */
public class Meetingparson {

    private String userName;

    public String getUserName() { return userName; }

    public void setUserName(String userName) { this.userName = userName; }
}
