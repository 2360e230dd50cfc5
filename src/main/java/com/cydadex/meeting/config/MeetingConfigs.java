/*
 * Holds constants for the meeting service, namely its domain and the SDK's app key and secret.
 */
package com.cydadex.meeting.config;

/**
 * 类说明：会议服务配置参数
 */
public class MeetingConfigs {

    /**
     * 会议服务地址
     */
    public static final String WEB_DOMAIN = "launcher.zhumu.me";
    /**
     * 会议sdk应用key与secret
     */
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String APP_SECRET = "YOUR_APP_SECRET";
}
