/*
 * Wraps a list of CommentUsers so a selection can travel through a Parcel: writeToParcel stores
 * the list as a typed list, and the Parcel constructor rebuilds it with CommentUsers.CREATOR.
 */
package com.cydadex.news.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CommentSelectUsers implements Parcelable{



    /**
     * 选择默人列表
     */
    private List<CommentUsers> mSelectList = null;

    /**
     * Returns the stored list itself, so edits through it change this object's selection.
     */
    public List<CommentUsers> getSelectList() {
        return mSelectList;
    }

    public void setSelectList(List<CommentUsers> mSelectList) {
        this.mSelectList = mSelectList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a -1 count and read back as null, so an unset selection stays
        // null rather than becoming empty.
        dest.writeTypedList(this.mSelectList);
    }


    public CommentSelectUsers() {
    }

    protected CommentSelectUsers(Parcel in) {
        this.mSelectList = in.createTypedArrayList(CommentUsers.CREATOR);
    }



    public static final Creator<CommentSelectUsers> CREATOR = new Creator<CommentSelectUsers>() {
        @Override
        public CommentSelectUsers createFromParcel(Parcel source) {
            return new CommentSelectUsers(source);
        }

        @Override
        public CommentSelectUsers[] newArray(int size) {
            return new CommentSelectUsers[size];
        }
    };
}
