/*
 * Drives the space search screen in three cases: a search by author, followed by deleting the
 * author's own posts on the personal page; a comment and a reply written under a search result;
 * and loading more with an empty box. The search helper opens the screen through its start method
 * from a host activity, types the text and clicks a tag view that picks the search field. Posts
 * and comments are seeded through the ForumTestBase api helper, and each screen change is waited
 * for with await.
 */
package com.cydadex.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cydadex.forum.activity.SpacePersonalDataActivity;
import com.cydadex.forum.activity.SpaceSearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SpaceSearchActivityTest extends ForumTestBase {

    /** Opens the search screen as the space tab does and searches text under a tag. */
    private static SpaceSearchActivity search(String text, int tag) {
        // SpaceSearchActivity.start needs a running activity, and Robolectric records the intent
        // it fires so that the next line can build the screen from it.
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        SpaceSearchActivity.start(host);
        SpaceSearchActivity search = Robolectric.buildActivity(SpaceSearchActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.editSearch)).setText(text);
        // The tag is the id of the view to click: spaceSearchYuan searches by user name and
        // spaceSearchContent searches by post text.
        search.findViewById(tag).performClick();
        return search;
    }

    @Test
    public void searchByUserThenDeleteOwnPostOnTheUsersPage() throws Exception {
        String older = "空间里先发的心得 " + System.nanoTime(), text = "空间里要删除的心得 " + System.nanoTime();
        api("LearningExperienceManager/AddKJLearningTip", body("content", older));
        api("LearningExperienceManager/AddKJLearningTip", body("content", text));
        SpaceSearchActivity search = search("张明", R.id.spaceSearchYuan); // search by user name
        RecyclerView cards = search.findViewById(R.id.spaceRecyclerView);
        // Results come newest first, so the post added last is the first card.
        await(() -> cards.getChildCount() > 0 && text.equals(((TextView) cards.getChildAt(0).findViewById(R.id.spaceItemContent)).getText().toString()));
        int mine = api("LearningExperienceManager/GetPagedMyLearningTip", body()).get("SumCount").getAsInt();
        // The first page holds at most 10 cards: 13 own posts give 10 cards, and 4 give 4.
        assertEquals(Math.min(10, mine), cards.getAdapter().getItemCount());

        cards.getChildAt(0).findViewById(R.id.spaceItemImg).performClick(); // the author's page
        Intent page = shadowOf(search).getNextStartedActivity();
        // The avatar click opens the personal page with the author's guid as its extra.
        assertEquals(ZHANG, page.getStringExtra("space_personal_data_1"));
        SpacePersonalDataActivity personal = Robolectric.buildActivity(SpacePersonalDataActivity.class, page).setup().get();
        RecyclerView posts = personal.findViewById(R.id.spacePersonalRecyclerView);
        await(() -> posts.getChildCount() > 0);
        View delete = posts.getChildAt(0).findViewById(R.id.spaceItemCancel);
        // The delete control is shown because the page belongs to the signed-in author.
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.cydadex.library.R.id.camera_known).performClick();
        // One delete lowers the count by one, for example from 10 to 9.
        await(() -> posts.getAdapter().getItemCount() == Math.min(10, mine) - 1 && posts.findViewHolderForAdapterPosition(0) != null);
        // the older post moved up into the first row: deleting it there removes that row
        View moved = posts.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(older, ((TextView) moved.findViewById(R.id.spaceItemContent)).getText().toString());
        moved.findViewById(R.id.spaceItemCancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.cydadex.library.R.id.camera_known).performClick();
        await(() -> posts.getAdapter().getItemCount() == Math.min(10, mine) - 2 && posts.findViewHolderForAdapterPosition(0) != null);
        // After the second delete, the first row must be some other post.
        assertNotEquals(older, ((TextView) posts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.spaceItemContent)).getText().toString());
        // the first seeded post of 张明 now leads: its age counts every hour since
        assertEquals(age("2024-03-10 19:30:00"), ((TextView) posts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.spaceItemTime)).getText().toString());
        String left = api("LearningExperienceManager/GetPagedMyLearningTip", body("PageSize", "100")).toString();
        assertFalse(left.contains(text) || left.contains(older));
        // Leaving the page after deletions reports RESULT_OK to the caller.
        personal.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(personal).getResultCode());
    }

    @Test
    public void replyToACommentJustWrittenIsKeptUnderIt() throws Exception {
        // 李华 comments first on post 10 with his own auth, so the comments written next come after
        // his.
        api("LearningExperienceManager/AddLearningComment", LI_AUTH, body("commentText", "先到的评论", "lt_id", "10", "userGuid", LI));
        SpaceSearchActivity search = search("两会", R.id.spaceSearchContent);
        RecyclerView cards = search.findViewById(R.id.spaceRecyclerView);
        // Comments render as name, a full-width colon, then the text.
        await(() -> cards.getChildCount() > 0 && texts(cards.getChildAt(0)).contains("李华：先到的评论"));
        String comment = "搜索里的评论 " + System.nanoTime(), reply = "搜索里的回复 " + System.nanoTime();
        // The comment button opens the input, and send submits through the fragment with the given
        // tag.
        cards.getChildAt(0).findViewById(R.id.itemSpaceComment).performClick();
        send(search, "SpaceSearchFragment", comment);
        await(() -> texts(cards.getChildAt(0)).contains("张明：" + comment));
        RecyclerView comments = cards.getChildAt(0).findViewById(R.id.spaceItemRecycler);
        comments.getChildAt(comments.getChildCount() - 1).performClick(); // the comment just written
        send(search, "SpaceSearchFragment", reply);
        // A reply renders as replier, 回复, target name, then the text.
        await(() -> texts(cards.getChildAt(0)).contains("张明回复张明：" + reply));
        // repliesUnder checks on the server that the reply is stored under that comment.
        assertTrue(repliesUnder("10", comment).contains(reply));
    }

    @Test
    public void loadMoreWithAnEmptySearchBoxStops() throws Exception {
        SpaceSearchActivity search = search("", R.id.spaceSearchContent);
        SmartRefreshLayout refresh = search.findViewById(R.id.mRefreshLayout);
        // The first await retries autoLoadmore until it returns true, meaning a load-more started;
        // the second waits until that load ends, so an empty box must not leave it loading.
        await(refresh::autoLoadmore);
        await(() -> !refresh.isLoading());
    }
}
