/*
 * Holds one user entry as strings: identity, unit, head image and a sort-letters key. It is
 * Parcelable, so CommentSelectUsers can carry lists of it; writeToParcel and the Parcel
 * constructor move the six fields in one fixed order.
 */
package com.cydadex.study.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentUsers implements Parcelable {
    private String UserGuid;
    private String UserName;
    private String UnitGuid;
    private String UnitName;
    private String headImage;
    /**
     * Set and read only through its accessors; nothing in this class derives it from UserName.
     */
    private String sortLetters;


    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getUserGuid() {
        return UserGuid;
    }

    public void setUserGuid(String userGuid) {
        UserGuid = userGuid;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUnitGuid() {
        return UnitGuid;
    }

    public void setUnitGuid(String unitGuid) {
        UnitGuid = unitGuid;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String unitName) {
        UnitName = unitName;
    }


    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field for field, so
        // a new field has to go at the same position in both.
        dest.writeString(this.UserGuid);
        dest.writeString(this.UserName);
        dest.writeString(this.UnitGuid);
        dest.writeString(this.UnitName);
        dest.writeString(this.headImage);
        dest.writeString(this.sortLetters);
    }

    public CommentUsers() {
    }

    protected CommentUsers(Parcel in) {
        this.UserGuid = in.readString();
        this.UserName = in.readString();
        this.UnitGuid = in.readString();
        this.UnitName = in.readString();
        this.headImage = in.readString();
        this.sortLetters = in.readString();
    }

    /**
     * Rebuilds entries through the protected constructor; CommentSelectUsers passes this creator
     * to createTypedArrayList.
     */
    public static final Parcelable.Creator<CommentUsers> CREATOR = new Parcelable.Creator<CommentUsers>() {
        @Override
        public CommentUsers createFromParcel(Parcel source) {
            return new CommentUsers(source);
        }

        @Override
        public CommentUsers[] newArray(int size) {
            return new CommentUsers[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
