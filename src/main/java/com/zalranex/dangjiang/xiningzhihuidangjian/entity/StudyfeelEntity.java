/*
 * Holds one learning note with its id, author details, time, text and like count, and is
 * Serializable so it can pass through Java object streams.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.entity;

import java.io.Serializable;

/** A learning note. */
public class StudyfeelEntity implements Serializable {

    /**
     * isshow is a public field with no accessor, starts false, and is serialized along with the
     * private fields because it is not transient.
     */
    public boolean isshow;

    private int lt_id;
    private String userGuid;
    private String userName;
    private String unitName;
    private String headImage;
    private String createTime;
    private String content;
    /**
     * thumbNumber is an int stored as given; nothing here changes it when a like is added or
     * removed.
     */
    private int thumbNumber;

    public int getLt_id() { return lt_id; }

    public void setLt_id(int lt_id) { this.lt_id = lt_id; }

    public String getUserGuid() { return userGuid; }

    public void setUserGuid(String userGuid) { this.userGuid = userGuid; }

    public String getUserName() { return userName; }

    public void setUserName(String userName) { this.userName = userName; }

    public String getUnitName() { return unitName; }

    public void setUnitName(String unitName) { this.unitName = unitName; }

    public String getHeadImage() { return headImage; }

    public void setHeadImage(String headImage) { this.headImage = headImage; }

    public String getCreateTime() { return createTime; }

    public void setCreateTime(String createTime) { this.createTime = createTime; }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }

    public int getThumbNumber() { return thumbNumber; }

    public void setThumbNumber(int thumbNumber) { this.thumbNumber = thumbNumber; }
}
