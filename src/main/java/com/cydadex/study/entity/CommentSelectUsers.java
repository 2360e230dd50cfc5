/*
 * Wraps a list of CommentUsers so the whole selection can be written to a Parcel and rebuilt from
 * it.
 */
package com.cydadex.study.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CommentSelectUsers implements Parcelable {

    private List<CommentUsers> mSelectList = null;

    public List<CommentUsers> getSelectList() {
        return mSelectList;
    }

    public void setSelectList(List<CommentUsers> selectList) {
        this.mSelectList = selectList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as a typed list so the reading constructor can rebuild it with the CommentUsers
        // creator; a null list is still null after the round trip.
        dest.writeTypedList(mSelectList);
    }

    public CommentSelectUsers() {
    }

    protected CommentSelectUsers(Parcel in) {
        this.mSelectList = in.createTypedArrayList(CommentUsers.CREATOR);
    }

    public static final Parcelable.Creator<CommentSelectUsers> CREATOR = new Parcelable.Creator<CommentSelectUsers>() {
        @Override
        public CommentSelectUsers createFromParcel(Parcel source) {
            return new CommentSelectUsers(source);
        }

        @Override
        public CommentSelectUsers[] newArray(int size) {
            return new CommentSelectUsers[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are held, so the flags are 0.
        return 0;
    }
}
