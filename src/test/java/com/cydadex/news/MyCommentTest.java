/*
 * Covers the two tabs of the my-comments screen, each found by fragment class. One test deletes
 * the user's own comment behind a confirm dialog. The others open what a mention points at: a news
 * article or, for forum comments, the forum post card. News.post checks the server's state where
 * the screen alone cannot show it.
 */
package com.cydadex.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.cydadex.forum.activity.MsgDetailsActivity;
import com.cydadex.news.activity.MyCommentActivity;
import com.cydadex.news.fragments.CallCommentFragment;
import com.cydadex.news.fragments.MyCommentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * My comments (delete asks first; cancel keeps it) and comments naming me (a tap opens the article, or the forum card).
 */
@RunWith(RobolectricTestRunner.class)
public class MyCommentTest {

    /**
     * Returns the ListView inside the first fragment of the given class. With none, it fails with
     * that class as the message.
     */
    private ListView list(MyCommentActivity a, Class<?> tab) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.mListView);
        }
        throw new AssertionError(tab);
    }

    /** Started as the push receiver does, from a non-activity context. */
    private MyCommentActivity open() {
        // Starting from the application context puts the intent in the application's queue rather
        // than an activity's, so it is read from there.
        MyCommentActivity.start(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(MyCommentActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    @Test
    public void myCommentsDeletedAndMentionsOpened() throws Exception {
        News.login();
        MyCommentActivity a = open();
        final ListView mine = list(a, MyCommentFragment.class), atMe = list(a, CallCommentFragment.class);
        // The two tabs load separately, so the wait needs each to show its single seed row.
        News.waitFor(() -> mine.getAdapter().getCount() == 1 && atMe.getAdapter().getCount() == 1);

        mine.getAdapter().getView(0, null, mine).findViewById(R.id.tvComentde).performClick();
        // Cancel is pressed in the confirm dialog. settle gives any request time to come back, and
        // the row is still there.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        News.settle();
        assertEquals(1, mine.getAdapter().getCount());
        mine.getAdapter().getView(0, null, mine).findViewById(R.id.tvComentde).performClick();
        // Confirming deletes the row, and the server then reports a count of 0 for the user.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        News.waitFor(() -> mine.getAdapter().getCount() == 0);
        assertTrue(News.post("UserManager/ModileGetMyNewsComments", "{\"userGuid\":\"" + News.USER + "\"}").contains("\"SumCount\":0"));

        atMe.getAdapter().getView(0, null, atMe).findViewById(R.id.tvNewstitle).performClick();
        // A tap on a news mention's title starts the article with its id, 1001, in "key1".
        assertEquals("1001", shadowOf(a).getNextStartedActivity().getStringExtra("key1"));
    }

    @Test
    public void forumMentionOpensTheForumCard() throws Exception {
        // 李华 names 张明 in a comment on post 5 (the seed's forum comments name nobody)
        News.post("LearningExperienceManager/AddLearningComment", "{\"userGuid\":\"7d1f3a52-0b6e-4c1e-9a51-2f4c8e0b1a02\",\"lt_id\":\"5\","
                + "\"commentText\":\"@张明 一起学习\",\"toUserGuids\":\"" + News.USER + "\"}");
        // The mention is added on the server before login and opening, so the first load has 2
        // mentions, with the forum one at position 0.
        News.login();
        MyCommentActivity a = open();
        final ListView atMe = list(a, CallCommentFragment.class);
        News.waitFor(() -> atMe.getAdapter().getCount() == 2);
        TextView post = atMe.getAdapter().getView(0, null, atMe).findViewById(R.id.tvNewstitle);
        assertEquals("学习身边榜样，做合格党员。", post.getText().toString());
        post.performClick();
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(MsgDetailsActivity.class.getName(), opened.getComponent().getClassName());
        MsgDetailsActivity card = Robolectric.buildActivity(MsgDetailsActivity.class, opened).setup().get();
        RecyclerView cards = card.findViewById(R.id.spaceRecyclerView);
        // The card screen loads the post and shows one item whose text matches the title seen in
        // the mention row.
        News.waitFor(() -> cards.getChildCount() == 1
                && ((TextView) cards.getChildAt(0).findViewById(R.id.spaceItemContent)).getText().toString().equals("学习身边榜样，做合格党员。"));
    }
}
