/*
 * Meeting screen built on the SDK's MeetingActivity, adding an invite button and phone-call
 * handling. onCreate shows the invite bar only to the compere, and a click on it opens
 * MeetingInviteSelectUserActivity with the meeting id from MeetingManage. A telephony listener
 * registered in onCreate mutes the user's own audio while the phone rings and unmutes it when the
 * call state returns to idle. onDestroy unregisters the listener.
 */
package com.cydadex.meeting.activity;

import android.content.Context;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cydadex.meeting.R;
import com.cydadex.meeting.manage.MeetingManage;
import com.zipow.videobox.util.UIMgr;

import us.zoom.sdk.MeetingActivity;

public class MeetingChatActivity extends MeetingActivity {

    private FrameLayout layoutMeetingBody;
    private Button btnInvite = null;
    private LinearLayout layoutInvite;

    @Override
    protected int getLayout() {
        // Large mode uses the SDK's conference layout; every other device uses this module's
        // layout.
        return UIMgr.isLargeMode(this) ? R.layout.zm_conf_main_screen_large : R.layout.activity_meeting_chat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutMeetingBody = findViewById(R.id.layoutMeetingBody);
        btnInvite = findViewById(R.id.btnInvite);
        layoutInvite = findViewById(R.id.layoutInvite);
        // The invite bar stays hidden unless the user is the compere and both views exist in the
        // chosen layout.
        if (MeetingManage.get().isCompere() && layoutInvite != null && btnInvite != null) {
            layoutInvite.setVisibility(View.VISIBLE);
            btnInvite.setOnClickListener(onClickListener);
        }

        initPhone();
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            MeetingInviteSelectUserActivity.start(MeetingChatActivity.this, MeetingManage.get().getMeetingId());
        }
    };

    TelephonyManager tm = null;
    PhoneStateListener mPhoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNum) {
            switch (state) {
                // OFFHOOK is not handled, so an answered call keeps the audio muted until the
                // state returns to idle.
                case TelephonyManager.CALL_STATE_IDLE:
                    MeetingManage.get().muteMyAudio(false);
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    MeetingManage.get().muteMyAudio(true);
                    break;
            }

        }
    };

    private void initPhone() {
        tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            tm.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tm != null) {
            // LISTEN_NONE unregisters the listener, so the telephony service stops calling into
            // the destroyed activity.
            tm.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        tm = null;
        mPhoneStateListener = null;
    }
}
