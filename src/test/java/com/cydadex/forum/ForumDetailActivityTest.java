/*
 * Checks the post detail screen against what the API returns for the same post: content, comment
 * count, comment rows, image count, praise toggling and the link to the comment-writing screen,
 * and that an unknown post shows empty values. Expected numbers are read through api during the
 * test, so the asserts follow the server's current data.
 */
package com.cydadex.forum;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.cydadex.forum.activity.ForumDetailActivity;
import com.cydadex.forum.activity.ForumWhiteCommentActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForumDetailActivityTest extends ForumTestBase {

    /**
     * Opens the screen the way the app does: ForumDetailActivity.start runs on a plain host, and
     * the intent it started builds the real activity.
     */
    private ForumDetailActivity open(String id) {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        ForumDetailActivity.start(host, id);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ForumDetailActivity.class, intent).setup().get();
    }

    /**
     * Reads the logged-in user's praise flag for post 2 straight from the server, 0 or 1.
     */
    private static int isThumb() throws Exception {
        return api("LearningExperienceManager/GetLearningTipById", body("Id", "2")).getAsJsonObject("Data").get("IsThumb").getAsInt();
    }

    @Test
    public void showsPostCommentsAndTogglesPraise() throws Exception {
        JsonObject comments = api("LearningExperienceManager/GetPagedCommentByLearnTipId", body("LearnTipId", "2"));
        int before = isThumb();
        ForumDetailActivity activity = open("2");
        TextView content = activity.findViewById(R.id.textContet);
        TextView count = activity.findViewById(R.id.textCommentNum);
        ListView list = activity.findViewById(R.id.mListView);
        // The right title view is awaited as well, because the praise button is clicked only once
        // it exists.
        await(() -> count.getText().length() > 0 && list.getAdapter().getCount() > 0 && activity.getRightView(0) != null);
        assertEquals("参加支部主题党日活动，重温入党誓词，深受教育。", content.getText().toString());
        assertEquals(comments.get("SumCount").getAsInt() + "条评论", count.getText().toString());
        assertEquals(comments.getAsJsonArray("Data").size(), list.getAdapter().getCount());
        assertEquals(2, ((android.view.ViewGroup) activity.findViewById(R.id.layoutImageBody)).getChildCount());

        activity.getRightView(0).performClick();
        await(() -> {
            try {
                // A click must flip the flag, 0 to 1 or 1 to 0, which is why the target is 1 -
                // before.
                return isThumb() == 1 - before;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        activity.findViewById(R.id.layoutComment).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForumWhiteCommentActivity.class.getName(), next.getComponent().getClassName());
        // The post id travels to the comment screen under key1.
        assertEquals("2", next.getStringExtra("key1"));
    }

    @Test
    public void missingPostShowsNothing() throws Exception {
        ForumDetailActivity activity = open("99999");
        ListView list = activity.findViewById(R.id.mListView);
        TextView count = activity.findViewById(R.id.textCommentNum);
        await(() -> count.getText().length() > 0);
        // An unknown id still finishes loading, with zero comments, no rows and empty content.
        assertEquals("0条评论", count.getText().toString());
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("", ((TextView) activity.findViewById(R.id.textContet)).getText().toString());
    }
}
