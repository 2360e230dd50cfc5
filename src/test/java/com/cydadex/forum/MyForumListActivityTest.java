/*
 * Seeds two posts for the signed-in user through the backend API, then opens the user's own post
 * list and drives its edit mode from the right title button. Nothing is deleted when no row is
 * checked. After a check, uncheck and check sequence, confirming the dialog must remove exactly
 * the older post, both on screen and on the server. The api, body and await helpers come from
 * ForumTestBase, and await polls until its condition holds.
 */
package com.cydadex.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.cydadex.forum.activity.MyForumListActivity;
import com.cydadex.forum.entity.ForumList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyForumListActivityTest extends ForumTestBase {

    @Test
    public void editModeDeletesTheCheckedPost() throws Exception {
        // System.nanoTime makes both texts unique, so earlier runs against the same server cannot
        // match these asserts.
        String text = "要删除的心得 " + System.nanoTime(), kept = "留下的心得 " + System.nanoTime();
        api("LearningExperienceManager/AddKJLearningTip", body("content", text));
        api("LearningExperienceManager/AddKJLearningTip", body("content", kept));
        MyForumListActivity activity = Robolectric.buildActivity(MyForumListActivity.class,
                new Intent().putExtra("my_forum_params_1", 0)).setup().get();
        ListView list = activity.findViewById(R.id.mListView);
        // The list shows newest first, so kept, which was added second, is row 0 and text is row
        // 1; waiting for this also proves both posts loaded.
        await(() -> list.getAdapter().getCount() > 1 && kept.equals(((ForumList) list.getAdapter().getItem(0)).getContent()));
        int before = list.getAdapter().getCount();

        activity.getRightView(0).performClick(); // 编辑
        activity.getRightView(0).performClick(); // 删除 with nothing checked: no question, nothing deleted
        assertNull(ShadowDialog.getLatestDialog());
        // The right button is pressed again before any row is checked.
        activity.getRightView(0).performClick();
        // check both posts, then uncheck the newer one: the older one is still checked
        list.getAdapter().getView(1, null, list).findViewById(R.id.mCheckBox).performClick();
        list.getAdapter().getView(0, null, list).findViewById(R.id.mCheckBox).performClick();
        list.getAdapter().getView(0, null, list).findViewById(R.id.mCheckBox).performClick();
        activity.getRightView(0).performClick();
        // The dialog's confirm button carries the library's camera_known id.
        ShadowDialog.getLatestDialog().findViewById(com.cydadex.library.R.id.camera_known).performClick();
        // A drop of exactly one row proves only the still-checked older post was deleted.
        await(() -> list.getAdapter().getCount() == before - 1);
        assertEquals(kept, ((ForumList) list.getAdapter().getItem(0)).getContent());
        // PageSize 100 makes the deleted post show up in the reply if it was still stored.
        String left = api("LearningExperienceManager/GetPagedMyLearningTip", body("PageSize", "100")).toString();
        assertFalse(left.contains(text));
        assertTrue(left.contains(kept));
    }
}
