/*
 * Walks an article's comment screen against the server. It loads a first page of 10 with the total
 * count, then the rest through load-more. It also covers the comment dialog and the "@" user
 * picker, whose choice is fed back as an activity result. The posted comment is checked on screen
 * and in the mentioned user's list on the server. A second test closes the screen while a post is
 * pending.
 */
package com.cydadex.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cydadex.news.activity.CommentListActivity;
import com.cydadex.news.activity.CommentSelectUsersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Comments of an article: pages of 10, an empty comment is refused, "@" picks a user who is then
 * named in the posted comment.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentListTest {

    @Test
    public void listPagesPostsWithMentionRefusesEmpty() throws Exception {
        News.login();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommentListActivity.start(host, "1001");
        // The screen is rebuilt from the intent the host recorded, so its extras are exactly what
        // start put there.
        final CommentListActivity a = Robolectric.buildActivity(CommentListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        final RecyclerView list = a.findViewById(R.id.mEmptyRecyclerView);
        final TextView num = a.findViewById(R.id.textCommentNum);
        News.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Article 1001 has 11 comments: 10 arrive on the first page, and the header shows the
        // total, not the page size.
        assertEquals("11条评论", num.getText().toString());
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) a.findViewById(R.id.mRefreshLayout)).autoLoadmore();
        // Loading more brings the one remaining comment: 10 + 1 = 11.
        News.waitFor(() -> list.getAdapter().getItemCount() == 11);

        a.findViewById(R.id.linearComment).performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        EditText edit = box.findViewById(com.cydadex.library.R.id.editComment);
        box.findViewById(com.cydadex.library.R.id.btnSubmit).performClick();
        // An empty submit only shows a toast; nothing is sent and the dialog stays open.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertTrue(box.isShowing());

        edit.append("@");
        // Typing "@" launches the user picker for a result. The request intent is kept so the same
        // one can be answered below.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        final CommentSelectUsersActivity picker = Robolectric.buildActivity(CommentSelectUsersActivity.class, pick).setup().get();
        final ListView users = picker.findViewById(R.id.mListView);
        News.waitFor(() -> users.getAdapter().getCount() == 2);
        users.performItemClick(null, 0, 0);
        // The picker's result is handed back to the comment screen by hand. It puts the chosen
        // name and a space into the box before the rest is typed.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        edit.append("出席率100%");
        assertEquals("@李华 出席率100%", edit.getText().toString());
        box.findViewById(com.cydadex.library.R.id.btnSubmit).performClick();
        // The count going from 11 to 12 shows the server accepted the post.
        News.waitFor(() -> num.getText().toString().equals("12条评论"));
        assertTrue(News.post("UserManager/ModileAiteMeCommentByUserGuid", "{\"userGuid\":\"7d1f3a52-0b6e-4c1e-9a51-2f4c8e0b1a02\"}")
                .contains("@李华 出席率100%"));
        // Position 0 now holds the posted comment. Binding it by hand reads its text as the list
        // draws it.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("@李华 出席率100%", ((TextView) row.itemView.findViewById(R.id.tvNewszan)).getText().toString());
    }

    @Test
    public void leavingBeforeThePostedCommentIsAnsweredDoesNotCrash() throws Exception {
        News.login();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommentListActivity.start(host, "1002");
        org.robolectric.android.controller.ActivityController<CommentListActivity> screen =
                Robolectric.buildActivity(CommentListActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        final RecyclerView list = screen.get().findViewById(R.id.mEmptyRecyclerView);
        News.waitFor(() -> list.getAdapter().getItemCount() == 1);
        screen.get().findViewById(R.id.linearComment).performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(com.cydadex.library.R.id.editComment)).append("同意");
        // The dialog and screen are torn down right after submit, before the answer can be
        // handled.
        box.findViewById(com.cydadex.library.R.id.btnSubmit).performClick();
        box.dismiss();
        screen.pause().stop().destroy();
        // the server takes the comment; its answer then reaches the closed screen
        News.waitFor(() -> News.post("MobileNewsManager/GetNewsCommentList", "{\"newId\":\"1002\"}").contains("同意"));
        // Idling after the server has stored the comment lets the late answer reach the destroyed
        // screen. The test passes if nothing throws.
        News.settle();
    }
}
