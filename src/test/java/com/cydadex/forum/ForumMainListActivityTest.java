/*
 * Covers the post list screen: opened through the router it loads pages of ten, keeps loading
 * until the server's total is reached, adds nothing past the last page and shows the
 * unread-message count; after recreation it must hold exactly one list fragment. Totals are read
 * from the API first, so the asserts follow live data.
 */
package com.cydadex.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.cydadex.forum.activity.ForumMainListActivity;
import com.cydadex.forum.fragments.ForumMainListFragment;
import com.cydadex.library.router.ActionConfigs;
import com.cydadex.library.router.RouterManage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ForumMainListActivityTest extends ForumTestBase {

    @Test
    public void routerOpensListThatPagesAndShowsUnreadCount() throws Exception {
        int total = api("LearningExperienceManager/GetPagedLearningTip", body("PageIndex", "1")).get("SumCount").getAsInt();
        int unread = api("LearningExperienceManager/GetPagedMyLearnTipCommentOrRepley", body("PageIndex", "1")).get("SumCount").getAsInt();
        // More than 10 posts are needed for a second page, and at least one unread message for the
        // header text.
        assertTrue(total > 10 && unread > 0);
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        RouterManage.get().startToForum(host, ActionConfigs.ForumAction.forum_list, null, null);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ForumMainListActivity.class.getName(), started.getComponent().getClassName());

        ForumMainListActivity activity = Robolectric.buildActivity(ForumMainListActivity.class, started).setup().get();
        ListView list = activity.findViewById(R.id.mListView);
        TextView messages = activity.findViewById(R.id.textMessageNum);
        // The first page is exactly 10 rows, with the unread count shown as the number followed by
        // 条新消息.
        await(() -> list.getAdapter().getCount() == 10 && (unread + "条新消息").equals(messages.getText().toString()));
        SmartRefreshLayout refresh = activity.findViewById(R.id.mRefreshLayout);
        // autoLoadmore returns a boolean, so await keeps calling it until the layout accepts the
        // load.
        await(refresh::autoLoadmore);
        await(() -> list.getAdapter().getCount() == total);
        // past the last page nothing more is added
        await(refresh::autoLoadmore);
        await(() -> !refresh.isLoading());
        assertEquals(total, list.getAdapter().getCount());
    }

    @Test
    public void recreatedScreenShowsOneList() throws Exception {
        ActivityController<ForumMainListActivity> controller = Robolectric.buildActivity(ForumMainListActivity.class).setup();
        // recreate destroys and rebuilds the activity, and saved fragments are restored into the
        // new one.
        controller.recreate();
        ForumMainListActivity activity = controller.get();
        await(() -> ((ListView) activity.findViewById(R.id.mListView)).getAdapter().getCount() == 10);
        // A screen that added its fragment again next to the restored one would count 2 here.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ForumMainListFragment).count());
    }
}
