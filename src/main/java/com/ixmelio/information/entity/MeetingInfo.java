/*
 * Holds one user's ZhuMu identifiers (user id, user type, token and meeting id) together with the
 * app's own user guid, user type and name. All values are set and returned without checks or
 * conversion.
 */
package com.ixmelio.information.entity;

public class MeetingInfo {

    /**
     * ZhuMuUserId : 000e42b6-3dff-4414-abc5-1922ac6dd007
     * ZhuMuUserType : 6
     * ZhuMuUserToken : YOUR_USER_TOKEN
     * UserType : 1
     * ZhuMuMeetingId : 42560175
     * UserGuid : 000e42b6-3dff-4414-abc5-1922ac6dd007
     * UserName : 张三
     */

    private String ZhuMuUserId;
    /**
     * ZhuMuUserType and UserType are separate int codes, and neither is derived from the other
     * here.
     */
    private int ZhuMuUserType;
    /**
     * Kept as a plain String in memory, and returned by its getter exactly as stored.
     */
    private String ZhuMuUserToken;
    private int UserType;
    /**
     * A String rather than a number, so the id passes through exactly as received, including any
     * leading zeros.
     */
    private String ZhuMuMeetingId;
    /**
     * Held apart from ZhuMuUserId. The sample shows the same value in both, but nothing here keeps
     * them in step.
     */
    private String UserGuid;
    private String UserName;


    public String getZhuMuUserId() {
        return ZhuMuUserId;
    }

    public void setZhuMuUserId(String ZhuMuUserId) {
        this.ZhuMuUserId = ZhuMuUserId;
    }

    public int getZhuMuUserType() {
        return ZhuMuUserType;
    }

    public void setZhuMuUserType(int ZhuMuUserType) {
        this.ZhuMuUserType = ZhuMuUserType;
    }

    public String getZhuMuUserToken() {
        return ZhuMuUserToken;
    }

    public void setZhuMuUserToken(String ZhuMuUserToken) {
        this.ZhuMuUserToken = ZhuMuUserToken;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public String getZhuMuMeetingId() {
        return ZhuMuMeetingId;
    }

    public void setZhuMuMeetingId(String ZhuMuMeetingId) {
        this.ZhuMuMeetingId = ZhuMuMeetingId;
    }

    public String getUserGuid() {
        return UserGuid;
    }

    public void setUserGuid(String UserGuid) {
        this.UserGuid = UserGuid;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }
}
