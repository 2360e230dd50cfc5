/*
 * Carries one comment: its id, the id of the news item it belongs to, its text, and its creation
 * time as an unparsed string. It also holds the author's user and unit identifiers, name, unit
 * name and head image. Fields are only read and written through getters and setters, and nothing
 * checks them.
 */
package com.cydadex.web.entity;

public class NewCommentEntity {

    /**
     * Numeric ids default to 0 when never set and every String field starts as null, so a reader
     * cannot tell an unset id from a zero one.
     */
    private int Id;
    private int NewsId;
    private String Content;
    private String CreatedDate;
    private String UserGuid;
    private String UserName;
    private String HeadImage;
    private String UnitName;
    private String UnitGuid;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getNewsId() {
        return NewsId;
    }

    public void setNewsId(int NewsId) {
        this.NewsId = NewsId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String CreatedDate) {
        this.CreatedDate = CreatedDate;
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

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String UnitName) {
        this.UnitName = UnitName;
    }

    public String getUnitGuid() {
        return UnitGuid;
    }

    public void setUnitGuid(String UnitGuid) {
        this.UnitGuid = UnitGuid;
    }
}
