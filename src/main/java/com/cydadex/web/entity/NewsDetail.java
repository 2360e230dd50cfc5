/*
 * Holds one news item: its content, title, subtitle, summary, source, image and link URLs, and
 * node name. It also holds counts of comments, collections, thumbs and browses, plus two flags for
 * collection and thumb state. Every member is a plain getter or setter. No field is computed from
 * another, and none is validated.
 */
package com.cydadex.web.entity;

public class NewsDetail {
    /**
     * The counts are ints that default to 0, and this class does not keep them in step with the
     * flags. For example, setting IsThumb leaves ThumbCount unchanged unless a caller also sets
     * it.
     */
    private int CommentCount;
    private String NodeName;
    private String Content;
    private String ImageUrl;
    private String LinkUrl;
    private String AddDate;
    private String Title;
    private String Summary;
    private String Source;
    private int CollectionCount;
    /**
     * Both flags default to false and are read through isIsCollection and isIsThumb.
     */
    private boolean IsCollection;
    private boolean IsThumb;

    public int getCollectionCount() {
        return CollectionCount;
    }

    public void setCollectionCount(int collectionCount) {
        CollectionCount = collectionCount;
    }

    public boolean isIsCollection() {
        return IsCollection;
    }

    public void setIsCollection(boolean isCollection) {
        IsCollection = isCollection;
    }

    public boolean isIsThumb() {
        return IsThumb;
    }

    public void setIsThumb(boolean isThumb) {
        IsThumb = isThumb;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        LinkUrl = linkUrl;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String addDate) {
        AddDate = addDate;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getSourceImageUrl() {
        return SourceImageUrl;
    }

    public void setSourceImageUrl(String sourceImageUrl) {
        SourceImageUrl = sourceImageUrl;
    }

    public int getBrowseCount() {
        return BrowseCount;
    }

    public void setBrowseCount(int browseCount) {
        BrowseCount = browseCount;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    /**
     * These fields are declared after their accessors. Java lets methods refer to fields declared
     * later in the class, so the order has no effect.
     */
    private String SourceImageUrl;
    private int BrowseCount;
    private String SubTitle;
    /**
     * ID is an int identifier, separate from the string fields, and it stays 0 until set.
     */
    private int ID;
    private int ThumbCount;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getThumbCount() {
        return ThumbCount;
    }

    public void setThumbCount(int thumbCount) {
        ThumbCount = thumbCount;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getNodeName() {
        return NodeName;
    }

    public void setNodeName(String nodeName) {
        NodeName = nodeName;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(int commentCount) {
        CommentCount = commentCount;
    }

}
