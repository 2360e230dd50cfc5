/*
 * Read-only record of one own comment: two int ids, the article title, the comment text and time,
 * and the writer's name, unit and head image; no setters exist and the time stays unparsed text.
 */
package com.cydadex.news.entity;

/**
 * One comment the user wrote, with the title of its article.
 */
public class MyCommentEntity {
    private int Id;
    private int NewId;
    private String Title;
    private String CommentText;
    private String CreateTime;
    private String UserName;
    private String UnitName;
    private String HeadImage;

    public int getId() {
        return Id;
    }

    public int getNewId() {
        return NewId;
    }

    public String getTitle() {
        return Title;
    }

    public String getCommentText() {
        return CommentText;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getUserName() {
        return UserName;
    }

    public String getUnitName() {
        return UnitName;
    }

    public String getHeadImage() {
        return HeadImage;
    }
}
