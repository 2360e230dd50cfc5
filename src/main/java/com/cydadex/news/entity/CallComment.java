/*
 * Holds one comment record as nine strings plus an integer comment type, read and written through
 * getter and setter pairs that do no validation or conversion. Unlike the other entity classes
 * here it is not Parcelable, so it cannot be put into an Intent or Bundle as it stands.
 */
package com.cydadex.news.entity;

public class CallComment {

    private String Id;
    private String Title;
    /**
     * Kept as text; nothing in this class parses it into a date.
     */
    private String CreateTime;
    private String CommentText;
    private String UserName;
    private String HeadImage;
    private String UnitName;
    /**
     * ToUserGuid and ToUserName are set separately, and nothing here keeps the two consistent with
     * each other.
     */
    private String ToUserGuid;
    private String ToUserName;
    /**
     * Defaults to 0 when never set; this class gives no meaning to particular values.
     */
    private int CommentType;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getCommentText() {
        return CommentText;
    }

    public void setCommentText(String commentText) {
        CommentText = commentText;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getHeadImage() {
        return HeadImage;
    }

    public void setHeadImage(String headImage) {
        HeadImage = headImage;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String unitName) {
        UnitName = unitName;
    }

    public String getToUserGuid() {
        return ToUserGuid;
    }

    public void setToUserGuid(String toUserGuid) {
        ToUserGuid = toUserGuid;
    }

    public String getToUserName() {
        return ToUserName;
    }

    public void setToUserName(String toUserName) {
        ToUserName = toUserName;
    }

    public int getCommentType() {
        return CommentType;
    }

    public void setCommentType(int commentType) {
        CommentType = commentType;
    }
}
