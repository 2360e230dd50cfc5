/*
 * Holds one user's profile fields, an auth identifier and an access token, and lets them cross
 * Android Parcels and Gson JSON. The Parcel constructor and writeToParcel form one wire layout, an
 * int followed by 19 strings, so both must list the fields in the same order. UserManage stores
 * this object as JSON under the "user" preference and rebuilds it with Gson, which matches JSON
 * keys to the Java field names below.
 */
package com.cydadex.library.account;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {
    /**
     * A new instance holds -1 here until setIntAgreePrivacy runs; Gson also leaves -1 when the
     * JSON has no intAgreePrivacy key, since it builds the object through the no-arg constructor.
     */
    private int intAgreePrivacy = -1;
    private String userGuid;
    private String authUserGuid;
    private String headImage;
    private String accountName;
    private String workUnit;
    private String unitName;
    private String unitGuid;
    private String unitParyName;
    private String unitParyGuid;
    private String political;
    private String politicalName;
    private String createTime;
    private String userName;
    private String birthday;
    private String joinPartyTime;
    private String accountFaceStatus;
    /**
     * SubjectId and PositionTypeVal start with a capital, and Gson reads and writes JSON keys
     * under exactly these spellings, so stored JSON with "subjectId" would leave this field null.
     */
    private String SubjectId;
    private String accessToken;
    private String PositionTypeVal;

    /**
     * Gson uses this constructor when parsing, so the initializer above still runs for parsed
     * objects.
     */
    public UserInfo() {
    }

    /**
     * A Parcel carries no field names, only values in sequence, so each read here must line up
     * with the matching write in writeToParcel; swapping two lines would silently move one field's
     * value into the other, and a new field must be added at the same position in both methods.
     */
    protected UserInfo(Parcel in) {
        // The int comes first because writeToParcel writes it first; reading a string here instead
        // would misalign every following field.
        intAgreePrivacy = in.readInt();
        userGuid = in.readString();
        authUserGuid = in.readString();
        headImage = in.readString();
        accountName = in.readString();
        workUnit = in.readString();
        unitName = in.readString();
        unitGuid = in.readString();
        unitParyName = in.readString();
        unitParyGuid = in.readString();
        political = in.readString();
        politicalName = in.readString();
        createTime = in.readString();
        userName = in.readString();
        birthday = in.readString();
        joinPartyTime = in.readString();
        accountFaceStatus = in.readString();
        SubjectId = in.readString();
        accessToken = in.readString();
        PositionTypeVal = in.readString();
    }

    /**
     * Android finds this through the public static field named CREATOR to rebuild UserInfo objects
     * from a Parcel, so the field name cannot change.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            // The array's slots are all null; Parcel fills them when it unmarshals a UserInfo
            // array.
            return new UserInfo[size];
        }
    };

    public int getIntAgreePrivacy() {
        return intAgreePrivacy;
    }

    public void setIntAgreePrivacy(int intAgreePrivacy) {
        this.intAgreePrivacy = intAgreePrivacy;
    }

    public String getAccountFaceStatus() {
        return accountFaceStatus;
    }

    public void setAccountFaceStatus(String accountFaceStatus) {
        this.accountFaceStatus = accountFaceStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAuthUserGuid() {
        return authUserGuid;
    }

    public void setAuthUserGuid(String authUserGuid) {
        this.authUserGuid = authUserGuid;
    }

    public String getUserGuid() {
        return userGuid;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getUnitGuid() {
        return unitGuid;
    }

    public void setUnitGuid(String unitGuid) {
        this.unitGuid = unitGuid;
    }

    public String getPolitical() {
        return political;
    }

    public void setPolitical(String political) {
        this.political = political;
    }

    public String getPoliticalName() {
        return politicalName;
    }

    public void setPoliticalName(String politicalName) {
        this.politicalName = politicalName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getJoinPartyTime() {
        return joinPartyTime;
    }

    public void setJoinPartyTime(String joinPartyTime) {
        this.joinPartyTime = joinPartyTime;
    }

    public String getUnitParyName() {
        return unitParyName;
    }

    public void setUnitParyName(String unitParyName) {
        this.unitParyName = unitParyName;
    }

    public String getUnitParyGuid() {
        return unitParyGuid;
    }

    public void setUnitParyGuid(String unitParyGuid) {
        this.unitParyGuid = unitParyGuid;
    }

    public String getSubjectId() {
        return SubjectId;
    }

    /**
     * The parameter differs from the field only in its first letter, so the assignment needs no
     * "this".
     */
    public void setSubjectId(String subjectId) {
        SubjectId = subjectId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getPositionTypeVal() {
        return PositionTypeVal;
    }

    public void setPositionTypeVal(String positionTypeVal) {
        PositionTypeVal = positionTypeVal;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the write side of the layout read by the Parcel constructor: intAgreePrivacy,
        // then the 19 strings from userGuid to PositionTypeVal in this exact order.
        dest.writeInt(intAgreePrivacy);
        dest.writeString(userGuid);
        dest.writeString(authUserGuid);
        dest.writeString(headImage);
        dest.writeString(accountName);
        dest.writeString(workUnit);
        dest.writeString(unitName);
        dest.writeString(unitGuid);
        dest.writeString(unitParyName);
        dest.writeString(unitParyGuid);
        dest.writeString(political);
        dest.writeString(politicalName);
        dest.writeString(createTime);
        dest.writeString(userName);
        dest.writeString(birthday);
        dest.writeString(joinPartyTime);
        dest.writeString(accountFaceStatus);
        dest.writeString(SubjectId);
        dest.writeString(accessToken);
        dest.writeString(PositionTypeVal);
    }

    @Override
    public String toString() {
        // Lists all 20 fields; string values appear in single quotes, and a null string prints as
        // 'null'.
        return "UserInfo{" +
                "intAgreePrivacy=" + intAgreePrivacy +
                ", userGuid='" + userGuid + '\'' +
                ", authUserGuid='" + authUserGuid + '\'' +
                ", headImage='" + headImage + '\'' +
                ", accountName='" + accountName + '\'' +
                ", workUnit='" + workUnit + '\'' +
                ", unitName='" + unitName + '\'' +
                ", unitGuid='" + unitGuid + '\'' +
                ", unitParyName='" + unitParyName + '\'' +
                ", unitParyGuid='" + unitParyGuid + '\'' +
                ", political='" + political + '\'' +
                ", politicalName='" + politicalName + '\'' +
                ", createTime='" + createTime + '\'' +
                ", userName='" + userName + '\'' +
                ", birthday='" + birthday + '\'' +
                ", joinPartyTime='" + joinPartyTime + '\'' +
                ", accountFaceStatus='" + accountFaceStatus + '\'' +
                ", SubjectId='" + SubjectId + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", PositionTypeVal='" + PositionTypeVal + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the Parcel written here holds no file descriptors.
        return 0;
    }
}
