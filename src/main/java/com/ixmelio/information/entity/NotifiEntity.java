/*
 * A notification record that can pass between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the same eight fields in the same order: id, four
 * strings, state, um_id, isread. A Parcel stores no field names, so reordering one side would
 * misread every field after that point. CREATOR is the entry point Android uses to rebuild
 * instances from a Parcel.
 */
package com.ixmelio.information.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class NotifiEntity implements Parcelable {
    /**
     * pm_id : 13
     * pm_title : 不要忘记！
     * pm_content : 提醒大家，早上不要迟到
     * pm_createTime : 2020年05月22日
     * pm_type : 提醒
     * pm_state : 1
     * um_id : 6
     */

    private int pm_id;
    private String pm_title;
    private String pm_content;
    private String pm_createTime;
    private String pm_type;
    private int pm_state;
    private int um_id;
    /**
     * Starts at 0 for an instance built with the no-argument constructor. A copy read back from a
     * Parcel takes whatever value the sender wrote.
     */
    private int isread=0;

    /**
     * Builds an empty entity whose fields are then filled through setters or a mapper.
     */
    public NotifiEntity() {
    }



    /**
     * Reads fields in the exact order writeToParcel wrote them.
     */
    protected NotifiEntity(Parcel in) {
        pm_id = in.readInt();
        pm_title = in.readString();
        pm_content = in.readString();
        pm_createTime = in.readString();
        pm_type = in.readString();
        pm_state = in.readInt();
        um_id = in.readInt();
        isread = in.readInt();
    }

    /**
     * Android finds this field by the name CREATOR when reading the class back from a Parcel, so
     * its name and static modifier must stay.
     */
    public static final Creator<NotifiEntity> CREATOR = new Creator<NotifiEntity>() {
        @Override
        public NotifiEntity createFromParcel(Parcel in) {
            return new NotifiEntity(in);
        }

        @Override
        public NotifiEntity[] newArray(int size) {
            // Returns an array of the requested size filled with nulls.
            return new NotifiEntity[size];
        }
    };

    public int getPm_id() {
        return pm_id;
    }

    public void setPm_id(int pm_id) {
        this.pm_id = pm_id;
    }

    public String getPm_title() {
        return pm_title;
    }

    public void setPm_title(String pm_title) {
        this.pm_title = pm_title;
    }

    public String getPm_content() {
        return pm_content;
    }

    public void setPm_content(String pm_content) {
        this.pm_content = pm_content;
    }

    public String getPm_createTime() {
        return pm_createTime;
    }

    public void setPm_createTime(String pm_createTime) {
        this.pm_createTime = pm_createTime;
    }

    public String getPm_type() {
        return pm_type;
    }

    public void setPm_type(String pm_type) {
        this.pm_type = pm_type;
    }

    public int getPm_state() {
        return pm_state;
    }

    public void setPm_state(int pm_state) {
        this.pm_state = pm_state;
    }

    public int getUm_id() {
        return um_id;
    }

    public void setUm_id(int um_id) {
        this.um_id = um_id;
    }

    public int getIsread() {
        return isread;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here mirrors the reading constructor. A new field needs a matching read at the
        // same position there.
        parcel.writeInt(pm_id);
        parcel.writeString(pm_title);
        parcel.writeString(pm_content);
        parcel.writeString(pm_createTime);
        parcel.writeString(pm_type);
        parcel.writeInt(pm_state);
        parcel.writeInt(um_id);
        parcel.writeInt(isread);
    }

    @Override
    public int describeContents() {
        // 0 declares that the written contents include no file descriptors.
        return 0;
    }
}
