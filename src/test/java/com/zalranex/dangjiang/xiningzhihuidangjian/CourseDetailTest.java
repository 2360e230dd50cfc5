/*
 * Tests the course detail screen, opened with a course guid under getCourseGuid, whose two
 * fragments show the course info and its comments. studiesAndComments checks that the info and one
 * comment load, then advances the main looper 72 seconds so the study heartbeat reports
 * completion. It then tries a 2-character comment, which is refused for being under 5, and a
 * longer one that is accepted. Finally it posts to the period-info endpoint and checks that the
 * course state includes COMMENT. aCourseTheBackendLacksStaysOpen opens an unknown course and
 * checks that the screen stays open and the comment field opens no popup.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalranex.dangjiang.xiningzhihuidangjian.activity.CurriculumDetailActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest extends OldTest {

    /** Course info and comments; the 72-s study heartbeat completes the course; a comment waits for review. */
    @Test
    public void studiesAndComments() {
        CurriculumDetailActivity a = start(CurriculumDetailActivity.class, new Intent().putExtra("getCourseGuid", "c-01"));
        // Both fragments must exist, and the comments fragment must have its view, before its list
        // can be looked up.
        await(() -> a.getSupportFragmentManager().getFragments().size() == 2
                && a.getSupportFragmentManager().getFragments().get(1).getView() != null);
        Fragment info = a.getSupportFragmentManager().getFragments().get(0);
        assertEquals("新思想学习导读", ((TextView) info.getView().findViewById(R.id.tv_curroname)).getText().toString());
        assertEquals("1学时", ((TextView) info.getView().findViewById(R.id.tv_curristime)).getText().toString());
        ListView comments = a.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.lv_news);
        await(() -> rows(comments) == 1);

        // Moves the main looper's clock 72 seconds at once, so the heartbeat timer fires without a
        // real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(72));
        await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("恭喜您，成功完成了本课程"));

        a.findViewById(R.id.et_pinglun).performClick();
        EditText text = popup().findViewById(R.id.et_pinglun);
        text.setText("好课");
        popup().findViewById(R.id.tv_fabiao).performClick();
        // 好课 is 2 characters, below the minimum, so the refusal toast is already shown when
        // checked.
        assertEquals("评论字符要大于5个哦", ShadowToast.getTextOfLatestToast());
        text.setText("讲得清楚，收获很大");
        popup().findViewById(R.id.tv_fabiao).performClick();
        await(() -> "评论成功,请等待审核!".equals(ShadowToast.getTextOfLatestToast()));
        // The request body carries Params as an escaped JSON string inside JSON, hence the double
        // escaping; ZHANG is the user guid asked about.
        String state = post(Constants.INITCOURSEPERIODINFO, "{\"Params\":\"{\\\"CourseGuid\\\":\\\"c-01\\\",\\\"UserGuid\\\":\\\"" + ZHANG + "\\\"}\"}");
        // The raw response escapes its inner quotes, so COMMENT is matched with escaped quotes;
        // the response is the assertion message, so a failure prints it.
        assertTrue(state, state.contains("STANDARD") && state.contains("\\\"COMMENT\\\""));
    }

    /** A course the backend no longer has: its failed period info and empty details leave the screen open, the comment field opens nothing. */
    @Test
    public void aCourseTheBackendLacksStaysOpen() {
        CurriculumDetailActivity a = start(CurriculumDetailActivity.class, new Intent().putExtra("getCourseGuid", "c-99"));
        await(() -> "无效视频".equals(ShadowToast.getTextOfLatestToast()));
        long end = System.currentTimeMillis() + 1000;
        // No state change marks that answer's arrival, so await polls until one second of real
        // time has passed.
        await(() -> System.currentTimeMillis() > end);   // the period info's answer too
        a.findViewById(R.id.et_pinglun).performClick();
        // No popup window was created, so the latest popup window is null.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertFalse(a.isFinishing());
    }
}
