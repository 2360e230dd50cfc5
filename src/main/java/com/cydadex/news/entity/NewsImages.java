/*
 * Pairs an image address with its description and makes the pair Parcelable, so that a whole list
 * of images can travel inside NewsList.
 */
package com.cydadex.news.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 处理多图的封装类
 *
 */
public class NewsImages implements Parcelable {
    private String ImageUrl;
    private String Description;

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // URL first, description second; the Parcel constructor reads them back in that order.
        dest.writeString(this.ImageUrl);
        dest.writeString(this.Description);
    }

    public NewsImages() {
    }

    protected NewsImages(Parcel in) {
        this.ImageUrl = in.readString();
        this.Description = in.readString();
    }

    /**
     * NewsList passes this creator to createTypedArrayList when it restores its Images list.
     */
    public static final Creator<NewsImages> CREATOR = new Creator<NewsImages>() {
        @Override
        public NewsImages createFromParcel(Parcel source) {
            return new NewsImages(source);
        }

        @Override
        public NewsImages[] newArray(int size) {
            return new NewsImages[size];
        }
    };
}
