/*
 * Hosts the news fragments in a bare FragmentActivity and waits for their server data. It covers a
 * node's list with a banner header, paging and article taps, the same after the view is recreated,
 * and a row whose tap opens nothing. It also checks a fragment that builds two levels of tabs from
 * a node's entries.
 */
package com.cydadex.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.cydadex.news.activity.NewsDetailActivity;
import com.cydadex.news.fragments.NewsFragmentTwo;
import com.cydadex.news.fragments.NewsListFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A node's news list with its banner (pages of 10, a tap opens the article) and the two-level tabs
 * built from a node's entries.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsListTest {

    /**
     * commitNow attaches the fragment at once, so its view exists when the test reads it.
     */
    private FragmentActivity host(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    @Test
    public void listWithBannerPagesAndOpensArticle() throws Exception {
        NewsListFragment f = NewsListFragment.getNewFragment("1401", true, true);
        FragmentActivity a = host(f);
        final ListView list = f.getView().findViewById(R.id.mListView);
        // The banner becomes the list's header once its 3 news arrive.
        News.waitFor(() -> list.getHeaderViewsCount() == 1 && list.getAdapter().getCount() == 11);
        ((SmartRefreshLayout) f.getView().findViewById(R.id.mRefreshLayout)).autoLoadmore();
        // The adapter count includes the header: 1 + 10 at first, then 1 + 12 after load-more.
        News.waitFor(() -> list.getAdapter().getCount() == 13);
        // Position 1 is the first news row under the banner header.
        list.performItemClick(null, 1, 0);
        assertEquals(NewsDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listStillLoadsAndOpensAfterItsViewIsRecreated() throws Exception {
        NewsListFragment f = NewsListFragment.getNewFragment("1401", true, true);
        FragmentActivity a = host(f);
        // paging away and back: the same fragment gets a new view
        a.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        // After detach and attach the fragment has a new view. The list is looked up again and
        // must load and respond as before.
        a.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        final ListView list = f.getView().findViewById(R.id.mListView);
        News.waitFor(() -> list.getHeaderViewsCount() == 1 && list.getAdapter().getCount() == 11);
        list.performItemClick(null, 1, 0);
        assertEquals(NewsDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void imagesNewsRowOpensNothing() throws Exception {
        NewsListFragment f = NewsListFragment.getNewFragment("1403", true, false);
        FragmentActivity a = host(f);
        final ListView list = f.getView().findViewById(R.id.mListView);
        News.waitFor(() -> list.getAdapter().getCount() == 2);
        list.performItemClick(null, 1, 0);
        // A click on position 1 of node 1403 starts no activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void twoLevelTabsFromNodeEntries() throws Exception {
        NewsFragmentTwo f = NewsFragmentTwo.getNewFragmentTwo("1500", true, true);
        host(f);
        final TabLayout tabs = f.getView().findViewById(R.id.mTwoTabLayout);
        // Node 1500 has two entries, which become the tab titles in the server's order.
        News.waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("基层动态", tabs.getTabAt(0).getText());
        assertEquals("党务公开", tabs.getTabAt(1).getText());
        // The first child fragment is the list for the first tab. Its adapter can still be null
        // while loading, hence the null check in the wait.
        final ListView first = ((NewsListFragment) f.getChildFragmentManager().getFragments().get(0)).getView().findViewById(R.id.mListView);
        News.waitFor(() -> first.getAdapter() != null && first.getAdapter().getCount() == 2);
    }
}
