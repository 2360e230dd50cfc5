/*
 * Prepares one quiz attempt from the WeeklyTestEntity passed in the "test" extra. initview fills
 * in the name, question count, total score and deadline, and sets the begin button from examState
 * and the parsed start and end times. Each onResume posts getcontent, which asks the server for
 * this user's submission count. The reply updates the count text and can turn the button into a
 * retry button or disable it once the limit is reached. getcontent relies on testEntity and
 * endDate, so initview must run first. Clicking the enabled button opens TestDetailActivity with
 * the entity, the count and the title.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.BaseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.WeeklyTestEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.http.HttpUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.listener.StringHttpResponseListener;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.OtherUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadyTestActivity extends BaseActivity implements View.OnClickListener {
    private Button btn_begin;
    private TextView tv_title, tv_score, tv_testnum,
        tv_prompt,tv_answer,tv_endtime;

    /**
     * Holds the server's sumCount string. It stays null until the first successful reply and is
     * converted by OtherUtil.parseInt when the test is started.
     */
    private String num;
    private WeeklyTestEntity testEntity;
    private SharePreferenceUtil util;
    /**
     * Epoch milliseconds parsed from the entity's start and end strings. If parsing fails they
     * stay 0, so the start check never blocks, and the end check (0 < now) marks the exam as
     * ended.
     */
    private long start, endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ready);
        setLeftClick();
        setBarTitle(getIntent().getStringExtra("title"));
        util = new SharePreferenceUtil(this);
        initview();

    }

    /**
     * Runs on every resume, so the submission count and button state refresh after returning from
     * TestDetailActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getcontent();
    }

    private void initview() {
        tv_title = (TextView) findViewById(R.id.tv_testtitle);
        tv_score = (TextView) findViewById(R.id.tv_testscore);
        tv_testnum = (TextView) findViewById(R.id.tv_testnum);
        tv_answer = (TextView) findViewById(R.id.tv_testanswer);
        tv_endtime = (TextView) findViewById(R.id.tv_testendtime);
        tv_prompt = (TextView) findViewById(R.id.tv_testprompt);
        btn_begin = (Button) findViewById(R.id.btn_testbegin);
        testEntity = (WeeklyTestEntity) getIntent().getSerializableExtra("test");
        tv_endtime.setText("截止日期:"+testEntity.getEndTime());
        tv_title.setText(testEntity.getEp_name());
        tv_testnum.setText("答题数目:"+
                (testEntity.getEp_decideNumber()
                        + testEntity.getEp_multiNumber()
                        + testEntity.getEp_radioNumber()) + "道");
        // Total score is the sum of count × per-question score for each type. For example, 10
        // decide × 2 + 5 multi × 4 + 10 radio × 3 = 20 + 20 + 30 = 70.
        int mm = testEntity.getEp_decideNumber() * testEntity.getEp_decideScore() + testEntity.getEp_multiNumber() * testEntity.getEp_multiSelectScore() + testEntity.getEp_radioNumber() * testEntity.getEp_radioScore();
        tv_score.setText("(总分"+mm+")");
        tv_answer.setText("提交次数:"+testEntity.getCatch_times()+"/"+testEntity.getEp_times()+"次(取最高一次得分)");
        if(testEntity.getExamState() == 2){
            tv_prompt.setText("(已截止提交，再次测验不再算分)");
        }else{
            tv_prompt.setText("(可以参加考试)");
        }
        // By the labels set here, state 0 disables the button, 1 enables a first attempt, and any
        // other value enables a retry.
        if (testEntity.getExamState() == 0) {
            btn_begin.setText("考试未开始");
            btn_begin.setBackgroundResource(R.mipmap.testbg_h);
            btn_begin.setOnClickListener(null);
        } else if (testEntity.getExamState() == 1) {
            btn_begin.setText("开始测试");
            btn_begin.setBackgroundResource(R.mipmap.testbg);
            btn_begin.setOnClickListener(this);
        } else {
            btn_begin.setText("再次测试");
            btn_begin.setBackgroundResource(R.mipmap.testbg);
            btn_begin.setOnClickListener(this);
        }

        // Start and end strings must match this minute-precision pattern, or a ParseException is
        // thrown and start and endDate keep their previous values.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String timestr = testEntity.getStartTime();//开始日期
        String endTime = testEntity.getEndTime();//结束日期

        Date date;
        try {
            date = sf.parse(timestr);
            Date date2 = sf.parse(endTime);
            start = date.getTime();
            endDate = date2.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // These device-clock checks run after the examState branch and override it. A
        // not-yet-started or already-ended window disables the button whatever examState said.
        if (start > new Date().getTime()) {
            btn_begin.setText("考试未开始");
            btn_begin.setBackgroundResource(R.mipmap.testbg_h);
            btn_begin.setOnClickListener(null);
        }
        if (endDate < new Date().getTime()) {
            btn_begin.setText("考试已结束");
            btn_begin.setBackgroundResource(R.mipmap.testbg_h);
            btn_begin.setOnClickListener(null);
        }
    }

    private void getcontent() {
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            json.put("epId", testEntity.getEp_id());
            // Without a stored user id, userguid is left out and a login toast is shown, but the
            // request is still sent.
            if (!TextUtils.isEmpty(util.getUSERID())) {
                json.put("userguid", util.getUSERID());
            } else {
                Toast.makeText(this,"您还没有登录",Toast.LENGTH_SHORT).show();
            }
            jsonObject.put("Params", json.toString());
            jsonObject.put("pageIndex", 1);
            jsonObject.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("fi", jsonObject.toString());
        HttpUtil.getInstance(getApplicationContext()).postJson(Constants.GetExamAnswerNumData, jsonObject.toString(), util.getUSERID(), new StringHttpResponseListener() {
            @Override
            public void onFailure(int i, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, String s) {
                Log.v("获取学习考试", s);
                BaseEntity answerEntity = JSON.parseObject(s, BaseEntity.class);
                if ("1".equals(answerEntity.getFlag())) {
                    num = answerEntity.getSumCount();
                    tv_answer.setText("提交次数:"+answerEntity.getSumCount()+"/"+testEntity.getEp_times()+"次(取最高一次得分)");
                    // Only applies while the window is still open. The limit check comes second so
                    // it wins. For example, with sumCount 3 and ep_times 3, the button first
                    // becomes a retry button and is then set to done with no listener.
                    if(endDate > new Date().getTime()){//考试期间
                        if(Integer.valueOf(answerEntity.getSumCount())>0) {//做过题
                            btn_begin.setText("再次测试");
                            btn_begin.setBackgroundResource(R.mipmap.testbg);
                            btn_begin.setOnClickListener(ReadyTestActivity.this);
                        }
                        if(Integer.valueOf(answerEntity.getSumCount())>=testEntity.getEp_times()){//已达提交次数上限
                            btn_begin.setText("完成检测");
                            btn_begin.setOnClickListener(null);
                        }
                    }
                }
            }
        });

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The begin button is the only view registered with this listener.
            case R.id.btn_testbegin:
                Intent intent = new Intent(this, TestDetailActivity.class);
                intent.putExtra("test", testEntity);
                // num is null if no successful count reply has arrived yet.
                intent.putExtra("num", OtherUtil.parseInt(num));
                intent.putExtra("title", getIntent().getStringExtra("title"));
                startActivity(intent);
                break;
        }
    }
}
