/*
 * Checks the points screens against the server data. It covers ScoreActivity's two tabs, its rules
 * link and the ranking list, then MyCommentActivity and ThumbActivity, where a comment is deleted
 * and a like withdrawn. Lists are counted with OldTest.rows, which leaves out the XListView header
 * and footer. Each change that needs a server answer is awaited rather than asserted at once.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cydadex.news.activity.NewsDetailActivity;
import com.gigamole.library.navigationtabstrip.NavigationTabStrip;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.MyCommentActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.RankingActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.ScoreActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.ScoreruleActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.ThumbActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScoreTest extends OldTest {

    /**
     * Casts to TextView. A missing id or a view without its layout makes this throw, which await
     * treats as "not yet".
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The user's points (from logins, views, notes, likes, comments, study time), the unit's place, the rules, the ranking. */
    @Test
    public void showsScoresAndRanking() {
        ScoreActivity a = start(ScoreActivity.class, new Intent());
        ((NavigationTabStrip) a.findViewById(R.id.wodegold_nts_top)).setTabIndex(1, true);
        // Moving to tab 1 makes the second fragment exist. The next line takes the user's fragment
        // at index 0 and the unit's at index 1, in the order the manager lists them.
        await(() -> a.getSupportFragmentManager().getFragments().size() == 2);
        Fragment mine = a.getSupportFragmentManager().getFragments().get(0), unit = a.getSupportFragmentManager().getFragments().get(1);
        // Both texts are awaited together because the two fragments load their data separately.
        await(() -> "39.0".equals(text(mine.getView(), R.id.tv_score)) && "第1名".equals(text(unit.getView(), R.id.tv_score)));
        assertEquals("89.0分钟", text(mine.getView(), R.id.tv_videoTime));
        assertEquals("83.0分", text(unit.getView(), R.id.tv_companyscroe));
        a.findViewById(R.id.tvRight).performClick();
        // The rules link only starts ScoreruleActivity, so the recorded intent is all that is
        // checked.
        assertEquals(ScoreruleActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        RankingActivity r = start(RankingActivity.class, new Intent());
        ListView list = r.findViewById(R.id.lv_infom);
        await(() -> rows(list) == 2);
        assertEquals("王芳", text(list.getAdapter().getView(0, null, list), R.id.tv_rankname));
    }

    /** The user's news comments and likes: deleting a comment, withdrawing a like. */
    @Test
    public void managesMyCommentsAndLikes() {
        MyCommentActivity c = start(MyCommentActivity.class, new Intent());
        ListView comments = c.findViewById(R.id.lv_newscomment);
        await(() -> rows(comments) == 2);
        ((android.widget.HeaderViewListAdapter) comments.getAdapter()).getView(1, null, comments).findViewById(R.id.tv_comentde).performClick();
        await(() -> rows(comments) == 1);

        ThumbActivity t = start(ThumbActivity.class, new Intent());
        ListView likes = t.findViewById(R.id.lv_infom);
        await(() -> rows(likes) == 2);
        View row = likes.getAdapter().getView(0, null, likes);
        row.performClick();
        Intent news = shadowOf(t).getNextStartedActivity();
        // The class name is compared as a string: the intent points at the news module's activity.
        assertEquals("com.cydadex.news.activity.NewsDetailActivity", news.getComponent().getClassName());
        // The news id travels as a string under key1.
        assertEquals("1003", news.getStringExtra("key1"));
        // the liked article is the program's news: the detail screen loads it
        NewsDetailActivity detail = start(NewsDetailActivity.class, news);
        // The detail screen loads the article through its view model, so the test waits until the
        // model holds it.
        await(() -> detail.getViewModel().getNewsDetail() != null);
        assertEquals("基层党组织书记培训班开班", detail.getViewModel().getNewsDetail().getTitle());
        // The row view built before the tap is reused. Tapping its like icon withdraws the like,
        // and the list drops to one row.
        row.findViewById(R.id.iv_item_zan).performClick();
        await(() -> rows(likes) == 1);
    }
}
