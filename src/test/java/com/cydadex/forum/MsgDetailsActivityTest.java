/*
 * Tests the space-card detail screen for post 3: opening through the router, the card's text, age
 * and existing comments and replies, then praising, commenting, replying to a comment and replying
 * to a reply. Every write goes through the EditDialog shown under the tag MsgDetailsFragment, and
 * each step awaits the card's text until the change appears, with some results then checked on the
 * server. The helpers read the activity field, so each test must set it before calling row or
 * cardText.
 */
package com.cydadex.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydadex.forum.activity.MsgDetailsActivity;
import com.cydadex.library.router.ActionConfigs;
import com.cydadex.library.router.RouterManage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MsgDetailsActivityTest extends ForumTestBase {

    private MsgDetailsActivity activity;

    /**
     * The post's card is the RecyclerView's first child, and it is null until the adapter has laid
     * out a row.
     */
    private View row() {
        RecyclerView cards = activity.findViewById(R.id.spaceRecyclerView);
        return cards.getChildAt(0);
    }

    private String cardText() {
        return texts(row());
    }

    @Test
    public void routerOpensCardWithLikesCommentsAndReplies() throws Exception {
        // Posted through the API as the second user before the screen opens, so the loaded card
        // already holds a comment not written by the logged-in user.
        api("LearningExperienceManager/AddLearningComment", LI_AUTH, body("commentText", "先到的评论", "lt_id", "3", "userGuid", LI));
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        ArrayMap<String, String> data = new ArrayMap<>();
        data.put("key1", "3");
        RouterManage.get().startToForum(host, ActionConfigs.ForumAction.forum_detail, null, data);
        Intent started = shadowOf(host).getNextStartedActivity();
        activity = Robolectric.buildActivity(MsgDetailsActivity.class, started).setup().get();
        await(() -> row() != null && cardText().contains("读《习近平谈治国理政》第三卷有感。"));
        // age counts whole hours from the fixed creation time at the moment of the assert, so both
        // sides match unless an hour boundary passes between render and check.
        assertEquals(age("2024-03-03 08:30:00"), ((TextView) row().findViewById(R.id.spaceItemTime)).getText().toString());
        assertTrue(cardText().contains("李华：写得很好，受益匪浅。"));
        assertTrue(cardText().contains("张明回复李华：谢谢支持！"));

        row().findViewById(R.id.itemSpaceZan).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertTrue(((TextView) row().findViewById(R.id.spaceItemZan)).getText().toString().contains("张明"));

        String comment = "一条评论 " + System.nanoTime();
        row().findViewById(R.id.itemSpaceComment).performClick();
        send(activity, "MsgDetailsFragment", comment);
        await(() -> cardText().contains("张明：" + comment));

        String reply = "一条回复 " + System.nanoTime();
        RecyclerView comments = row().findViewById(R.id.spaceItemRecycler);
        comments.getChildAt(comments.getChildCount() - 1).performClick(); // the comment just written
        send(activity, "MsgDetailsFragment", reply);
        await(() -> cardText().contains("张明回复张明：" + reply));
        String card = api("LearningExperienceManager/GetPagedKJCommentByLearnTipId", body("LearnTipId", "3")).toString();
        // The praise shows on the server as a user-name entry, and repliesUnder finds the reply
        // stored under the comment just sent.
        assertTrue(card.contains("\"UserName\":\"张明\"}") && repliesUnder("3", comment).contains(reply));
    }

    @Test
    public void replyToAReplyShowsUnderTheSameComment() throws Exception {
        activity = Robolectric.buildActivity(MsgDetailsActivity.class, new Intent().putExtra("key1", "3")).setup().get();
        await(() -> row() != null && cardText().contains("读《习近平谈治国理政》第三卷有感。"));
        String comment = "又一条评论 " + System.nanoTime(), reply = "又一条回复 " + System.nanoTime(), answer = "回复的回复 " + System.nanoTime();
        row().findViewById(R.id.itemSpaceComment).performClick();
        send(activity, "MsgDetailsFragment", comment);
        await(() -> cardText().contains("张明：" + comment));
        RecyclerView comments = row().findViewById(R.id.spaceItemRecycler);
        comments.getChildAt(comments.getChildCount() - 1).performClick();
        send(activity, "MsgDetailsFragment", reply);
        await(() -> cardText().contains("张明回复张明：" + reply));
        SmartRefreshLayout refresh = activity.findViewById(R.id.mRefreshLayout);
        await(refresh::autoRefresh); // the reply comes back with the id the server gave it
        // Waiting for refreshing to end makes sure the card was rebuilt from server data before
        // its nested views are looked up.
        await(() -> !refresh.isRefreshing() && cardText().contains(reply));

        RecyclerView last = row().findViewById(R.id.spaceItemRecycler);
        RecyclerView replies = last.getChildAt(last.getChildCount() - 1).findViewById(R.id.spaceItemComCommentReplayRecycler);
        replies.getChildAt(0).findViewById(R.id.spaceItemComCommentReplayTxt).performClick(); // the reply just written
        send(activity, "MsgDetailsFragment", answer);
        await(() -> cardText().contains("张明回复张明：" + answer));
        // The answer must come after its comment's text, that is, inside the same comment's
        // replies.
        assertTrue(cardText().indexOf("张明：" + comment) < cardText().indexOf(answer));
    }
}
