/*
 * Holds one selectable user, made of a user guid and name, a unit guid and name, a head image and
 * sort letters, all as strings, and makes it Parcelable so it can be nested in CommentSelectUsers.
 * writeToParcel and the Parcel constructor use the same six-field order; EditDialog reads only the
 * name and guid of each picked user.
 */
package com.cydadex.forum.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentUsers implements Parcelable {

    private String UserGuid;
    private String UserName;
    private String UnitGuid;
    private String UnitName;
    private String headImage;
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

    public void setUserGuid(String UserGuid) {
        this.UserGuid = UserGuid;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getUnitGuid() {
        return UnitGuid;
    }

    public void setUnitGuid(String UnitGuid) {
        this.UnitGuid = UnitGuid;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String UnitName) {
        this.UnitName = UnitName;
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
        // The write order is UserGuid, UserName, UnitGuid, UnitName, headImage, sortLetters, and
        // the constructor below must read in exactly this order, or the values land in the wrong
        // fields; null strings survive the round trip.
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
        // Reads in the same order as writeToParcel; adding a field means adding it at the same
        // position in both.
        this.UserGuid = in.readString();
        this.UserName = in.readString();
        this.UnitGuid = in.readString();
        this.UnitName = in.readString();
        this.headImage = in.readString();
        this.sortLetters = in.readString();
    }

    /**
     * CommentSelectUsers uses this creator to rebuild each list element.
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
}
