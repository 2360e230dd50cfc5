/*
 * Starts the resource centre and the screens it opens by following the intents each one starts:
 * next checks each intent's target class and builds that screen from it. Collections are changed
 * directly through the server's collect service under COLLECT, always before the screen that lists
 * them is opened. r-3's collection is undone within the same test. Lists, refresh states and the
 * book download fill asynchronously, so each check goes through waitFor.
 */
package com.cydadex.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.cydadex.library.adapter.TabPagerAdapter;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.study.activity.AudioMediaPlayerActivity;
import com.cydadex.study.activity.FileBrowseActivity;
import com.cydadex.study.activity.GridMediaCollectActivity;
import com.cydadex.study.activity.ListMediaCollectActivity;
import com.cydadex.study.activity.MediaResouresTabActivity;
import com.cydadex.study.activity.MediaResourseSearchActivity;
import com.cydadex.study.activity.StudyMainActivity;
import com.cydadex.study.activity.VideoMediaPlayerActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * Resource centre (nothing in the app starts it; started by its start method): newest resources,
 * recently viewed, a type's class tabs, its collection with paging, search; the video grid and its
 * collection; the book browser's download and collect switch.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceCentreTest extends StudyTestSupport {
    private static final String COLLECT = "services/app/ResourceLibaryService/";

    /**
     * Takes the next intent the from screen started (each call uses up one), asserts that it
     * targets type, and builds and sets up that activity from it.
     */
    private static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static ListView page(ViewPager pager, int i) {
        // Reads the list in one tab's fragment; the fragment's view must exist already, so this is
        // only called after the pager has its adapter.
        return ((TabPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.mListView);
    }

    private static String collectedBooks() {
        // The user's collected resources of type "2", the type the book test opens with.
        return server(COLLECT + "GetUserCollectResourceListForApp", "{\"ResourceType\":\"2\"}").toString();
    }

    @Test
    public void recentAudioOpensClassTabsCollectionAndSearch() {
        login(ZHANG);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        StudyMainActivity.start(host);
        StudyMainActivity centre = next(host, StudyMainActivity.class);
        BGABanner banner = centre.findViewById(R.id.banner);
        ListView recent = centre.findViewById(R.id.mListView);
        // The banner has 5 newest resources, and the recently viewed list has two records.
        waitFor(() -> banner.getItemCount() == 5 && recent.getAdapter().getCount() == 2);
        // the newest record is the audio r-2: its type's tab screen
        shadowOf(recent).performItemClick(0);
        MediaResouresTabActivity tabs = next(centre, MediaResouresTabActivity.class);
        ViewPager pager = tabs.findViewById(R.id.mViewPager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertEquals("理论读物", pager.getAdapter().getPageTitle(1));
        // Tab 0 lists two resources and tab 1 lists one.
        waitFor(() -> page(pager, 0).getAdapter().getCount() == 2 && page(pager, 1).getAdapter().getCount() == 1);

        // two collected audios fit one page: loading more adds none
        server(COLLECT + "CollectResourceForApp", "{\"Id\":\"r-3\"}");
        tabs.findViewById(R.id.layoutCollect).performClick();
        ListMediaCollectActivity collect = next(tabs, ListMediaCollectActivity.class);
        ListView collected = collect.findViewById(R.id.mListView);
        waitFor(() -> collected.getAdapter().getCount() == 2);
        SmartRefreshLayout refresh = collect.findViewById(R.id.mRefreshLayout);
        // autoLoadmore returns true when a load starts; once it ends, the count must still be 2
        // because both items fit on the first page.
        assertTrue(refresh.autoLoadmore());
        waitFor(() -> !refresh.isLoading());
        assertEquals(2, collected.getAdapter().getCount());
        // Removes the r-3 collection added above.
        server(COLLECT + "CancelCollectResourceForApp", "{\"Id\":\"r-3\"}");

        tabs.findViewById(R.id.editSearch).performClick();
        MediaResourseSearchActivity search = next(tabs, MediaResourseSearchActivity.class);
        ListView found = search.findViewById(R.id.mListView);
        search.findViewById(R.id.layoutSearch).performClick(); // no text: nothing is searched
        ((EditText) search.findViewById(R.id.editSearch)).setText("誓词");
        search.findViewById(R.id.layoutSearch).performClick();
        waitFor(() -> found.getAdapter().getCount() == 1);
        shadowOf(found).performItemClick(0);
        // The search result opens the audio player with its resource id in "key1", and the search
        // screen finishes itself.
        Intent audio = shadowOf(search).getNextStartedActivity();
        assertEquals(AudioMediaPlayerActivity.class.getName(), audio.getComponent().getClassName());
        assertEquals("r-3", audio.getStringExtra("key1"));
        assertTrue(search.isFinishing());
    }

    @Test
    public void videoGridAndItsCollectionOpenThePlayer() {
        login(ZHANG);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        StudyMainActivity.start(host);
        StudyMainActivity centre = next(host, StudyMainActivity.class);
        centre.findViewById(R.id.textMenuVideo).performClick();
        MediaResouresTabActivity tabs = next(centre, MediaResouresTabActivity.class);
        ViewPager pager = tabs.findViewById(R.id.mViewPager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        // Tab 0's fragment holds the video grid and its own refresh layout.
        View all = ((TabPagerAdapter) pager.getAdapter()).getItem(0).getView();
        GridView videos = all.findViewById(R.id.mGridView);
        waitFor(() -> videos.getAdapter().getCount() == 1);
        // one video fits one page: loading more adds none
        SmartRefreshLayout refresh = all.findViewById(R.id.mRefreshLayout);
        assertTrue(refresh.autoLoadmore());
        waitFor(() -> !refresh.isLoading());
        assertEquals(1, videos.getAdapter().getCount());
        // A direct performItemClick with a null view, position 0 and id 0 reaches the grid's item
        // listener without needing a laid-out child.
        videos.performItemClick(null, 0, 0);
        Intent video = shadowOf(tabs).getNextStartedActivity();
        assertEquals(VideoMediaPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("r-5", video.getStringExtra("key1"));

        // Collecting r-5 first gives the video collection one entry.
        server(COLLECT + "CollectResourceForApp", "{\"Id\":\"r-5\"}");
        tabs.findViewById(R.id.layoutCollect).performClick();
        GridMediaCollectActivity collect = next(tabs, GridMediaCollectActivity.class);
        GridView collected = collect.findViewById(R.id.mGridView);
        waitFor(() -> collected.getAdapter().getCount() == 1);
        collected.performItemClick(null, 0, 0);
        Intent player = shadowOf(collect).getNextStartedActivity();
        assertEquals(VideoMediaPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("r-5", player.getStringExtra("key1"));
    }

    @Test
    public void bookIsDownloadedAndItsCollectSwitches() {
        login(ZHANG);
        // The test only waits for this file to appear in the app's "file" directory.
        File pdf = new File(FileUtils.getSystemDir("file"), "101.pdf");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Type 2 opens the book in the PDF layout, which is visible at once, before the download
        // finishes.
        FileBrowseActivity.start(host, "r-1", 2);
        FileBrowseActivity book = next(host, FileBrowseActivity.class);
        assertEquals(View.VISIBLE, book.findViewById(R.id.layoutPDFBody).getVisibility());
        waitFor(pdf::exists);
        // the icon shows the answer: collected, then not
        ImageView icon = book.getRightView(0).findViewById(R.id.imageIcon);
        book.getRightView(0).performClick();
        // The first tap collects the book, the icon changes to the unselect drawable, and the
        // backend then lists r-1.
        waitFor(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.study_red_collection_unselect);
        assertTrue(collectedBooks().contains("r-1"));
        book.getRightView(0).performClick();
        // The second tap cancels the collection: the icon returns to the select drawable and r-1
        // leaves the backend list.
        waitFor(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.study_red_collection_select);
        assertFalse(collectedBooks().contains("r-1"));
    }
}
