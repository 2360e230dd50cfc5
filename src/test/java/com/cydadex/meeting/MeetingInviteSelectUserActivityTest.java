/*
 * Exercises the meeting invite picker under Robolectric. It is opened through its own start method
 * with a meeting id and waits for the server's member list. The tests then drive search, selection
 * and the invite button, and reopen it to see what was saved. Other tests start meetings through
 * MeetingManage to see which role gets the invite bar.
 */
package com.cydadex.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cydadex.library.application.AppManager;
import com.cydadex.meeting.activity.MeetingChatActivity;
import com.cydadex.meeting.activity.MeetingInviteSelectUserActivity;
import com.cydadex.meeting.databinding.MeetingInviteUserItemBinding;
import com.cydadex.meeting.manage.MeetingManage;

import android.databinding.DataBindingUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeetingInviteSelectUserActivityTest {

    /**
     * Clears the activities AppManager has recorded, so screens from an earlier test do not stay
     * open into this one.
     */
    @Before
    public void setUp() {
        AppManager.getInstance().killAllActivity();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 200 rounds of idle then 25 ms sleep, about 5 s, checking before each round. The
        // final assert fails with "timed out" if the condition never held.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.call());
    }

    /** Opens the picker as the meeting screen's invite button does (start with the meeting id). */
    private MeetingInviteSelectUserActivity open(String meetingId) throws Exception {
        // start takes a launching activity, so a bare Activity is built. The picker's intent is
        // then read from the application's started queue and built into the real screen.
        MeetingInviteSelectUserActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), meetingId);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        final MeetingInviteSelectUserActivity activity = Robolectric.buildActivity(MeetingInviteSelectUserActivity.class, intent).setup().get();
        waitFor(() -> activity.getViewModel().adapter.getCount() > 0);
        return activity;
    }

    /** The row of the list at position, as the list shows it. */
    private static MeetingInviteUserItemBinding row(MeetingInviteSelectUserActivity activity, int position) {
        // A null convertView makes the adapter build a fresh row. DataBindingUtil.getBinding
        // returns that view's binding, so its fields show what the list would draw.
        View view = activity.getViewModel().adapter.getView(position, null, (android.view.ViewGroup) activity.findViewById(R.id.mListView));
        return DataBindingUtil.getBinding(view);
    }

    @Test
    public void membersAreListedFilteredPickedAndInvited() throws Exception {
        MeetingInviteSelectUserActivity activity = open("25");
        // Meeting 25 lists four members, and two of them are already in the selection grid.
        assertEquals(4, activity.getViewModel().adapter.getCount());
        assertEquals("未进入会议室", row(activity, 1).textMeetingState.getText().toString());
        assertEquals(2, activity.getViewModel().mMeetingInviteSelectUserAdapter.getCount());

        ((TextView) activity.findViewById(R.id.editSearch)).setText("张");
        // Typing filters at once: "张" leaves 2 of 4 rows, and clearing the text brings all 4 back.
        assertEquals(2, activity.getViewModel().adapter.getCount());
        ((TextView) activity.findViewById(R.id.editSearch)).setText("");
        assertEquals(4, activity.getViewModel().adapter.getCount());

        row(activity, 1).layoutItem.performClick(); // 李四 out
        row(activity, 2).layoutItem.performClick(); // 王五 in
        // After unpicking row 1 and picking row 2, the grid still holds 2, and position 1 is the
        // member just added.
        assertEquals("王五", ((TextView) activity.getViewModel().mMeetingInviteSelectUserAdapter
                .getView(1, null, (android.view.ViewGroup) activity.findViewById(R.id.mGridView)).findViewById(R.id.textName)).getText().toString());

        // Right view 0 is the invite action. A successful send finishes the screen and shows the
        // success toast.
        activity.getRightView(0).performClick();
        waitFor(activity::isFinishing);
        assertEquals("邀请成功!", ShadowToast.getTextOfLatestToast());

        MeetingInviteSelectUserActivity again = open("25");
        // The reopened list reflects what the server kept. The dropped member shows no state and
        // the added one shows the not-entered label.
        assertEquals("", row(again, 1).textMeetingState.getText().toString());
        assertEquals("未进入会议室", row(again, 2).textMeetingState.getText().toString());
    }

    @Test
    public void nothingCheckedIsRefusedAndAtMostTenAreChecked() throws Exception {
        MeetingInviteSelectUserActivity activity = open("26");
        // Meeting 26 starts with nothing picked, so invite is refused with a toast and the screen
        // stays open.
        activity.getRightView(0).performClick();
        assertEquals("请选择参会成员!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        MeetingInviteSelectUserActivity many = open("27");
        for (int i = 0; i < 11; i++) {
            row(many, i).layoutItem.performClick();
        }
        // Eleven clicks leave 10 picked. The eleventh is refused with the limit toast, so 10 is
        // the cap.
        assertEquals(10, many.getViewModel().mMeetingInviteSelectUserAdapter.getCount());
        assertEquals("目前最多支持10人同时视频或通话", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startingAMeetingAsCompereOpensTheMeetingScreenWithTheInviteButton() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The last argument, "25", is the meeting id; it comes back below as the picker's "key1"
        // extra.
        MeetingManage.get().startMeeting("8812345678", "张三", "token", "1001", "25");
        Intent started = shadowOf(host.getApplication()).getNextStartedActivity();
        assertEquals(MeetingChatActivity.class.getName(), started.getComponent().getClassName());

        MeetingChatActivity meeting = Robolectric.buildActivity(MeetingChatActivity.class, started).setup().get();
        View invite = meeting.findViewById(R.id.layoutInvite);
        assertEquals(View.VISIBLE, invite.getVisibility());
        meeting.findViewById(R.id.btnInvite).performClick();
        Intent picker = shadowOf(meeting).getNextStartedActivity();
        assertEquals("25", picker.getStringExtra("key1"));

        // Joining as an ordinary member opens the same screen without the invite bar.
        MeetingManage.get().joinMeeting("8812345678", "李四", "25");
        MeetingChatActivity member = Robolectric.buildActivity(MeetingChatActivity.class,
                shadowOf(host.getApplication()).getNextStartedActivity()).setup().get();
        assertTrue(member.findViewById(R.id.layoutInvite).getVisibility() != View.VISIBLE);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "sw600dp")
    public void startingAMeetingAsCompereOnATabletOpensTheMeetingScreen() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MeetingManage.get().startMeeting("8812345678", "张三", "token", "1001", "25");
        Intent started = shadowOf(host.getApplication()).getNextStartedActivity();
        // a large screen gets the SDK's own layout, which has no invite bar
        MeetingChatActivity meeting = Robolectric.buildActivity(MeetingChatActivity.class, started).setup().get();
        assertFalse(meeting.isFinishing());
    }
}
