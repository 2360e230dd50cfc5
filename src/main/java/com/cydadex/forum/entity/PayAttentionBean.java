/*
 * Holds one user entry with guid, name, head image, unit, creation time and a concern status, kept
 * both as an int and as a display string. The accessors only pass values through.
 */
package com.cydadex.forum.entity;

public class PayAttentionBean {

    private String userGuid;
    private String userName;
    /**
     * Typed as Object, so any value is accepted and callers must check its type before using it.
     */
    private Object headImage;
    private String UnitGuid;
    private String UnitName;
    private String createTime;
    /**
     * isConcerns and isConcernsName are set independently, and nothing here keeps the number and
     * the text in step.
     */
    private int isConcerns;
    private String isConcernsName;

    public String getUserGuid() {
        return userGuid;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Object getHeadImage() {
        return headImage;
    }

    public void setHeadImage(Object headImage) {
        this.headImage = headImage;
    }

    public String getUnitGuid() {
        return UnitGuid;
    }

    public void setUnitGuid(String UnitGuid) {
        this.UnitGuid = UnitGuid;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String UnitName) {
        this.UnitName = UnitName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsConcerns() {
        return isConcerns;
    }

    public void setIsConcerns(int isConcerns) {
        this.isConcerns = isConcerns;
    }

    public String getIsConcernsName() {
        return isConcernsName;
    }

    public void setIsConcernsName(String isConcernsName) {
        this.isConcernsName = isConcernsName;
    }
}
