package com.zalranex.dangjiang.xiningzhihuidangjian;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.cydadex.library.account.UserInfo;
import com.cydadex.library.account.UserManage;

import com.zalranex.dangjiang.xiningzhihuidangjian.activity.CurriculumDetailActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.ReadyTestActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.WeeklyTestEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The study-time and exam-window rules the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest extends OldTest {

    /** 4 hours of study today: the course opens with the day-limit notice. */
    @Test
    public void dayLimitStopsStudy() {
        // 李华: a weak password, which the login screen first sends to the forced change; stored as it stores users
        UserInfo li = new UserInfo();
        li.setUserGuid("7d1f3a52-0b6e-4c1e-9a51-2f4c8e0b1a02");
        UserManage.getInstance().setUserInfo(li);
        start(CurriculumDetailActivity.class, new Intent().putExtra("getCourseGuid", "c-03"));
        await(() -> "今天您已经学习了4个学时了，休息一下，明天再学吧！".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Two heartbeats within a minute mean a second client: the screen is told to close. */
    @Test
    public void secondClientIsCheating() {
        start(CurriculumDetailActivity.class, new Intent().putExtra("getCourseGuid", "c-04"));
        // 72 s of the screen's clock each round, a few milliseconds apart: the heartbeats start once the
        // course's period info has come back, and the second one comes too soon after the first
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(72));
            return String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("您正在其他终端进行学习");
        });
    }

    /** An exam outside its time window can't be started. */
    @Test
    public void examWindowIsKept() {
        WeeklyTestEntity paper = new WeeklyTestEntity();
        paper.setEp_id(3);
        paper.setEp_name("2018年度考试");
        paper.setExamState(2);
        paper.setEp_times(1);
        paper.setStartTime("2018-01-01 00:00");
        paper.setEndTime("2018-12-31 23:59");
        ReadyTestActivity a = start(ReadyTestActivity.class, new Intent().putExtra("test", paper).putExtra("title", "在线考试"));
        Button begin = a.findViewById(R.id.btn_testbegin);
        assertEquals("考试已结束", begin.getText().toString());
        assertFalse(begin.hasOnClickListeners());
    }
}
