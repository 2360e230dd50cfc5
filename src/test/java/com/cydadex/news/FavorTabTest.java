/*
 * Opens the favourites tabs for the signed-in seed user and checks the news tab. Its list fills
 * from the server with one favourite, and a tap starts the article screen with the news id in
 * "key1".
 */
package com.cydadex.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.cydadex.library.application.BaseApplication;
import com.cydadex.news.activity.FavorTabActivity;
import com.cydadex.news.fragments.FavorNewsListFragment;
import com.cydadex.study.fragments.FavorCourseListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Favourites: the user's favourited news are listed and a tap opens the article.
 */
@RunWith(RobolectricTestRunner.class)
public class FavorTabTest {

    @Test
    public void favouritesListedAndOpened() throws Exception {
        News.login();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The service centre sets the course tab first.
        BaseApplication.setFavorCourseFragment(FavorCourseListFragment.getNewFragment());
        FavorTabActivity.start(host);
        FavorTabActivity a = Robolectric.buildActivity(FavorTabActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ListView found = null;
        // The news tab is found by fragment type rather than position, and its ListView is read
        // from the fragment's own view.
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof FavorNewsListFragment) found = f.getView().findViewById(R.id.mListView);
        }
        final ListView list = found;
        News.waitFor(() -> list.getAdapter().getCount() == 1);
        // A null view and position 0 pick the first favourite; 1003 is the article the seed user
        // favourited.
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("1003", next.getStringExtra("key1"));
    }
}
