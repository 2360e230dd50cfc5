/*
 * Holds one like by the user together with the liked news item's id, title and image, plus the
 * like flag and its time, all stored as given.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.entity;

/** One of the user's news likes and its news item. */
public class MyThumsEntity {

    private String id;
    private String newId;
    private String title;
    private String imageUrl;
    /**
     * isThumb is an int rather than a boolean, so any number can be stored; it reads 0 until set.
     */
    private int isThumb;
    private String thumbTime;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getNewId() { return newId; }

    public void setNewId(String newId) { this.newId = newId; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getImageUrl() { return imageUrl; }

    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    public int getIsThumb() { return isThumb; }

    public void setIsThumb(int isThumb) { this.isThumb = isThumb; }

    public String getThumbTime() { return thumbTime; }

    public void setThumbTime(String thumbTime) { this.thumbTime = thumbTime; }
}
