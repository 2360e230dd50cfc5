package com.cydadex.meeting.manage;

import android.content.Context;
import android.text.TextUtils;

import com.cydadex.library.application.AppManager;
import com.cydadex.library.application.BaseApplication;
import com.cydadex.meeting.config.MeetingConfigs;

import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.JoinMeetingParams;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.StartMeetingParamsWithoutLogin;
import us.zoom.sdk.ZoomSDK;

/**
 * Starts and joins the video meetings through the meeting SDK and keeps which meeting this user is
 * in and whether he is its compere.
 */
public class MeetingManage {
    private static MeetingManage mMeetingManage;
    private String meetingId;
    private boolean isCompere = false;

    public static MeetingManage get() {
        if (mMeetingManage == null) {
            mMeetingManage = new MeetingManage();
        }
        return mMeetingManage;
    }

    private ZoomSDK getSDK() {
        ZoomSDK sdk = ZoomSDK.getInstance();
        if (!sdk.isInitialized()) {
            sdk.initialize(BaseApplication.getApp(), MeetingConfigs.APP_KEY, MeetingConfigs.APP_SECRET, MeetingConfigs.WEB_DOMAIN);
        }
        return sdk;
    }

    /**
     * Starts the meeting as its compere (host).
     */
    public void startMeeting(String zhuMuMeetingId, String userName, String zhuMuUserToken, String zhuMuUserId, String meetingId) {
        MeetingService meetingService = getSDK().getMeetingService();
        StartMeetingParamsWithoutLogin params = new StartMeetingParamsWithoutLogin();
        params.userId = zhuMuUserId;
        params.zoomToken = zhuMuUserToken;
        params.userType = MeetingService.USER_TYPE_API_USER;
        params.displayName = userName;
        params.meetingNo = zhuMuMeetingId;
        this.meetingId = meetingId;
        isCompere = true;
        meetingService.startMeetingWithParams(getContext(), params);
    }

    /**
     * Joins the meeting as a member.
     */
    public void joinMeeting(String zhuMuMeetingId, String userName, String meetingId) {
        MeetingService meetingService = getSDK().getMeetingService();
        JoinMeetingParams params = new JoinMeetingParams();
        params.displayName = userName;
        params.meetingNo = zhuMuMeetingId;
        this.meetingId = meetingId;
        isCompere = false;
        meetingService.joinMeetingWithParams(getContext(), params);
    }

    /**
     * The meeting screen opens over the screen on top, or as a new task when none is open.
     */
    private Context getContext() {
        Context top = AppManager.getInstance().getTopActivity();
        return top != null ? top : BaseApplication.getApp();
    }

    public boolean isCompere() {
        return isCompere;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public void muteMyAudio(boolean mute) {
        InMeetingService inMeetingService = getSDK().getInMeetingService();
        if (inMeetingService.isMeetingConnected()) {
            inMeetingService.muteMyAudio(mute);
        }
    }

    /**
     * Removes a member from the running meeting by his user id in the meeting service.
     */
    public void removeUser(String partnerUserId) {
        InMeetingService inMeetingService = getSDK().getInMeetingService();
        if (!TextUtils.isEmpty(partnerUserId) && isCompere && inMeetingService.isMeetingConnected()) {
            inMeetingService.removeUser(Long.parseLong(partnerUserId));
        }
    }
}
