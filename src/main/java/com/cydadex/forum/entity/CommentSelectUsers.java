/*
 * Wraps a list of CommentUsers in a Parcelable so that a whole user selection can travel as one
 * Intent extra; EditDialog reads it under "key1".
 */
package com.cydadex.forum.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CommentSelectUsers implements Parcelable {
    /**
     * Null until set; a null list is written and read back as null by the typed-list Parcel calls.
     */
    private List<CommentUsers> mSelectList = null;

    public CommentSelectUsers() {
    }

    protected CommentSelectUsers(Parcel in) {
        // Must mirror writeToParcel: a typed list rebuilt with CommentUsers.CREATOR.
        mSelectList = in.createTypedArrayList(CommentUsers.CREATOR);
    }

    public static final Creator<CommentSelectUsers> CREATOR = new Creator<CommentSelectUsers>() {
        @Override
        public CommentSelectUsers createFromParcel(Parcel in) {
            return new CommentSelectUsers(in);
        }

        @Override
        public CommentSelectUsers[] newArray(int size) {
            return new CommentSelectUsers[size];
        }
    };

    public List<CommentUsers> getSelectList() {
        return mSelectList;
    }

    public void setSelectList(List<CommentUsers> selectList) {
        mSelectList = selectList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mSelectList);
    }
}
