/*
 * Data of one article: the fixed fields (id, title fields, content, date, source, browse count,
 * image) have getters only, while the two flags and two counts also have setters, so a loaded
 * object can be updated in place.
 */
package com.cydadex.news.entity;

/**
 * One article as GetNewsDetails returns it. isCollection and isThumb are the user's 0/1 flags.
 */
public class NewsDetail {
    private int id;
    private String title;
    private String subTtile;
    private String content;
    private String addDate;
    private String source;
    private int browseCount;
    private String imageUrl;
    private int isCollection;
    private int isThumb;
    private int thumbCount;
    private int commentCount;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTtile() {
        return subTtile;
    }

    public String getContent() {
        return content;
    }

    public String getAddDate() {
        return addDate;
    }

    public String getSource() {
        return source;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsCollection() {
        return isCollection;
    }

    /**
     * Any int is stored; nothing limits it to 0 or 1.
     */
    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public int getIsThumb() {
        return isThumb;
    }

    public void setIsThumb(int isThumb) {
        this.isThumb = isThumb;
    }

    public int getThumbCount() {
        return thumbCount;
    }

    /**
     * Stored as given; nothing keeps it in step with isThumb, so a caller toggling the flag
     * adjusts the count too, for example 12 to 13 when 0 becomes 1.
     */
    public void setThumbCount(int thumbCount) {
        this.thumbCount = thumbCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
}
