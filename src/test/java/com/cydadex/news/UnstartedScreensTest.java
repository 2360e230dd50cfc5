/*
 * Starts screens the way a caller would, through their static start methods or the router, and
 * checks them against the backend's fixed data. A bare Activity serves as host. Each start call
 * records an intent on it, and shadowOf(host).getNextStartedActivity() hands that intent to
 * Robolectric.buildActivity, so the target starts with the same extras. The workbench test instead
 * builds its screen directly and works through adapter rows inflated by getView.
 */
package com.cydadex.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.cydadex.library.adapter.TabPagerAdapter;
import com.cydadex.library.router.ActionConfigs;
import com.cydadex.library.router.RouterManage;
import com.cydadex.news.activity.AddMoreApplicationActivity;
import com.cydadex.news.activity.NewsListActivity;
import com.cydadex.news.activity.NewsTabActivity;
import com.cydadex.news.activity.PraiseListActivity;
import com.cydadex.news.activity.SearchNewsActivity;
import com.cydadex.news.entity.WorkbenchApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Screens nothing in the app starts, started as their start methods would: the liked-news list, the
 * channel tabs (the main router's news_list), the bare list screen and the workbench menu editor
 * (at least 3 menus stay).
 */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest {

    @Test
    public void praiseListShowsLikedNews() throws Exception {
        // The liked list belongs to a user, so the login must come before the screen is built;
        // exactly one liked item is expected.
        News.login();
        final ListView list = Robolectric.buildActivity(PraiseListActivity.class).setup().get().findViewById(R.id.mListView);
        News.waitFor(() -> list.getAdapter().getCount() == 1);
    }

    @Test
    public void channelTabsTakeTheAppsChannelsAndListScreenOpensSearch() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // the main provider's news_list action, registered by SiChuanApplication
        assertTrue(RouterManage.get().startToAppMain(host, ActionConfigs.AppMainAction.news_list, null, RouterManage.getMap()));
        // The router only records the start on the host; this takes that intent and builds the tab
        // screen from it.
        NewsTabActivity tabs = Robolectric.buildActivity(NewsTabActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        final ViewPager pager = tabs.findViewById(R.id.mViewPager);
        News.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        // The three page titles are joined with spaces so that one assertion checks both the names
        // and their order.
        assertEquals("要闻 通知公告 专题", pager.getAdapter().getPageTitle(0) + " " + pager.getAdapter().getPageTitle(1) + " " + pager.getAdapter().getPageTitle(2));
        // each page is a news list: 10 news under the banner of colour news
        final ListView page = ((TabPagerAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.mListView);
        // A ListView's adapter count includes header views, so one banner header plus 10 news
        // gives 11.
        News.waitFor(() -> page.getHeaderViewsCount() == 1 && page.getAdapter().getCount() == 11);
        tabs.findViewById(R.id.layoutCancel).performClick();
        // The cancel layout finishes the tab screen instead of starting another one.
        assertTrue(tabs.isFinishing());

        // Same host again: getNextStartedActivity removes each intent it returns, and the router's
        // intent has already been taken, so the next call yields this list screen's intent.
        NewsListActivity.start(host, 0, "要闻");
        NewsListActivity list = Robolectric.buildActivity(NewsListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        list.findViewById(R.id.editSearch).performClick();
        // Tapping the search field on the list screen starts the search screen rather than taking
        // input there.
        assertEquals(SearchNewsActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void workbenchAddsMenuAndKeepsThree() {
        ListView groups = Robolectric.buildActivity(AddMoreApplicationActivity.class).setup().get().findViewById(R.id.mListView);
        // Five groups; row 0 holds the user's own menus, which the later assertions read through
        // getItem(0).
        assertEquals(5, groups.getAdapter().getCount());
        // Clicking manage on the user's own group switches the list into editing, which the
        // VISIBLE check on a delete icon further down relies on.
        groups.getAdapter().getView(0, null, groups).findViewById(R.id.textManage).performClick();
        GridView news = groups.getAdapter().getView(1, null, groups).findViewById(R.id.mMenuGridView);
        // getView with a null convertView inflates a fresh row, so each grid is read from a new
        // row; this icon click on the news group's first menu adds that menu to the user's group.
        news.getAdapter().getView(0, null, news).findViewById(R.id.imageDel).performClick();
        WorkbenchApplication shown = (WorkbenchApplication) groups.getAdapter().getItem(0);
        assertEquals(3, shown.getMoreApplications().size());
        GridView mine = groups.getAdapter().getView(0, null, groups).findViewById(R.id.mMenuGridView);
        View del = mine.getAdapter().getView(0, null, mine).findViewById(R.id.imageDel);
        assertEquals(View.VISIBLE, del.getVisibility());
        del.performClick();
        // With three menus left, a deletion is refused with a toast and the count stays at 3.
        assertEquals("必须保留3个功能!", ShadowToast.getTextOfLatestToast());
        assertEquals(3, ((WorkbenchApplication) groups.getAdapter().getItem(0)).getMoreApplications().size());
    }
}
