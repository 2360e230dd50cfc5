/*
 * Carries one user's identifiers, name, unit, avatar and sort key as six strings and makes them
 * Parcelable. writeToParcel and the Parcel constructor handle the six fields in the same fixed
 * order, which is what lets an object be rebuilt from the parcel.
 */
package com.cydadex.news.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentUsers implements Parcelable{

    private String UserGuid;

    private String UserName;

    private String UnitGuid;

    private String UnitName;

    private String headImage;

    /**
     * Only stored and parcelled here; no code in this class computes or compares it.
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel carries no field names, so this order must match the reads in
        // CommentUsers(Parcel) exactly; a new field has to be added at the same position in both.
        dest.writeString(this.UserGuid);
        dest.writeString(this.UserName);
        dest.writeString(this.UnitGuid);
        dest.writeString(this.UnitName);
        dest.writeString(this.headImage);
        dest.writeString(this.sortLetters);
    }

    public CommentUsers() {
    }

    /**
     * A null string written by writeString comes back as null from readString, so unset fields
     * stay null after the round trip.
     */
    protected CommentUsers(Parcel in) {
        this.UserGuid = in.readString();
        this.UserName = in.readString();
        this.UnitGuid = in.readString();
        this.UnitName = in.readString();
        this.headImage = in.readString();
        this.sortLetters = in.readString();
    }

    /**
     * CommentSelectUsers passes this creator to createTypedArrayList to rebuild each element of
     * its list.
     */
    public static final Creator<CommentUsers> CREATOR = new Creator<CommentUsers>() {
        @Override
        public CommentUsers createFromParcel(Parcel source) {
            return new CommentUsers(source);
        }

        @Override
        public CommentUsers[] newArray(int size) {
            return new CommentUsers[size];
        }
    };
}
