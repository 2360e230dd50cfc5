/*
 * Holds one comment record: its Id, LearnTipId, the author's guid, name, unit and head image, the
 * text, and the creation time, with plain getters and setters. Every field is a String except Id,
 * which is an int.
 */
package com.cydadex.forum.entity;

public class ForumCommentList {

    private String LearnTipId;
    /**
     * The only numeric field; it reads 0 until set.
     */
    private int Id;
    private String UserGuid;
    private String UserName;
    private String UnitName;
    private String HeadImage;
    private String CommentText;
    /**
     * Kept as an unparsed string, so ordering or formatting by time is up to the caller.
     */
    private String CreateTime;

    public String getLearnTipId() {
        return LearnTipId;
    }

    public void setLearnTipId(String LearnTipId) {
        this.LearnTipId = LearnTipId;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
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

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String UnitName) {
        this.UnitName = UnitName;
    }

    public String getHeadImage() {
        return HeadImage;
    }

    public void setHeadImage(String HeadImage) {
        this.HeadImage = HeadImage;
    }

    public String getCommentText() {
        return CommentText;
    }

    public void setCommentText(String CommentText) {
        this.CommentText = CommentText;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }
}
