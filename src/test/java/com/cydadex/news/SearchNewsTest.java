/*
 * Runs the search screen twice in a row under Robolectric. The first run checks that a blank
 * keyword leaves the result list hidden and a real keyword shows three matches. The second run
 * reads back the history the first run saved, deletes its only entry and checks the stored
 * preference. The second half depends on the first run's search and teardown.
 */
package com.cydadex.news;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.cydadex.library.prefs.PreferenceUtils;
import com.cydadex.news.activity.SearchNewsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Search: a blank keyword does nothing, a keyword lists matching news and goes into the history,
 * which is kept for the next visit and can be cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchNewsTest {

    @Test
    public void searchKeepsAndClearsHistory() throws Exception {
        ActivityController<SearchNewsActivity> c = Robolectric.buildActivity(SearchNewsActivity.class).setup();
        SearchNewsActivity a = c.get();
        EditText edit = a.findViewById(R.id.editSearch);
        // Only spaces, so the search click must treat the keyword as empty and leave the result
        // list GONE.
        edit.setText("   ");
        a.findViewById(R.id.layoutSearch).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.layoutNewsList).getVisibility());

        // The surrounding spaces are trimmed before the keyword is stored, which is why the
        // history entry read back later is "党支部" without them.
        edit.setText(" 党支部 ");
        a.findViewById(R.id.layoutSearch).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.layoutNewsList).getVisibility());
        final ListView results = a.findViewById(R.id.mListView);
        News.waitFor(() -> results.getAdapter().getCount() == 3);
        // The first screen is destroyed before a new one is built, so the history the second
        // screen shows can only come from saved state.
        c.pause().stop().destroy();

        c = Robolectric.buildActivity(SearchNewsActivity.class).setup();
        ListView history = c.get().findViewById(R.id.mHistoryListView);
        assertEquals(1, history.getAdapter().getCount());
        assertEquals("党支部", history.getAdapter().getItem(0));
        history.getAdapter().getView(0, null, history).findViewById(R.id.imageDel).performClick();
        assertEquals(0, history.getAdapter().getCount());
        c.pause().stop().destroy();
        // After the last entry is deleted, the "history_texts" preference holds an empty JSON
        // array rather than nothing; the default "" would show only if nothing had been written.
        assertEquals("[]", PreferenceUtils.getPrefString(RuntimeEnvironment.getApplication(), "history_texts", ""));
    }
}
