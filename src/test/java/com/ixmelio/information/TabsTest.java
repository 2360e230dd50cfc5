package com.ixmelio.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.cydadex.web.activity.H5WebActivity;
import com.ixmelio.information.activity.LoginActivity;
import com.ixmelio.information.activity.MainActivity;
import com.ixmelio.information.activity.MeetingCourseTabActivity;
import com.ixmelio.information.activity.NewWebActivity;
import com.ixmelio.information.activity.StudyPeriodActivity;
import com.ixmelio.information.fragments.DaTongFragmentTwo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J6 to J9: tabs 1 to 4 of the main screen for a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest extends Screens {

    private static MainActivity mainOn(String tab) throws InterruptedException {
        login();
        MainActivity main = MainScreenTest.main();
        MainScreenTest.tab(main, tab);
        return main;
    }

    @Test
    public void subjectTabShowsTheSubjectNewsPager() throws Exception {
        MainActivity main = mainOn("大通");
        assertTrue(MainScreenTest.visible(main, DaTongFragmentTwo.class));
        ViewPager pager = main.findViewById(R.id.mViewPager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals("通知公告", String.valueOf(pager.getAdapter().getPageTitle(0)));
    }

    @Test
    public void studyRoomListsExamsAndOpensItsPages() throws Exception {
        MainActivity main = mainOn("学习");
        ListView tests = main.findViewById(R.id.mTestListView);
        waitFor(() -> tests.getAdapter().getCount() == 1 && ((GridView) main.findViewById(R.id.mCourseListView)).getAdapter().getCount() > 0);
        // the newest unit test starts in 2099: answering is refused
        View row = tests.getAdapter().getView(0, null, tests);
        assertEquals("参与答题", text(row, R.id.textTest));
        row.findViewById(R.id.textTest).performClick();
        waitFor(() -> "答题未开始!".equals(ShadowToast.getTextOfLatestToast()));
        click(main, R.id.textDaTi);
        Intent h5 = started();
        assertEquals(H5WebActivity.class.getName(), h5.getComponent().getClassName());
        assertEquals("http://www.portal.example/apphfive/#/myevaluation", h5.getStringExtra("key1"));
        click(main, R.id.textMoXiangShuYuan);
        NewWebActivity books = next(NewWebActivity.class);
        android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) ((android.view.ViewGroup) books.findViewById(R.id.webRoot)).getChildAt(0)).getChildAt(0);
        assertEquals("http://www.portal.example/apphfive/#/bookHouse", shadowOf(web).getLastLoadedUrl());
    }

    private static View firstPost(RecyclerView feed) {
        for (int i = 0; i < feed.getChildCount(); i++) {
            if (feed.getChildAt(i).findViewById(R.id.itemSpaceZan) != null) return feed.getChildAt(i);
        }
        return null;
    }

    /** The names who liked a post (rows with and without pictures). */
    private static String likes(View post) {
        View v = post.findViewById(R.id.spaceItemZan);
        return text(post, v != null ? R.id.spaceItemZan : R.id.spaceItemTheeZan);
    }

    @Test
    public void spaceFeedLikeIsKeptByTheBackend() throws Exception {
        MainActivity main = mainOn("空间");
        RecyclerView feed = main.findViewById(R.id.spaceRecyclerView);
        waitFor(() -> firstPost(feed) != null);
        View first = firstPost(feed);
        String before = likes(first);
        first.findViewById(R.id.itemSpaceZan).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(ShadowToast.getTextOfLatestToast(), before.contains("张明") ? "已取消点赞" : "点赞成功");
        // a new main screen reads the feed again
        MainActivity again = MainScreenTest.main();
        MainScreenTest.tab(again, "空间");
        RecyclerView feed2 = again.findViewById(R.id.spaceRecyclerView);
        waitFor(() -> firstPost(feed2) != null);
        assertEquals(!before.contains("张明"), likes(firstPost(feed2)).contains("张明"));
    }

    @Test
    public void serviceCentreShowsPointsAndCountsAndItsGridOpensScreens() throws Exception {
        MainActivity main = mainOn("我的");
        waitFor(() -> text(main, R.id.textTotalIntegral).equals("536.00"));
        assertEquals("15.50", text(main, R.id.textMonthIntegral));
        assertEquals("13800000001", text(main, R.id.textName));
        waitFor(() -> texts(main.findViewById(R.id.vf)).stream().anyMatch(t -> t.contains("支部党员大会定于5月25日召开")));
        GridView grid = main.findViewById(R.id.mGridView);
        // two trainings and two questionnaires of the branch are still open
        waitFor(() -> texts(grid.getAdapter().getView(4, null, grid)).contains("2") && texts(grid.getAdapter().getView(8, null, grid)).contains("2"));
        grid.performItemClick(null, 1, 1);
        assertEquals(StudyPeriodActivity.class.getName(), started().getComponent().getClassName());
        grid.performItemClick(null, 5, 5);
        assertEquals(MeetingCourseTabActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void serviceCentreSendsALoggedOutUserToLogin() {
        MainActivity main = MainScreenTest.main();
        MainScreenTest.tab(main, "我的");
        assertEquals("登录/注册", text(main, R.id.textName));
        GridView grid = main.findViewById(R.id.mGridView);
        grid.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("请登录!", ShadowToast.getTextOfLatestToast());
    }
}
