/*
 * Read-only record of one liked article: an int id, title, image URL and the time of the like as
 * unparsed text.
 */
package com.cydadex.news.entity;

/**
 * One article the user has liked.
 */
public class PraiseList {
    private int NewId;
    private String Title;
    private String ImageUrl;
    private String ThumbTime;

    public int getNewId() {
        return NewId;
    }

    public String getTitle() {
        return Title;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getThumbTime() {
        return ThumbTime;
    }
}
