/*
 * Tests the video entry in a meeting's detail tabs. tapVideo() grants camera, audio, phone and
 * storage permissions, starts MeetingCourseDetailTabActivity for a meeting id and state, opens the
 * more panel and taps the video button. A meeting in progress puts the logged-in host into
 * MeetingChatActivity as compere of meeting 25. A meeting already held only shows a toast. leave()
 * destroys ImManage after each test, so the next test starts without its session.
 */
package com.ixmelio.information.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.cydadex.meeting.activity.MeetingChatActivity;
import com.cydadex.meeting.manage.MeetingManage;
import com.ixmelio.information.R;
import com.ixmelio.information.Screens;
import com.ixmelio.information.activity.MeetingCourseDetailTabActivity;
import com.ixmelio.information.im.ImManage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat tab's video button: the host starts the meeting (a member joins: PushTest), a held meeting can't be entered. */
@RunWith(RobolectricTestRunner.class)
public class VideoMeetingTest extends Screens {

    private static void tapVideo(int meeting, String state) {
        // All five permissions are granted first, so the tap starts the meeting rather than a
        // permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MeetingCourseDetailTabActivity.start(host(), meeting, state);
        MeetingCourseDetailTabActivity screen = next(MeetingCourseDetailTabActivity.class);
        // The video button sits in the more panel, so layoutMore is clicked before
        // layoutVideoPhone.
        screen.findViewById(R.id.layoutMore).performClick();
        screen.findViewById(R.id.layoutVideoPhone).performClick();
    }

    @After
    public void leave() {
        ImManage.get().destroy();
    }

    @Test
    public void hostStartsTheMeeting() throws Exception {
        login(ZHANG);
        tapVideo(25, "开展中");
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(MeetingChatActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(MeetingManage.get().isCompere());
        assertEquals("25", MeetingManage.get().getMeetingId());
    }

    @Test
    public void heldMeetingCannotBeEntered() throws Exception {
        login(ZHANG);
        tapVideo(27, "已开展");
        waitFor(() -> toast() != null);
        assertEquals("会议已开展，不能进入", toast());
        // A held meeting starts no activity, so started() is null.
        assertNull(started());
    }
}
