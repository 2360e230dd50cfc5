/*
 * Tests the course search screen, whose view pager holds a newest list and a most-viewed list.
 * listsPagesAndFilters checks that both lists load 10 rows and that loading more grows the newest
 * list to 13. It then checks that the filter popup's category and study-type choices narrow the
 * list to 5 rows, and that an unmatched keyword empties it with a toast.
 * loadingMoreAfterASearchAddsNoOtherCourses checks that, after a search, loading more adds
 * nothing.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalranex.dangjiang.xiningzhihuidangjian.activity.SeachCurriculumNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseCentreTest extends OldTest {

    private static String name(ListView list, int row) {
        // row + 1 skips the list's header view, so row 0 is the first course; ListView wraps its
        // adapter in a HeaderViewListAdapter when it has a header, hence the cast.
        View v = ((android.widget.HeaderViewListAdapter) list.getAdapter()).getView(row + 1, null, list);
        return ((TextView) v.findViewById(R.id.tv_newsname)).getText().toString();
    }

    /** Newest and most viewed courses, 10 a page; the filter popup by category, study type and keyword. */
    @Test
    public void listsPagesAndFilters() {
        SeachCurriculumNewActivity a = start(SeachCurriculumNewActivity.class, new Intent());
        ViewPager pager = a.findViewById(R.id.vp_wodedingdan);
        ListView newest = pager.getChildAt(0).findViewById(R.id.lv_news);
        ListView hot = pager.getChildAt(1).findViewById(R.id.lv_news);
        // Both pager pages are created, so the test waits for each to show its first 10 rows.
        await(() -> rows(newest) == 10 && rows(hot) == 10);
        assertEquals("廉政教育", name(hot, 0));
        loadMore(newest);
        await(() -> rows(newest) == 13);

        a.findViewById(R.id.tvRight).performClick();
        View filter = popup();
        // View 1001 exists only once the popup's options have loaded, so the clicks on views 1 and
        // 1001 wait for it.
        await(() -> filter.findViewById(1001) != null);
        filter.findViewById(1).performClick();      // category 理论学习
        filter.findViewById(1001).performClick();   // 必修
        filter.findViewById(R.id.btn_search).performClick();
        await(() -> rows(newest) == 5);

        a.findViewById(R.id.tvRight).performClick();
        View again = popup();
        ((EditText) again.findViewById(R.id.et_search)).setText("没有这门课");
        again.findViewById(R.id.btn_search).performClick();
        // The list empties and the no-data toast appears; both are awaited together.
        await(() -> rows(newest) == 0 && "未搜索到数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未搜索到数据", ShadowToast.getTextOfLatestToast());
    }

    /** Search results (all 13 courses, one page of up to 50) are not followed by the unfiltered list's next page. */
    @Test
    public void loadingMoreAfterASearchAddsNoOtherCourses() throws Exception {
        SeachCurriculumNewActivity a = start(SeachCurriculumNewActivity.class, new Intent());
        ViewPager pager = a.findViewById(R.id.vp_wodedingdan);
        ListView newest = pager.getChildAt(0).findViewById(R.id.lv_news);
        await(() -> rows(newest) == 10);
        a.findViewById(R.id.tvRight).performClick();
        View filter = popup();
        await(() -> filter.findViewById(1001) != null);
        filter.findViewById(R.id.btn_search).performClick();
        await(() -> rows(newest) == 13);
        loadMore(newest);
        // Nothing signals that no more rows will come, so the loop idles the main looper for about
        // a second before asserting that the count is still 13.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(13, rows(newest));
    }
}
