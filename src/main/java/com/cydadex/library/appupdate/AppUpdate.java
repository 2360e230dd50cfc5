/*
 * Carries the server configuration returned by the update check: service base addresses, the
 * latest Android version with its download address and description, a theme number and two flags.
 * AppUpdateManage fills it from JSON through Gson, and it implements Parcelable so
 * AppUpdateActivity can receive it as an Intent extra. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so a new field must be added to both at the same
 * position.
 */
package com.cydadex.library.appupdate;

import android.os.Parcel;
import android.os.Parcelable;

public class AppUpdate implements Parcelable{
    private String serverUrl;//服务器地址
    private String pageNodeServerUrl;//站点服务器地址
    private String accountServerUrl;//账号中心服务器地址
    private String usersServerUrl;//账号中心服务器
    private String unitsServerUrl;//媒资服务器地址
    private String appVersion;//服务器版本编码
    private String androidappVersion;//android当前版本编码
    private String androidAppDowload;//android安装包下载地址
    /**
     * Starts as an empty string rather than null; AppUpdateActivity tests it with
     * TextUtils.isEmpty, which treats empty and null alike.
     */
    private String androidVersionDescription = "";//android应用更新描述
    /**
     * Theme number; AppUpdateManage uses it only when it lies from 1 to the count of ThemeEnum
     * constants, where 1 means the first constant.
     */
    private int NewYearTopic;//新年主题
    /**
     * Kept as a string; AppUpdateManage parses it with Integer.parseInt into
     * APPConfigs.IS_SHOW_GRAY when it is not null.
     */
    private String androidIsTribute;//是否显示灰色
    /**
     * Decides whether the theme number is applied as a network theme or only as the default theme.
     */
    private boolean isNewYearTopicShow;//是否显示新年主题

    public int getNewYearTopic() {
        return NewYearTopic;
    }

    public void setNewYearTopic(int newYearTopic) {
        NewYearTopic = newYearTopic;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getPageNodeServerUrl() {
        return pageNodeServerUrl;
    }

    public void setPageNodeServerUrl(String pageNodeServerUrl) {
        this.pageNodeServerUrl = pageNodeServerUrl;
    }

    public String getAccountServerUrl() {
        return accountServerUrl;
    }

    public void setAccountServerUrl(String accountServerUrl) {
        this.accountServerUrl = accountServerUrl;
    }

    public String getUsersServerUrl() {
        return usersServerUrl;
    }

    public void setUsersServerUrl(String usersServerUrl) {
        this.usersServerUrl = usersServerUrl;
    }

    public String getUnitsServerUrl() {
        return unitsServerUrl;
    }

    public void setUnitsServerUrl(String unitsServerUrl) {
        this.unitsServerUrl = unitsServerUrl;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAndroidAppDowload() {
        return androidAppDowload;
    }

    public void setAndroidAppDowload(String androidAppDowload) {
        this.androidAppDowload = androidAppDowload;
    }

    public String getAndroidappVersion() {
        return androidappVersion;
    }

    public void setAndroidappVersion(String androidappVersion) {
        this.androidappVersion = androidappVersion;
    }

    public String getAndroidVersionDescription() {
        return androidVersionDescription;
    }

    public void setAndroidVersionDescription(String androidVersionDescription) {
        this.androidVersionDescription = androidVersionDescription;
    }

    public String getAndroidIsTribute() {
        return androidIsTribute;
    }

    public void setAndroidIsTribute(String androidIsTribute) {
        this.androidIsTribute = androidIsTribute;
    }

    public boolean isNewYearTopicShow() {
        return isNewYearTopicShow;
    }

    public void setNewYearTopicShow(boolean newYearTopicShow) {
        isNewYearTopicShow = newYearTopicShow;
    }

    public AppUpdate() {

    }

    /**
     * Rebuilds an instance from a Parcel: ten strings first, then the theme number, then the flag,
     * which travels as an int where any non-zero value reads back as true.
     */
    protected AppUpdate(Parcel in) {
        serverUrl = in.readString();
        pageNodeServerUrl = in.readString();
        accountServerUrl = in.readString();
        usersServerUrl = in.readString();
        unitsServerUrl = in.readString();
        appVersion = in.readString();
        androidappVersion = in.readString();
        androidAppDowload = in.readString();
        androidVersionDescription = in.readString();
        androidIsTribute = in.readString();
        NewYearTopic = in.readInt();
        isNewYearTopicShow = in.readInt() != 0;
    }

    /**
     * Used by the Android framework to recreate the object when AppUpdateActivity reads the extra
     * back with getParcelable.
     */
    public static final Creator<AppUpdate> CREATOR = new Creator<AppUpdate>() {
        @Override
        public AppUpdate createFromParcel(Parcel in) {
            return new AppUpdate(in);
        }

        @Override
        public AppUpdate[] newArray(int size) {
            return new AppUpdate[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, since no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serverUrl);
        dest.writeString(pageNodeServerUrl);
        dest.writeString(accountServerUrl);
        dest.writeString(usersServerUrl);
        dest.writeString(unitsServerUrl);
        dest.writeString(appVersion);
        dest.writeString(androidappVersion);
        dest.writeString(androidAppDowload);
        dest.writeString(androidVersionDescription);
        dest.writeString(androidIsTribute);
        dest.writeInt(NewYearTopic);
        // Writes true as 1 and false as 0, matching the readInt() != 0 test in the Parcel
        // constructor.
        dest.writeInt(isNewYearTopicShow ? 1 : 0);
    }


}
