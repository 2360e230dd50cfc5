package com.cydadex.study;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.cydadex.library.application.BaseApplication;
import com.cydadex.news.activity.FavorTabActivity;
import com.cydadex.study.activity.AudioMediaPlayerActivity;
import com.cydadex.study.activity.VideoMediaPlayerActivity;
import com.cydadex.study.fragments.FavorCourseListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Favourite courses tab of the favourites screen: the user's favourites, newest first, reloaded on
 * return; a tap opens the player of the course's type.
 */
@RunWith(RobolectricTestRunner.class)
public class FavorCourseTest extends StudyTestSupport {

    @Test
    public void listsFavouritesAndOpensByType() {
        login(ZHANG);
        // opened as the service centre opens the favourites: the course tab set first
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        Fragment tab = FavorCourseListFragment.getNewFragment();
        BaseApplication.setFavorCourseFragment(tab);
        FavorTabActivity.start(launcher);
        ActivityController<FavorTabActivity> host = Robolectric.buildActivity(FavorTabActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup();
        ListView list = tab.getView().findViewById(R.id.mListView);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("党史故事·南昌起义", text(list.getAdapter().getView(0, null, list), R.id.textTitle));

        shadowOf(list).performItemClick(0);
        Intent audio = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(AudioMediaPlayerActivity.class.getName(), audio.getComponent().getClassName());
        assertEquals("c-003", audio.getStringExtra("key1"));
        shadowOf(list).performItemClick(1);
        assertEquals(VideoMediaPlayerActivity.class.getName(), shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());

        // a favourite dropped elsewhere is gone when the tab comes back
        server("CourseManager/CanCelCourseCollection", "{\"Id\":\"c-001\"}");
        host.pause().resume();
        waitFor(() -> list.getAdapter().getCount() == 1);
    }
}
