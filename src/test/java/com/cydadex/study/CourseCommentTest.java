/*
 * Covers comments on the video player screen: the count text, the check for empty input in the
 * comment dialog, the "@" mention that starts a user picker for a result, and a post that stores
 * the mentioned user's id on the backend. The picker is built separately, so its result is handed
 * back by hand with receiveResult. The second test posts and then destroys the screen before the
 * reply is handled, and keeps the looper running so that the late callback meets a destroyed
 * screen.
 */
package com.cydadex.study;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.cydadex.library.view.EmojiEditText;
import com.cydadex.study.activity.CommentSelectUsersActivity;
import com.cydadex.study.activity.VideoMediaPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Course comments: the list with its count, writing a comment that mentions a user picked with "@".
 */
@RunWith(RobolectricTestRunner.class)
public class CourseCommentTest extends StudyTestSupport {

    @Test
    public void listsCommentsPicksUserAndPosts() {
        login(ZHANG);
        VideoMediaPlayerActivity activity = start(VideoMediaPlayerActivity.class, "c-001");
        View root = activity.getWindow().getDecorView();
        // The course already has two comments on the backend.
        waitFor(() -> "2条评论".equals(text(root, R.id.textCommentNum)));

        root.findViewById(R.id.linearComment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EmojiEditText edit = dialog.findViewById(com.cydadex.library.R.id.editComment);
        View send = dialog.findViewById(com.cydadex.library.R.id.btnSubmit);
        send.performClick();
        // An empty send is refused with a toast, and nothing is posted.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

        // "@" opens the picker: everyone but the writer, sorted by pinyin, searchable
        edit.append("@");
        // Typing "@" starts the picker for a result; this takes that recorded request.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Intent pickIntent = request.intent;
        assertEquals(CommentSelectUsersActivity.class.getName(), pickIntent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(CommentSelectUsersActivity.class, pickIntent).setup().get();
        ListView users = picker.findViewById(R.id.mListView);
        // Two users: everyone except the writer.
        waitFor(() -> users.getAdapter().getCount() == 2);
        ((EditText) picker.findViewById(R.id.editSearch)).setText("王");
        // The filter applies at once, so the count is asserted without waiting.
        assertEquals(1, users.getAdapter().getCount());
        shadowOf(users).performItemClick(0);
        // Hands the picker's result code and data back to the player, as onActivityResult would
        // receive them.
        shadowOf(activity).receiveResult(pickIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The lone "@" is completed to the picked name followed by a space.
        assertEquals("@王芳 ", edit.getText().toString());

        edit.append("一起学习");
        send.performClick();
        // Moves time on 700 ms so that delayed work scheduled by the send can run before the count
        // is checked.
        idleFor(700);
        waitFor(() -> "3条评论".equals(text(root, R.id.textCommentNum)));
        // The new comment comes first in Data and records the picked user's id in toUserGuids.
        assertEquals("[\"7d1f3a52-0b6e-4c1e-9a51-2f4c8e0b1a03\"]", server("CourseManager/GetComment", "{\"CourseGuid\":\"c-001\"}")
                .getAsJsonArray("Data").get(0).getAsJsonObject().get("toUserGuids").toString());
    }

    @Test
    public void leavingBeforeAPostedCommentIsAnsweredDoesNotCrash() throws Exception {
        login(ZHANG);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoMediaPlayerActivity.class).putExtra("key1", "c-001");
        // Built from an explicit intent so that the controller stays available for destroying the
        // screen.
        ActivityController<VideoMediaPlayerActivity> screen = Robolectric.buildActivity(VideoMediaPlayerActivity.class, intent).setup();
        View root = screen.get().getWindow().getDecorView();
        waitFor(() -> "2条评论".equals(text(root, R.id.textCommentNum)));
        root.findViewById(R.id.linearComment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EmojiEditText) dialog.findViewById(com.cydadex.library.R.id.editComment)).append("一起学习");
        dialog.findViewById(com.cydadex.library.R.id.btnSubmit).performClick();
        // The screen is destroyed while the post is still waiting for its reply.
        screen.pause().stop().destroy();
        // the answer arrives after the screen is gone
        waitFor(() -> server("CourseManager/GetComment", "{\"CourseGuid\":\"c-001\"}").getAsJsonArray("Data").size() == 3);
        // About 20 rounds of a real 25 ms sleep and 50 ms of looper time give the late callback
        // time to run; the test passes if nothing throws.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            idleFor(50);
        }
    }
}
