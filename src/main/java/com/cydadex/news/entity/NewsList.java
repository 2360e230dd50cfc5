/*
 * Holds one news list entry: dates, identifiers, counters, titles and an optional list of
 * NewsImages, all of which can be carried through a Parcel. writeToParcel writes seventeen values
 * in a fixed sequence, and the Parcel constructor reads them back in the same sequence, rebuilding
 * the nested images through NewsImages.CREATOR. The NewsItemType constants name three item kinds
 * as plain ints, but nothing in this class checks newsType against them.
 */
package com.cydadex.news.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewsList implements Parcelable {

    /**
     * Interface fields are implicitly public static final, so these are compile-time constants 0,
     * 1 and 2.
     */
    public interface NewsItemType {
        int ITEM_TYPE_NEWS = 0;
        int ITEM_TYPE_SPECIAL = 1;
        int ITEM_TYPE_IMAGES = 2;
    }

    /**
     * Dates are kept as strings; nothing in this class parses or compares them.
     */
    private String addDate;
    private String addDateTime;
    private int id;
    private String imageUrl;
    /**
     * Stored as a string, not a boolean, and passed through unchanged.
     */
    private String IsRecommend;
    private String lastEditDate;
    private int nodeID;
    private String nodeName;
    /**
     * Stored and parcelled as a plain int; this class does no ordering with it.
     */
    private int taxis;
    private String title;
    private int browseCount;
    private String subTtile; //新闻的副标题
    private int thumbCount;
    private int commentCount;
    /**
     * Defaults to 0 when never set, which equals ITEM_TYPE_NEWS.
     */
    private int newsType;
    private String specialId;

    /**
     * May be null: writeTypedList writes a -1 count for null and createTypedArrayList then returns
     * null, so null and empty lists stay distinct after parcelling.
     */
    private List<NewsImages> Images; //多图新闻的集合

    public String getSpecialId() {
        return specialId;
    }

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this entry.
     */
    public List<NewsImages> getImages() {
        return Images;
    }

    public void setImages(List<NewsImages> images) {
        Images = images;
    }

    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public String getAddDateTime() {
        return addDateTime;
    }

    public void setAddDateTime(String addDateTime) {
        this.addDateTime = addDateTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getIsRecommend() {
        return IsRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        IsRecommend = isRecommend;
    }

    public String getLastEditDate() {
        return lastEditDate;
    }

    public void setLastEditDate(String lastEditDate) {
        this.lastEditDate = lastEditDate;
    }

    public int getNodeID() {
        return nodeID;
    }

    public void setNodeID(int nodeID) {
        this.nodeID = nodeID;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public int getTaxis() {
        return taxis;
    }

    public void setTaxis(int taxis) {
        this.taxis = taxis;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }

    public String getSubTtile() {
        return subTtile;
    }

    public void setSubTtile(String subTtile) {
        this.subTtile = subTtile;
    }

    public int getThumbCount() {
        return thumbCount;
    }

    public void setThumbCount(int thumbCount) {
        this.thumbCount = thumbCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These seventeen writes must match the reads in NewsList(Parcel) one to one, in both type
        // and order; reading an int where a string was written would shift every later field.
        dest.writeString(this.addDate);
        dest.writeString(this.addDateTime);
        dest.writeInt(this.id);
        dest.writeString(this.imageUrl);
        dest.writeString(this.IsRecommend);
        dest.writeString(this.lastEditDate);
        dest.writeInt(this.nodeID);
        dest.writeString(this.nodeName);
        dest.writeInt(this.taxis);
        dest.writeString(this.title);
        dest.writeInt(this.browseCount);
        dest.writeString(this.subTtile);
        dest.writeInt(this.thumbCount);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.newsType);
        dest.writeString(this.specialId);
        // Each element is written through NewsImages.writeToParcel.
        dest.writeTypedList(this.Images);
    }

    public NewsList() {
    }

    protected NewsList(Parcel in) {
        this.addDate = in.readString();
        this.addDateTime = in.readString();
        this.id = in.readInt();
        this.imageUrl = in.readString();
        this.IsRecommend = in.readString();
        this.lastEditDate = in.readString();
        this.nodeID = in.readInt();
        this.nodeName = in.readString();
        this.taxis = in.readInt();
        this.title = in.readString();
        this.browseCount = in.readInt();
        this.subTtile = in.readString();
        this.thumbCount = in.readInt();
        this.commentCount = in.readInt();
        this.newsType = in.readInt();
        this.specialId = in.readString();
        // Uses NewsImages.CREATOR, so each element is rebuilt by the NewsImages Parcel
        // constructor.
        this.Images = in.createTypedArrayList(NewsImages.CREATOR);
    }

    public static final Creator<NewsList> CREATOR = new Creator<NewsList>() {
        @Override
        public NewsList createFromParcel(Parcel source) {
            return new NewsList(source);
        }

        @Override
        public NewsList[] newArray(int size) {
            return new NewsList[size];
        }
    };
}
