package com.zalranex.dangjiang.xiningzhihuidangjian;

import android.content.Intent;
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


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
