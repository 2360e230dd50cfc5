/*
 * Tests the network class screens. list() searches the activity's fragments and their child
 * fragments for an instance of the given page and returns its list, or null if none is found. The
 * test checks that the user's fourth state tab has 2 classes, then opens the first of the 2
 * classes open for sign-up. It checks that the class's courses can't be watched before signing up,
 * signs up, and then sees one class left open on a fresh screen.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.gigamole.library.navigationtabstrip.NavigationTabStrip;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.NetworkActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.NetworkDetailActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.framentnetwork.Fragmentnetwork4;
import com.zalranex.dangjiang.xiningzhihuidangjian.framentnetwork.FragmentnetworkHot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest extends OldTest {

    private static ListView list(NetworkActivity a, Class<? extends Fragment> page) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // A page may sit directly in the activity or inside a fragment's child manager, so
            // both levels are searched, and no deeper.
            if (page.isInstance(f)) return f.getView().findViewById(R.id.lv_news);
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (page.isInstance(c)) return c.getView().findViewById(R.id.lv_news);
        }
        // Null before the page exists, so callers poll until it appears.
        return null;
    }

    /** The user's classes by state, the classes open for sign-up, and signing up for one. */
    @Test
    public void listsClassesAndSignsUp() {
        NetworkActivity a = start(NetworkActivity.class, new Intent());
        NavigationTabStrip tabs = a.findViewById(R.id.nts_top);
        tabs.setTabIndex(3, true);
        await(() -> rows(list(a, Fragmentnetwork4.class)) == 2);
        a.findViewById(R.id.btn_hot).performClick();
        ListView hot = list(a, FragmentnetworkHot.class);
        await(() -> rows(hot) == 2);
        clickRow(hot, 0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        // The detail launch carries sta as the string 0.
        assertEquals("0", detail.getStringExtra("sta"));

        NetworkDetailActivity d = start(NetworkDetailActivity.class, detail);
        TextView title = d.findViewById(R.id.tv_netdetailtitle);
        GridView courses = d.findViewById(R.id.mgv_kclist);
        // The title and the course grid load later, so both are awaited before the course count is
        // read.
        await(() -> "基层党建实务班".equals(title.getText().toString()) && courses.getAdapter() != null);
        assertEquals("全部(2)", ((TextView) d.findViewById(R.id.tv_kcall)).getText().toString());
        // not signed up yet: its courses can't be watched
        courses.getAdapter().getView(0, null, courses).performClick();
        assertEquals("暂未报名，不可观看!", dialogText());
        d.findViewById(R.id.btn_baoming).performClick();
        // Signing up finishes the detail screen and shows a success toast.
        await(d::isFinishing);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());

        NetworkActivity again = start(NetworkActivity.class, new Intent());
        again.findViewById(R.id.btn_hot).performClick();
        // A fresh screen reloads the sign-up list, which now holds one class because this one was
        // signed up for.
        await(() -> rows(list(again, FragmentnetworkHot.class)) == 1);
    }
}
