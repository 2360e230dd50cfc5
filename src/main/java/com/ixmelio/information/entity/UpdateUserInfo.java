/*
 * Holds a personal-data update as five strings: user id, name, birthday, party entry time and head
 * image. Callers fill it one value at a time through the setters before it is sent.
 */
package com.ixmelio.information.entity;

/**
 * The personal data sent to UpdateUserInfo; the field names are the keys the server reads.
 */
public class UpdateUserInfo {
    /**
     * UserGuid has a setter but no getter, so it is written here and read only when the fields
     * themselves are serialized.
     */
    private String UserGuid;
    private String UserName;
    private String Birthday;
    private String JoinPartyTime;
    private String HeadImage;

    public void setUserGuid(String userGuid) {
        UserGuid = userGuid;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public String getJoinPartyTime() {
        return JoinPartyTime;
    }

    public void setJoinPartyTime(String joinPartyTime) {
        JoinPartyTime = joinPartyTime;
    }

    public String getHeadImage() {
        return HeadImage;
    }

    public void setHeadImage(String headImage) {
        HeadImage = headImage;
    }
}
