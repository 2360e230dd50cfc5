/*
 * Searches people by name on the follow screen, follows the match, then opens the user's own
 * follows and unfollows every row there. Each state change is checked on screen with await and
 * then against the backend's follow list. The test ends by restoring the seeded follow, because
 * the server data is shared by the other tests.
 */
package com.cydadex.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.cydadex.forum.activity.MyPayAttentionActivity;
import com.cydadex.forum.activity.PayAttentionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayAttentionActivityTest extends ForumTestBase {

    /**
     * Returns the backend's follow list as raw JSON text, so callers test for a name by substring.
     */
    private static String follows() throws Exception {
        return api("LtcommentUserConcerns/GetMobeilPagedLtcommentUserConcerns", body()).toString();
    }

    @Test
    public void followThenUnfollowInMyFollows() throws Exception {
        PayAttentionActivity people = Robolectric.buildActivity(PayAttentionActivity.class).setup().get();
        people.findViewById(R.id.layoutSearch).performClick();
        // An empty search box is refused with a toast before anything is sent.
        assertEquals("搜索内容不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) people.findViewById(R.id.editSearch)).setText("王芳");
        people.findViewById(R.id.layoutSearch).performClick();
        RecyclerView list = people.findViewById(R.id.spacePersonalRecyclerView);
        // The search must give exactly one row, and that row must be 王芳.
        await(() -> list.getChildCount() == 1 && "王芳".equals(((TextView) list.getChildAt(0).findViewById(R.id.spaceItemName)).getText().toString()));
        TextView state = list.getChildAt(0).findViewById(R.id.spaceItemAttention);
        // Clicking the state label sends the follow, and the label then changes from 待关注 to 已关注.
        assertEquals("待关注", state.getText().toString());
        state.performClick();
        await(() -> "已关注".equals(((TextView) list.getChildAt(0).findViewById(R.id.spaceItemAttention)).getText().toString()));
        assertTrue(follows().contains("王芳"));

        people.getRightView(0).performClick(); // 我的关注
        // The follows screen is built from the intent the search screen just recorded, as the
        // system would start it.
        MyPayAttentionActivity mine = Robolectric.buildActivity(MyPayAttentionActivity.class, shadowOf(people).getNextStartedActivity()).setup().get();
        RecyclerView follows = mine.findViewById(R.id.spacePersonalRecyclerView);
        await(() -> follows.getChildCount() == 2);
        // the first row, then the row that moved up into its place
        follows.getChildAt(0).findViewById(R.id.spaceItemAttention).performClick();
        // Removing a row shifts the other one to position 0, so the test waits until that position
        // has a bound view holder before clicking it.
        await(() -> follows.getAdapter().getItemCount() == 1 && follows.findViewHolderForAdapterPosition(0) != null);
        follows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.spaceItemAttention).performClick();
        await(() -> follows.getAdapter().getItemCount() == 0);
        // Both names must be gone from the server.
        assertFalse(follows().contains("王芳") || follows().contains("李华"));
        api("LtcommentUserConcerns/CreateLtcommentUserConcerns", body("ConcernsUserGuid", LI, "IsConcerns", "1")); // the seed's follow again
    }
}
