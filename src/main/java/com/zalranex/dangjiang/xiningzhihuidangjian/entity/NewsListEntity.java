/*
 * Holds one news list row: a String id, title, image, node name and date, plus two int counters,
 * all stored unchanged.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.entity;

/** A news item of a list. */
public class NewsListEntity {

    private String id;
    private String title;
    private String imageUrl;
    private String nodeName;
    private String addDate;
    /**
     * commentCount and thumbCount are never updated here, so they change only when a caller sets
     * them, for example from 3 to 4 after a new comment.
     */
    private int commentCount;
    private int thumbCount;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getImageUrl() { return imageUrl; }

    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    public String getNodeName() { return nodeName; }

    public void setNodeName(String nodeName) { this.nodeName = nodeName; }

    public String getAddDate() { return addDate; }

    public void setAddDate(String addDate) { this.addDate = addDate; }

    public int getCommentCount() { return commentCount; }

    public void setCommentCount(int commentCount) { this.commentCount = commentCount; }

    public int getThumbCount() { return thumbCount; }

    public void setThumbCount(int thumbCount) { this.thumbCount = thumbCount; }
}
