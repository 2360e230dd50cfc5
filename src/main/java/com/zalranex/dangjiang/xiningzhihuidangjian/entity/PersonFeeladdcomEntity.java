/*
 * Holds one comment on a learning note as five Strings: author image, name, unit, time and text.
 * It matches NewCommentEntity in the commentText name but uses createTime as MeetingCommenEntity
 * does, so it is not interchangeable with either.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.entity;

/** A comment on a learning note. */
public class PersonFeeladdcomEntity {

    private String headImage;
    private String userName;
    private String unitName;
    private String createTime;
    private String commentText;

    public String getHeadImage() { return headImage; }

    public void setHeadImage(String headImage) { this.headImage = headImage; }

    public String getUserName() { return userName; }

    public void setUserName(String userName) { this.userName = userName; }

    public String getUnitName() { return unitName; }

    public void setUnitName(String unitName) { this.unitName = unitName; }

    public String getCreateTime() { return createTime; }

    public void setCreateTime(String createTime) { this.createTime = createTime; }

    public String getCommentText() { return commentText; }

    public void setCommentText(String commentText) { this.commentText = commentText; }
}
