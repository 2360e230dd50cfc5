/*
 * Opens the course centre the way its start method does, then applies filters to one course list
 * in turn. It checks the default category with paging, a second tab and one of its drop-down
 * sub-categories, search text, and finally a tap that must start the player for the course's type.
 * Lists fill only after backend replies, so every count is waited for. findList walks the
 * drop-down menu's view tree to find the sub-category list by its contents.
 */
package com.cydadex.study;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cydadex.library.view.DropDownMenu;
import com.cydadex.study.activity.AudioMediaPlayerActivity;
import com.cydadex.study.activity.CourseTabActivity;
import com.cydadex.study.adapter.ListDropDownAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Course centre: category tabs from the backend, the first category listed by default, paging,
 * a sub-category from a tab's drop-down, search, and a course opened by its type.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseCentreTest extends StudyTestSupport {

    @Test
    public void categoriesFilterPageSearchAndOpen() {
        login(ZHANG);
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        CourseTabActivity.start(launcher);
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        // Only the "key1" extra of the launcher's intent is passed on to start.
        CourseTabActivity activity = start(CourseTabActivity.class, intent.getStringExtra("key1"));
        DropDownMenu menu = activity.findViewById(R.id.dropDownMenu);
        // 理论学习 (11 courses without the audio class) and 党史教育; 业务知识 has no sub-category
        waitFor(() -> {
            ListView shown = activity.findViewById(R.id.mListView);
            // Until the first reply arrives, the list view or its adapter may not exist yet, hence
            // the null checks before counting.
            return shown != null && shown.getAdapter() != null && shown.getAdapter().getCount() == 10;
        });
        ListView list = activity.findViewById(R.id.mListView);
        ViewGroup tabs = (ViewGroup) menu.getChildAt(0);
        assertEquals(2, tabs.getChildCount());
        ((SmartRefreshLayout) activity.findViewById(R.id.mRefreshLayout)).autoLoadmore();
        waitFor(() -> list.getAdapter().getCount() == 11);

        tabs.getChildAt(1).performClick();
        waitFor(() -> list.getAdapter().getCount() == 2);
        ListView children = findList(menu, "红色影视");
        // Picking row 1 of the drop-down narrows the list to one course; the tab's text then
        // becomes the chosen sub-category's name, as the next assertion checks.
        shadowOf(children).performItemClick(1);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("红色影视", ((TextView) tabs.getChildAt(1)).getText().toString());

        EditText search = activity.findViewById(R.id.editSearch);
        search.setText("没有这门课");
        // The search runs on the text change alone, with no button press; a keyword that matches
        // nothing empties the list.
        waitFor(() -> list.getAdapter().getCount() == 0);
        search.setText("南昌");
        waitFor(() -> list.getAdapter().getCount() == 1);
        shadowOf(list).performItemClick(0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioMediaPlayerActivity.class.getName(), opened.getComponent().getClassName());
        // The course id travels in the "key1" extra, and the audio course opens the audio player.
        assertEquals("c-003", opened.getStringExtra("key1"));
    }

    /** The drop-down list that holds an entry with this name. */
    private static ListView findList(View view, String name) {
        // A ListView whose adapter is a ListDropDownAdapter is judged by its entries and is never
        // searched further down. Any other ViewGroup, including other ListViews, is searched child
        // by child, and the first match found depth-first is returned. If nothing matches, the
        // result is null.
        if (view instanceof ListView && ((ListView) view).getAdapter() instanceof ListDropDownAdapter) {
            ListDropDownAdapter adapter = (ListDropDownAdapter) ((ListView) view).getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                if (name.equals(adapter.getItem(i).getCourseTypeName())) return (ListView) view;
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }
}
