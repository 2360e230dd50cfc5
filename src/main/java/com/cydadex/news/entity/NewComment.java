/*
 * Read-only record of one article comment with the author's guid, name, unit and head image, plus
 * the time and text; getCommentText returns the stored text as is, so decoding is left to the
 * caller.
 */
package com.cydadex.news.entity;

/**
 * One comment of an article; commentText arrives URL-encoded.
 */
public class NewComment {
    private String userGuid;
    private String userName;
    private String unitName;
    private String headImage;
    private String commentTime;
    private String commentText;

    public String getUserGuid() {
        return userGuid;
    }

    public String getUserName() {
        return userName;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getCommentText() {
        return commentText;
    }
}
