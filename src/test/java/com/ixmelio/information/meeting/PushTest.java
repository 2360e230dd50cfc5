/*
 * Sends the app the broadcast a tapped notification produces, with JPush-style JSON extras, and
 * checks which activity each pm_type starts. Type 2 opens the news detail with the news id as
 * key1. Types 3 and 6 open the inform screen, type 7 opens the comment screen, and type 0 starts
 * nothing. Type 9 enters the meeting chat as a member who is not the host. opened() sends the
 * broadcast and returns what started() reports; opens() also requires FLAG_ACTIVITY_NEW_TASK,
 * which a start made from a receiver's context needs.
 */
package com.ixmelio.information.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cydadex.meeting.activity.MeetingChatActivity;
import com.cydadex.meeting.manage.MeetingManage;
import com.cydadex.news.activity.MyCommentActivity;
import com.cydadex.news.activity.NewsDetailActivity;
import com.ixmelio.information.Screens;
import com.ixmelio.information.activity.InformActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Opened notifications, as JPush hands them to the app's receiver: each type opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends Screens {

    /** The screen the opened notification started (null if none). */
    private static Intent opened(String extras) {
        String app = app().getPackageName();
        // The package is set and the package name added as category, so the intent goes to this
        // app's receiver; the whole payload travels as one JSON string under the EXTRA key.
        app().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app).setPackage(app)
                .putExtra("cn.jpush.android.EXTRA", extras));
        // The receiver runs on the main looper, so it is idled before started() is read.
        idle();
        return started();
    }

    private static void opens(Class<?> screen, String extras) {
        Intent intent = opened(extras);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void eachTypeOpensItsScreen() throws Exception {
        login(WANG);
        Intent news = opened("{\"pm_type\":\"2\",\"pm_newsId\":\"n-1001\",\"pm_title\":\"要闻\"}");
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("n-1001", news.getStringExtra("key1"));
        opens(InformActivity.class, "{\"pm_type\":\"3\",\"pm_title\":\"通知\"}");
        opens(InformActivity.class, "{\"pm_type\":\"6\",\"pm_title\":\"生日祝福\"}");
        opens(MyCommentActivity.class, "{\"pm_type\":\"7\",\"pm_title\":\"评论回复\"}");
        // Type 0 has no screen, so opened() returns null here.
        assertNull(opened("{\"pm_type\":\"0\",\"pm_title\":\"周报\"}"));

        // a meeting going on: 王芳 joins it
        opened("{\"pm_type\":\"9\",\"pm_newsId\":\"25\",\"pm_title\":\"会议开始\"}");
        // Joining the meeting finishes later, so the test polls until an activity is queued; the
        // meeting id 25 comes from pm_newsId, and the account is not the host.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(MeetingChatActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("25", MeetingManage.get().getMeetingId());
        assertTrue(!MeetingManage.get().isCompere());
    }
}
