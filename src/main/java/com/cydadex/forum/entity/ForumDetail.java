/*
 * Holds one post in detail: its author, the author's unit, the creation time and content, three
 * int counters and a list of attachment strings. The field set is the same as ForumList, but no
 * conversion between the two types exists here.
 */
package com.cydadex.forum.entity;

import java.util.List;

public class ForumDetail {

    private int Id;
    private String UserGuid;
    private String UserName;
    private String HeadImage;
    private String UnitGuid;
    private String UnitName;
    private String CreateTime;
    private String Content;
    /**
     * ThumbNumber and CommentNumber are plain counters that read 0 until set; the class never
     * updates them itself.
     */
    private int ThumbNumber;
    /**
     * An int flag whose values are not interpreted here; callers decide what each value means.
     */
    private int IsThumb;
    private int CommentNumber;
    /**
     * The setter stores the given list itself and the getter returns that same list, so changes
     * made through either are shared with this object.
     */
    private List<String> Attachments;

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

    public String getHeadImage() {
        return HeadImage;
    }

    public void setHeadImage(String HeadImage) {
        this.HeadImage = HeadImage;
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
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public int getThumbNumber() {
        return ThumbNumber;
    }

    public void setThumbNumber(int ThumbNumber) {
        this.ThumbNumber = ThumbNumber;
    }

    public int getIsThumb() {
        return IsThumb;
    }

    public void setIsThumb(int IsThumb) {
        this.IsThumb = IsThumb;
    }

    public int getCommentNumber() {
        return CommentNumber;
    }

    public void setCommentNumber(int CommentNumber) {
        this.CommentNumber = CommentNumber;
    }

    public List<String> getAttachments() {
        return Attachments;
    }

    public void setAttachments(List<String> Attachments) {
        this.Attachments = Attachments;
    }


}
