/*
 * Read-only favourite record: an int id, title, image URL and creation time, with the time kept as
 * unparsed text.
 */
package com.cydadex.news.entity;

/**
 * One favourited article of the user.
 */
public class FavorList {
    private int NewId;
    private String Title;
    private String ImageUrl;
    private String CreateTime;

    public int getNewId() {
        return NewId;
    }

    public String getTitle() {
        return Title;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getCreateTime() {
        return CreateTime;
    }
}
