/*
 * Opening an unread message from the message list must open its post's detail screen and lower the
 * server's unread count by exactly one; opening it again must leave the count alone, and leaving
 * returns RESULT_OK with a flag telling the caller to refresh its count.
 */
package com.cydadex.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.cydadex.forum.activity.ForumMessageActivity;
import com.cydadex.forum.activity.MsgDetailsActivity;
import com.cydadex.forum.entity.ForumCommentList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForumMessageActivityTest extends ForumTestBase {

    private static int unread() throws Exception {
        // The server's SumCount of the logged-in user's unread comments and replies.
        return api("LearningExperienceManager/GetPagedMyLearnTipCommentOrRepley", body("PageSize", "15", "PageIndex", "1")).get("SumCount").getAsInt();
    }

    @Test
    public void openingAMessageMarksItRead() throws Exception {
        int before = unread();
        assertTrue(before > 0);
        // as the space screen's unread header starts it
        ForumMessageActivity activity = Robolectric.buildActivity(ForumMessageActivity.class,
                new Intent().putExtra("key1", before).putExtra("key2", 1)).setup().get();
        ListView list = activity.findViewById(R.id.mListView);
        await(() -> list.getAdapter().getCount() > 0);
        ForumCommentList first = (ForumCommentList) list.getAdapter().getItem(0);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent details = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MsgDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The detail screen gets the message's post id under key1.
        assertEquals(first.getLearnTipId(), details.getStringExtra("key1"));
        await(() -> {
            try {
                return unread() == before - 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // opening a read message again changes nothing
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // A fixed wait rather than await: there is no change to poll for, so this only gives a
        // wrong second decrement time to happen.
        Thread.sleep(300);
        assertEquals(before - 1, unread());

        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Need_Change_MSG tells the caller the unread count may have changed.
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("Need_Change_MSG", false));
    }
}
