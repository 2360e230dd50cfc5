package com.cydadex.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.widget.ListView;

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
 * My comments (delete asks first; cancel keeps it) and comments naming me (a tap opens the article).
 */
@RunWith(RobolectricTestRunner.class)
public class MyCommentTest {

    private ListView list(MyCommentActivity a, Class<?> tab) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.mListView);
        }
        throw new AssertionError(tab);
    }

    @Test
    public void myCommentsDeletedAndMentionsOpened() throws Exception {
        News.login();
        // Started as the push receiver does, from a non-activity context.
        MyCommentActivity.start(RuntimeEnvironment.getApplication());
        MyCommentActivity a = Robolectric.buildActivity(MyCommentActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        final ListView mine = list(a, MyCommentFragment.class), atMe = list(a, CallCommentFragment.class);
        News.waitFor(() -> mine.getAdapter().getCount() == 1 && atMe.getAdapter().getCount() == 1);

        mine.getAdapter().getView(0, null, mine).findViewById(R.id.tvComentde).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        News.settle();
        assertEquals(1, mine.getAdapter().getCount());
        mine.getAdapter().getView(0, null, mine).findViewById(R.id.tvComentde).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        News.waitFor(() -> mine.getAdapter().getCount() == 0);
        assertTrue(News.post("UserManager/ModileGetMyNewsComments", "{\"userGuid\":\"" + News.USER + "\"}").contains("\"SumCount\":0"));

        atMe.getAdapter().getView(0, null, atMe).findViewById(R.id.tvNewstitle).performClick();
        assertEquals("1001", shadowOf(a).getNextStartedActivity().getStringExtra("key1"));
    }
}
