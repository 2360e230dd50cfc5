/*
 * Describes one workbench entry with a name, a menu label, a menu resource id, a web URL and a
 * nested list of further entries, forming a tree that can be parcelled as a whole. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them and rebuilds the
 * children with this class's own CREATOR, so every nested level is restored recursively.
 */
package com.cydadex.news.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WorkbenchApplication implements Parcelable {

    private String mWorkbenchApplicationName;
    /**
     * Parcelled as a single byte: written as 1 for true or 0 for false, and any non-zero byte is
     * read back as true.
     */
    private boolean mManageWorkbenchApplication = false;
    private int mPerentPosition = 0;
    private int mMenuResId = 0;
    private String mMenuName;
    /**
     * Starts as an empty string for new objects, but a null passed to setH5Url is written and
     * restored as null.
     */
    private String h5Url="";
    /**
     * Null by default; a null list parcels back as null and an empty one as empty.
     */
    private List<WorkbenchApplication> mMoreApplications = null;

    public WorkbenchApplication() {
    }

    public int getPerentPosition() {
        return mPerentPosition;
    }

    public void setPerentPosition(int mPerentPosition) {
        this.mPerentPosition = mPerentPosition;
    }

    public List<WorkbenchApplication> getMoreApplications() {
        return mMoreApplications;
    }

    public void setMoreApplications(List<WorkbenchApplication> mMoreApplications) {
        this.mMoreApplications = mMoreApplications;
    }

    public String getWorkbenchApplicationName() {
        return mWorkbenchApplicationName;
    }

    public void setWorkbenchApplicationName(String mWorkbenchApplicationName) {
        this.mWorkbenchApplicationName = mWorkbenchApplicationName;
    }

    public int getMenuResId() {
        return mMenuResId;
    }

    public void setMenuResId(int mMenuResId) {
        this.mMenuResId = mMenuResId;
    }

    public String getMenuName() {
        return mMenuName;
    }

    public void setMenuName(String mMenuName) {
        this.mMenuName = mMenuName;
    }

    public boolean isManageWorkbenchApplication() {
        return mManageWorkbenchApplication;
    }

    public void setManageWorkbenchApplication(boolean mManageWorkbenchApplication) {
        this.mManageWorkbenchApplication = mManageWorkbenchApplication;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mWorkbenchApplicationName);
        dest.writeByte(this.mManageWorkbenchApplication ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mPerentPosition);
        dest.writeInt(this.mMenuResId);
        // h5Url is written before mMenuName, unlike the order the fields are declared in; the
        // constructor follows this write order, and the two must stay in step.
        dest.writeString(this.h5Url);
        dest.writeString(this.mMenuName);
        dest.writeTypedList(this.mMoreApplications);
    }

    protected WorkbenchApplication(Parcel in) {
        this.mWorkbenchApplicationName = in.readString();
        this.mManageWorkbenchApplication = in.readByte() != 0;
        this.mPerentPosition = in.readInt();
        this.mMenuResId = in.readInt();
        this.h5Url=in.readString();
        this.mMenuName = in.readString();
        // Recursion happens here: each child is rebuilt by this same CREATOR, which calls this
        // constructor again, down to entries whose list was written as null or empty.
        this.mMoreApplications = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<WorkbenchApplication> CREATOR = new Creator<WorkbenchApplication>() {
        @Override
        public WorkbenchApplication createFromParcel(Parcel source) {
            return new WorkbenchApplication(source);
        }

        @Override
        public WorkbenchApplication[] newArray(int size) {
            return new WorkbenchApplication[size];
        }
    };
}
