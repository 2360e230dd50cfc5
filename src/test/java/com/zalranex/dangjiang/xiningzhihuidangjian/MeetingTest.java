/*
 * Tests the organisation-life screens. page() finds a pager fragment's list by its
 * FragmentPagerAdapter tag, or returns null before it exists. showsMeetingsAndTakesComments checks
 * the meeting lists by type and opens the second meeting of the first tab, which is meetid 1. It
 * waits for that meeting's detail, material, attendees and comment to load, then checks that a
 * short comment is refused and a longer one adds a second row. walksTheMatrix opens an
 * organisation, checks its 2 units, and checks that a unit with no sub-organisations answers with
 * a dialog.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.gigamole.library.navigationtabstrip.NavigationTabStrip;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.MatrixDetailActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.MeetingDetailActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.OrgniztionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeetingTest extends OldTest {

    private static ListView page(OrgniztionActivity a, int i) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_gold + ":" + i);
        return f == null || f.getView() == null ? null : f.getView().findViewById(R.id.lv_news);
    }

    /** Organisation life: the unit's meetings by type; a meeting's detail, materials, attendees and comments. */
    @Test
    public void showsMeetingsAndTakesComments() {
        OrgniztionActivity org = start(OrgniztionActivity.class, new Intent());
        // Tabs 0 and 1 load with the screen; tab 2 loads only after it is selected.
        await(() -> rows(page(org, 0)) == 2 && rows(page(org, 1)) == 1);
        ((NavigationTabStrip) org.findViewById(R.id.wodegold_nts_top)).setTabIndex(2, true);
        await(() -> rows(page(org, 2)) == 1);
        // Row 1, the second meeting, carries meetid 1, which is read below from the launch intent.
        clickRow(page(org, 0), 1);
        Intent open = shadowOf(org).getNextStartedActivity();
        assertEquals(1, open.getIntExtra("meetid", 0));

        MeetingDetailActivity a = start(MeetingDetailActivity.class, open);
        ViewPager pager = a.findViewById(R.id.vp_wodedingdan);
        View info = pager.getChildAt(0);
        ListView comments = pager.getChildAt(1).findViewById(R.id.lv_newscomment);
        // The parts of the detail load separately, so they are awaited together: one material row,
        // one comment, the attendee names joined by 、, and a non-empty title.
        await(() -> ((LinearLayout) info.findViewById(R.id.add_cailiao)).getChildCount() == 1 && rows(comments) == 1
                && "张明、王芳".equals(((TextView) info.findViewById(R.id.tv_currperson)).getText().toString())
                && ((TextView) info.findViewById(R.id.tv_curroname)).length() > 0);
        assertEquals("第一季度支部党员大会", ((TextView) info.findViewById(R.id.tv_curroname)).getText().toString());

        info.findViewById(R.id.et_pinglun).performClick();
        EditText text = popup().findViewById(R.id.et_pinglun);
        text.setText("很好");
        popup().findViewById(R.id.tv_fabiao).performClick();
        // The 2-character comment is below the 5-character minimum and is refused at once.
        assertEquals("评论字符要大于5个哦", ShadowToast.getTextOfLatestToast());
        text.setText("会议部署明确，要抓好落实。");
        popup().findViewById(R.id.tv_fabiao).performClick();
        // The accepted comment is added to the list as a second row.
        await(() -> rows(comments) == 2);
    }

    /** The party organisation matrix: sub-organisations with their members; one without sub-units says so. */
    @Test
    public void walksTheMatrix() {
        // matrixid names the organisation to load; dangname and dangde are passed as extras
        // alongside it.
        MatrixDetailActivity a = start(MatrixDetailActivity.class, new Intent().putExtra("matrixid", "p-0001")
                .putExtra("dangname", "城东区委").putExtra("dangde", "城东区委下设机关与社区党支部。"));
        ListView units = a.findViewById(R.id.lv_dang);
        await(() -> rows(units) == 2);
        // The row is taken straight from the adapter, so its count text and click can be used
        // without laying out the list.
        View first = units.getAdapter().getView(0, null, units);
        assertEquals("共2学员", ((TextView) first.findViewById(R.id.tv_item_num)).getText().toString());
        first.performClick();
        // The first unit has no sub-organisations, so the click shows a dialog instead of opening
        // another level.
        assertEquals("暂无下级党组织", dialogText());
    }
}
