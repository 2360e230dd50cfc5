/*
 * Logs in as the first seeded user, opens the main screen on one of tabs 1 to 4, and checks what
 * each tab loads from the backend and which screens its views start. mainOn chains login, main()
 * and a tab tap. firstPost() builds a new main screen on every call, so reading a post again after
 * an action shows what the backend kept, not the old screen's view state. send finds the comment
 * box through the newest main screen in AppManager, so it must follow a tap that opened that box.
 */
package com.ixmelio.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cydadex.forum.dialog.EditDialog;
import com.cydadex.library.account.UserManage;
import com.cydadex.library.application.AppManager;
import com.cydadex.web.activity.H5WebActivity;
import com.ixmelio.information.activity.LoginActivity;
import com.ixmelio.information.activity.MainActivity;
import com.ixmelio.information.activity.MeetingCourseTabActivity;
import com.ixmelio.information.activity.NewWebActivity;
import com.ixmelio.information.activity.StudyPeriodActivity;
import com.ixmelio.information.fragments.DaTongFragmentTwo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Tabs 1 to 4 of the main screen for a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest extends Screens {

    private static MainActivity mainOn(String tab) throws InterruptedException {
        // Logging in first lets the tab past its login gate.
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
    public void subjectTabShowsEachMenuOnceWhenNoneMatchesTheSubject() throws Exception {
        MainActivity main = mainOn("大通");
        ViewPager pager = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DaTongFragmentTwo).findFirst().get().getView().findViewById(R.id.mViewPager);
        waitFor(() -> pager.getAdapter() != null);
        // No menu matches the subject, so each of the three menus gets one page, and index 2 is
        // the last.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("要闻", String.valueOf(pager.getAdapter().getPageTitle(2)));
    }

    @Test
    public void studyRoomListsExamsAndOpensItsPages() throws Exception {
        MainActivity main = mainOn("学习");
        ListView tests = main.findViewById(R.id.mTestListView);
        RecyclerView hot = main.findViewById(R.id.mHotRecyclerView);
        // All three lists load separately: one test row, at least one course and two hot items.
        waitFor(() -> tests.getAdapter().getCount() == 1 && ((GridView) main.findViewById(R.id.mCourseListView)).getAdapter().getCount() > 0
                && hot.getAdapter().getItemCount() == 2);
        // the newest unit test starts in 2099: answering is refused
        View row = tests.getAdapter().getView(0, null, tests);
        // getView with a null convert view builds a fresh row from the adapter's first item.
        assertEquals("参与答题", text(row, R.id.textTest));
        row.findViewById(R.id.textTest).performClick();
        waitFor(() -> "答题未开始!".equals(toast()));
        click(main, R.id.textDaTi);
        Intent h5 = started();
        assertEquals(H5WebActivity.class.getName(), h5.getComponent().getClassName());
        // The H5 screen receives the page to load in its key1 extra.
        assertEquals("http://www.portal.example/apphfive/#/myevaluation", h5.getStringExtra("key1"));
        click(main, R.id.textMoXiangShuYuan);
        NewWebActivity books = next(NewWebActivity.class);
        // The WebView sits two levels under webRoot, as the first child of its first child, so a
        // layout change there breaks this lookup.
        android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) ((android.view.ViewGroup) books.findViewById(R.id.webRoot)).getChildAt(0)).getChildAt(0);
        assertEquals("http://www.portal.example/apphfive/#/bookHouse", shadowOf(web).getLastLoadedUrl());
        // Tapping the frame layout closes the books screen.
        click(books, R.id.fragmeLayout);
        assertTrue(books.isFinishing());
    }

    private static View firstPost(RecyclerView feed) {
        // Only post rows hold a like button, so other children of the feed are skipped; null while
        // the feed is empty keeps waitFor polling.
        for (int i = 0; i < feed.getChildCount(); i++) {
            if (feed.getChildAt(i).findViewById(R.id.itemSpaceZan) != null) return feed.getChildAt(i);
        }
        return null;
    }

    /** The names who liked a post (rows with and without pictures). */
    private static String likes(View post) {
        View v = post.findViewById(R.id.spaceItemZan);
        // Rows with pictures and rows without them show the likers under different ids.
        return text(post, v != null ? R.id.spaceItemZan : R.id.spaceItemTheeZan);
    }

    /** A new main screen's space tab, reading the feed from the backend: its first post. */
    private static View firstPost() {
        MainActivity main = MainScreenTest.main();
        MainScreenTest.tab(main, "空间");
        RecyclerView feed = main.findViewById(R.id.spaceRecyclerView);
        waitFor(() -> firstPost(feed) != null);
        return firstPost(feed);
    }

    @Test
    public void spaceFeedLikeIsKeptByTheBackend() {
        login();
        View first = firstPost();
        String before = likes(first);
        // The tap toggles the like. The expected toast depends on whether the user's name was
        // already among the likers, so the test holds either way.
        first.findViewById(R.id.itemSpaceZan).performClick();
        waitFor(() -> toast() != null);
        assertEquals(toast(), before.contains("张明") ? "已取消点赞" : "点赞成功");
        // The new screen reads the feed again, and the user's name must be present exactly when it
        // was absent before.
        assertEquals(!before.contains("张明"), likes(firstPost()).contains("张明"));
    }

    /** Writes into the comment box the feed of the newest main screen opened, and sends it. */
    private static void send(String text) {
        idle();
        // The top activity is the newest main screen, since firstPost() builds a new one on each
        // call.
        MainActivity main = (MainActivity) AppManager.getInstance().getTopActivity();
        // The comment box is an EditDialog fragment added under the tag "SpaceFragment"; its
        // dialog holds the edit field and the send button.
        Dialog box = ((EditDialog) main.getSupportFragmentManager().findFragmentByTag("SpaceFragment")).getDialog();
        ((TextView) box.findViewById(R.id.spaceItemEdit)).setText(text);
        click(box.getWindow().getDecorView(), R.id.spaceItemSendBtn);
    }

    /** The row of the comment with this text under a post (it holds the comment's replies), or null. */
    private static View commentRow(View post, String text) {
        View row = viewWithText(post, text);
        while (row != null && !row.hasOnClickListeners()) row = (View) row.getParent();
        return row;
    }

    @Test
    public void spaceFeedCommentAndReplyAreKeptByTheBackend() {
        login();
        View post = firstPost();
        // Each new comment needs the box opened again before send.
        post.findViewById(R.id.itemSpaceComment).performClick();
        send("认真学习");
        waitFor(() -> commentRow(post, "张明：认真学习") != null);
        post.findViewById(R.id.itemSpaceComment).performClick();
        send("再学一遍");
        waitFor(() -> commentRow(post, "张明：再学一遍") != null);
        // Tapping a comment row opens the box as a reply to that comment.
        commentRow(post, "张明：再学一遍").performClick(); // reply to the comment just written, on the same screen
        send("同意");
        // The reply shows inside that comment's row as the replier, 回复, the comment's author, then
        // the text.
        waitFor(() -> texts(commentRow(post, "张明：再学一遍")).contains("张明回复张明：同意"));
        // The reply is read again from a new main screen, so the backend must have kept it under
        // the same comment.
        assertTrue(texts(commentRow(firstPost(), "张明：再学一遍")).contains("张明回复张明：同意"));
    }

    @Test
    public void serviceCentreShowsPointsAndCountsAndItsGridOpensScreens() throws Exception {
        MainActivity main = mainOn("我的");
        // The points arrive from the backend and are shown with two decimals.
        waitFor(() -> text(main, R.id.textTotalIntegral).equals("536.00"));
        assertEquals("15.50", text(main, R.id.textMonthIntegral));
        assertEquals("13800000001", text(main, R.id.textName));
        waitFor(() -> texts(main.findViewById(R.id.vf)).stream().anyMatch(t -> t.contains("支部党员大会定于5月25日召开")));
        GridView grid = main.findViewById(R.id.mGridView);
        // two trainings and two questionnaires of the branch are still open
        waitFor(() -> texts(grid.getAdapter().getView(4, null, grid)).contains("2") && texts(grid.getAdapter().getView(8, null, grid)).contains("2"));
        // performItemClick takes a null view; only the position decides which screen starts.
        grid.performItemClick(null, 1, 1);
        assertEquals(StudyPeriodActivity.class.getName(), started().getComponent().getClassName());
        grid.performItemClick(null, 5, 5);
        assertEquals(MeetingCourseTabActivity.class.getName(), started().getComponent().getClassName());
        // the questionnaire page gets the user's token, so it goes over https
        grid.performItemClick(null, 8, 8);
        // The key1 url carries the token as a query parameter after "token=".
        assertTrue(started().getStringExtra("key1").startsWith("https://www.portal.example/WisdomXNBuildingView/question/list.html?token="));
    }

    @Test
    public void serviceCentreShowsItsNoticesOnceAfterResuming() {
        login();
        UserManage.getInstance().setUserAgreePrivacyPolicy(true, app());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainScreenTest.tab(controller.get(), "我的");
        ViewGroup notices = controller.get().findViewById(R.id.vf);
        // The notices are awaited first, so their count before the pause is the number loaded
        // once.
        waitFor(() -> notices.getChildCount() > 0);
        int count = notices.getChildCount();
        ((TextView) notices.getChildAt(0).findViewById(R.id.textNoticeContent)).setText("上次的通知");
        controller.pause().resume();
        // Resuming reloads the notices: either the marked text is replaced or extra children
        // appear, and the count check then fails if they were added twice.
        waitFor(() -> notices.getChildCount() > count || !texts(notices).contains("上次的通知"));
        assertEquals(count, notices.getChildCount());
    }

    @Test
    public void serviceCentreSendsALoggedOutUserToLogin() {
        MainActivity main = MainScreenTest.main();
        MainScreenTest.tab(main, "我的");
        // A logged-out user sees the login prompt in place of a name.
        assertEquals("登录/注册", text(main, R.id.textName));
        GridView grid = main.findViewById(R.id.mGridView);
        // Cell 0 needs a login, so tapping it shows a toast and starts the login screen.
        grid.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("请登录!", toast());
    }
}
