/*
 * Tests the online exam screens. page() finds the list of the i-th pager fragment by the tag
 * FragmentPagerAdapter gives it, or returns null before it exists; text() reads a TextView.
 * listsExamsByState walks the four exam tabs, expecting 1, 1, 1 and 3 rows, then the three
 * quarterly tabs. takesAnExam goes from the list to preparation, answering, the result and the
 * answer review. Each next activity is built from the intent the previous one queued.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.gigamole.library.navigationtabstrip.NavigationTabStrip;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.MeiJiTsetActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.OnlineTsetActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.ReadyTestActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.TestAnswerActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.TestDetailActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.TestRerultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExamTest extends OldTest {

    private static ListView page(android.support.v4.app.FragmentActivity a, int i) {
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>, so page
        // i is found without going through the adapter.
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_wodedingdan + ":" + i);
        // Null until the fragment and its view exist, so callers poll it.
        return f == null || f.getView() == null ? null : f.getView().findViewById(R.id.lv_news);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Regular exams by state (not started, open, ended, all) and the quarterly tests (all, not taken, taken). */
    @Test
    public void listsExamsByState() {
        OnlineTsetActivity online = start(OnlineTsetActivity.class, new Intent());
        NavigationTabStrip tabs = online.findViewById(R.id.nts_top);
        // Not started, open and ended have 1 exam each, and all has 3, the sum of the three.
        int[] expected = {1, 1, 1, 3};
        for (int i = 0; i < 4; i++) {
            tabs.setTabIndex(i, true);
            // tab copies i because the lambda needs an effectively final value.
            int tab = i;
            await(() -> rows(page(online, tab)) == expected[tab]);
        }
        MeiJiTsetActivity quarterly = start(MeiJiTsetActivity.class, new Intent());
        await(() -> rows(page(quarterly, 0)) == 1 && rows(page(quarterly, 1)) == 1);
        // The third quarterly tab opens through its subject view; its fragment is then created and
        // shows no rows.
        quarterly.findViewById(R.id.tvSubject3).performClick();
        await(() -> page(quarterly, 2) != null && rows(page(quarterly, 2)) == 0);
    }

    /** An open exam: preparation, answering (an unanswered question is refused), the score from the answers, the review. */
    @Test
    public void takesAnExam() {
        OnlineTsetActivity online = start(OnlineTsetActivity.class, new Intent());
        ((NavigationTabStrip) online.findViewById(R.id.nts_top)).setTabIndex(1, true);
        await(() -> rows(page(online, 1)) == 1);
        clickRow(page(online, 1), 0);
        // Robolectric only records the started intent, so each next screen is built here from the
        // intent the previous one queued.
        ReadyTestActivity ready = start(ReadyTestActivity.class, shadowOf(online).getNextStartedActivity());
        assertEquals("答题数目:3道", text(ready, R.id.tv_testnum));
        assertEquals("(总分40)", text(ready, R.id.tv_testscore));
        // The submission count loads later than the question count and score, so it is awaited.
        await(() -> text(ready, R.id.tv_testanswer).startsWith("提交次数:0/3"));
        ready.findViewById(R.id.btn_testbegin).performClick();

        TestDetailActivity test = start(TestDetailActivity.class, shadowOf(ready).getNextStartedActivity());
        await(() -> text(test, R.id.tv_testnum).startsWith("第1题"));
        test.findViewById(R.id.but_next).performClick();
        // Next without a choice is refused with a toast, and the test stays on question 1.
        assertEquals("还没有选择答案呢", ShadowToast.getTextOfLatestToast());
        test.findViewById(R.id.tv_question_a).performClick();           // single choice: A (right)
        test.findViewById(R.id.but_next).performClick();
        // Only A and C are picked, against the right A, C and D, so this answer is partial.
        test.findViewById(R.id.tv_question_a).performClick();           // multiple choice: A, C (right: A, C, D)
        test.findViewById(R.id.tv_question_c).performClick();
        test.findViewById(R.id.but_next).performClick();
        assertEquals("第3题   判断题", text(test, R.id.tv_testnum));
        test.findViewById(R.id.tv_question_ajudge).performClick();      // true (right)
        test.findViewById(R.id.but_next).performClick();
        await(test::isFinishing);

        TestRerultActivity result = start(TestRerultActivity.class, shadowOf(test).getNextStartedActivity());
        // The score comes back from the submitted answers and is awaited; the test expects 20 of
        // the total 40.
        await(() -> "20分".equals(text(result, R.id.tv_getscore)));
        assertEquals("!(总分40)", text(result, R.id.tv_score));
        result.findViewById(R.id.btn_seeanswer).performClick();
        TestAnswerActivity answers = start(TestAnswerActivity.class, shadowOf(result).getNextStartedActivity());
        await(() -> text(answers, R.id.tv_shuoming).equals("正确答案A    您的答案A"));
        answers.findViewById(R.id.but_next).performClick();
        // The text is the assertion message, so a mismatch prints the actual review line.
        assertTrue(text(answers, R.id.tv_shuoming), text(answers, R.id.tv_shuoming).equals("正确答案A,C,D    您的答案A,C"));
    }
}
