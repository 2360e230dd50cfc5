/*
 * Plain settings holder for a remote URL string and a device type int, with a getter and setter
 * for each; the constructor starts them at null and 0.
 */
package com.braberia.im;

/**
 * 配置
 */

public class LiveImConfigs {

    public LiveImConfigs() {
        mImRtmoteUrl = null;
        DeviceType = 0;
    }

    public String mImRtmoteUrl;

    public int DeviceType;

    public String getmImRtmoteUrl() {
        return mImRtmoteUrl;
    }

    public void setmImRtmoteUrl(String mImRtmoteUrl) {
        this.mImRtmoteUrl = mImRtmoteUrl;
    }

    public int getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(int deviceType) {
        DeviceType = deviceType;
    }
}
