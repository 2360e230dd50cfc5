/*
 * Holds one comment made by the user together with data on the news item it belongs to, as eight
 * String fields stored as given. Nothing is derived, so the title and the comment text are kept
 * only as the caller set them.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.entity;

/** One of the user's news comments and its news item. */
public class MyCommentEntity {

    /**
     * id and newId are two separate String keys; neither is checked against or derived from the
     * other, unlike the int ids of MeetingEntity.
     */
    private String id;
    private String newId;
    private String title;
    private String headImage;
    private String userName;
    private String unitName;
    private String createTime;
    private String commentText;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getNewId() { return newId; }

    public void setNewId(String newId) { this.newId = newId; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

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
