/*
 * Writes a comment on post 3 with a mention: an empty comment is refused, the user picker opened
 * for a result lists two users and filters them by typed text, the chosen name is put in front of
 * the comment, and after sending the text must be found both among the post's comments and in the
 * mentioned user's messages read with that user's auth. A second test checks the filter when no
 * user list came back.
 */
package com.cydadex.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.cydadex.forum.activity.CommentSelectUsersActivity;
import com.cydadex.forum.activity.ForumWhiteCommentActivity;
import com.cydadex.forum.entity.CommentUsers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForumWhiteCommentActivityTest extends ForumTestBase {

    @Test
    public void commentWithMentionReachesThePostAndTheMentionedUser() throws Exception {
        ForumWhiteCommentActivity activity = Robolectric.buildActivity(ForumWhiteCommentActivity.class,
                new Intent().putExtra("key1", "3")).setup().get();
        activity.getRightView(0).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.linearCall).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        CommentSelectUsersActivity users = Robolectric.buildActivity(CommentSelectUsersActivity.class, pick.intent).setup().get();
        ListView list = users.findViewById(R.id.mListView);
        // Users load asynchronously, but the count below is asserted straight after typing, so
        // filtering must happen without another request.
        await(() -> list.getAdapter().getCount() == 2);
        ((EditText) users.findViewById(R.id.editSearch)).setText("李");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("李华", ((CommentUsers) list.getAdapter().getItem(0)).getUserName());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(users.isFinishing());
        // The picker's own result intent is passed back by hand, since results do not flow on
        // their own between separately built activities.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(users).getResultIntent());

        EditText edit = activity.findViewById(R.id.editCommentContent);
        String text = "写得好 " + System.nanoTime();
        // append, not setText, keeps the @name prefix that the result inserted.
        edit.append(text);
        assertEquals("@李华 " + text, edit.getText().toString());
        activity.getRightView(0).performClick();
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(api("LearningExperienceManager/GetPagedCommentByLearnTipId", body("LearnTipId", "3")).toString().contains(text));
        // LI_AUTH reads the message list as the mentioned user, so the text there shows the
        // mention reached them.
        assertTrue(api("LearningExperienceManager/GetPagedMyLearnTipCommentOrRepley", LI_AUTH, body()).toString().contains(text));
    }

    @Test
    public void typingWhenNoUsersCameBackShowsNone() throws Exception {
        // the post is gone: the server answers with no user list
        CommentSelectUsersActivity users = Robolectric.buildActivity(CommentSelectUsersActivity.class,
                new Intent().putExtra("key1", "99999")).setup().get();
        ((EditText) users.findViewById(R.id.editSearch)).setText("李");
        // Typing over a missing user list must leave an empty adapter rather than fail.
        assertEquals(0, ((ListView) users.findViewById(R.id.mListView)).getAdapter().getCount());
    }
}
