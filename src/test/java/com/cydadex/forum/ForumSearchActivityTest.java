/*
 * Exercises the search screen in both modes chosen by INT_FROM: 0 searches posts shown in a
 * ListView, 1 searches space cards shown in a RecyclerView. Post results are compared with the
 * server's own count for the same keyword, capped at one page of 10.
 */
package com.cydadex.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.cydadex.forum.activity.ForumSearchActivity;
import com.cydadex.forum.entity.ForumList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForumSearchActivityTest extends ForumTestBase {

    private ForumSearchActivity open(int from) {
        return Robolectric.buildActivity(ForumSearchActivity.class, new Intent().putExtra(ForumSearchActivity.INT_FROM, from)).setup().get();
    }

    @Test
    public void postListModeSearchesPosts() throws Exception {
        ForumSearchActivity activity = open(0);
        activity.findViewById(R.id.layoutSearch).performClick();
        // Clicking search with an empty box must show this toast.
        assertEquals("搜索内容不能为空！", ShadowToast.getTextOfLatestToast());

        int expected = api("LearningExperienceManager/GetPagedLearningTip", body("SearchKeyWord", "党")).get("SumCount").getAsInt();
        ((EditText) activity.findViewById(R.id.editSearch)).setText("党");
        activity.findViewById(R.id.layoutSearch).performClick();
        ListView list = activity.findViewById(R.id.mListView);
        // For example 23 matches show 10 rows, while 4 matches show all 4.
        await(() -> list.getAdapter().getCount() == Math.min(10, expected));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ForumList post = (ForumList) list.getAdapter().getItem(i);
            // Each row must hold the keyword in its content, author name or unit name.
            assertTrue((post.getContent() + post.getUserName() + post.getUnitName()).contains("党"));
        }
    }

    @Test
    public void spaceModeSearchesCards() throws Exception {
        ForumSearchActivity activity = open(1);
        EditText edit = activity.findViewById(R.id.editSearch);
        edit.setText("党史");
        // Here the keyboard's search action starts the query instead of the search button.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView cards = activity.findViewById(R.id.spaceRecyclerView);
        await(() -> cards.getAdapter().getItemCount() == 1);
        // the same text as a unit name finds nothing: the empty-result view shows
        activity.findViewById(R.id.spaceSearchDan).performClick();
        // isShown needs the view and all its parents visible, so a hidden container also keeps
        // this wait going.
        await(() -> activity.findViewById(R.id.spaceNoData).isShown());
    }
}
