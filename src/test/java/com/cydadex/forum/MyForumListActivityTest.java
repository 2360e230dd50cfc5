package com.cydadex.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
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
        String text = "要删除的心得 " + System.nanoTime();
        api("LearningExperienceManager/AddKJLearningTip", body("content", text));
        MyForumListActivity activity = Robolectric.buildActivity(MyForumListActivity.class,
                new Intent().putExtra("my_forum_params_1", 0)).setup().get();
        ListView list = activity.findViewById(R.id.mListView);
        await(() -> list.getAdapter().getCount() > 0 && text.equals(((ForumList) list.getAdapter().getItem(0)).getContent()));
        int before = list.getAdapter().getCount();

        activity.getRightView(0).performClick(); // 编辑
        activity.getRightView(0).performClick(); // 删除 with nothing checked: no question, nothing deleted
        assertNull(ShadowDialog.getLatestDialog());
        activity.getRightView(0).performClick();
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.mCheckBox).performClick();
        activity.getRightView(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.cydadex.library.R.id.camera_known).performClick();
        await(() -> list.getAdapter().getCount() == before - 1);
        assertFalse(text.equals(((ForumList) list.getAdapter().getItem(0)).getContent()));
        assertFalse(api("LearningExperienceManager/GetPagedMyLearningTip", body("PageSize", "100")).toString().contains(text));
    }
}
