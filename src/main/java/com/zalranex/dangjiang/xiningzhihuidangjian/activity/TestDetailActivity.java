/*
 * Shows a set of exam questions one at a time, keeps the user's choice for each, and posts every
 * answer once the last one is confirmed. onCreate sizes the answer array from the test's three
 * question counts, then getcontent fetches the questions and draws the first one. Tapping an
 * option flips an Integer tag on its view (1 selected, 0 not) and toggles a check icon beside it.
 * The next button calls savaanswer, which turns those tags into a string in aswer before moving
 * on. Each render method resets the tags and replays the stored string, and on the last question
 * the next button calls submit.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.BaseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.ExamAnswer;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.NousEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.TestDetailEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.WeeklyTestEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.http.HttpUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.listener.StringHttpResponseListener;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.CacheXmlUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestDetailActivity extends BaseActivity implements View.OnClickListener {
    private Button btn_last;
    private Button btn_next;
    private LinearLayout ll_choose;
    private LinearLayout ll_judge;
    private TextView mTvqustion;
    private TextView mTvqustionA;
    private TextView mTvqustionB;
    private TextView mTvqustionC;
    private TextView mTvqustionD;
    private TextView mTvqustionE;
    private TextView tv_testnum;
    private TextView mTvqustionjudge;
    private TextView mTvqustionAjudge;
    private TextView mTvqustionBjudge;
    /**
     * Questions in display order, replaced as a whole by the server response; it stays empty until
     * that arrives, which onClick checks before handling any tap.
     */
    private List<TestDetailEntity> list = new ArrayList<>();
    /**
     * Payload for submit, rebuilt from aswer on each submit call.
     */
    private List<ExamAnswer> answers = new ArrayList<>();


    /**
     * Zero-based index of the question on screen; it indexes both list and aswer, so the render
     * and save methods read it rather than taking an index parameter.
     */
    private int num = 0;
    private CacheXmlUtil mCacheXmlUtil = CacheXmlUtil.getInstall();
    private WeeklyTestEntity testEntity;
    /**
     * One slot per question, null until savaanswer or a true/false tap fills it. A single-choice
     * slot holds one letter "A" to "E", a multiple-choice slot holds letters joined by commas in
     * A-to-E order such as "A,C", and a true/false slot holds "1" for true or "0" for false.
     */
    private String[] aswer;
    private SharePreferenceUtil util;

    /**
     * Read from the "num" extra with a default of 1 and only passed on to the result screen.
     */
    private int catch_times; // 答题次数


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testdetail);
        setBarTitle(getIntent().getStringExtra("title"));
        setLeftClick();

        util = new SharePreferenceUtil(this);
        testEntity = (WeeklyTestEntity) getIntent().getSerializableExtra("test");
        // Length is the sum of the three counts, e.g. 5 true/false + 3 multiple + 10 single gives
        // 18 slots. submit walks this length and reads list at the same index, so it relies on the
        // server returning at least that many questions.
        aswer = new String[testEntity.getEp_decideNumber() + testEntity.getEp_multiNumber() + testEntity.getEp_radioNumber()];

        catch_times = getIntent().getIntExtra("num", 1);
        Log.e("答题次数",catch_times+"============");
        // initview has to run before getcontent because the response callback writes into these
        // views.
        initview();//初始化控件
        getcontent(testEntity);//获取题目内容


    }

    private void initview() {//初始化控件
        mTvqustion = (TextView) findViewById(R.id.tv_question);//问题
        mTvqustionA = (TextView) findViewById(R.id.tv_question_a);//A
        mTvqustionB = (TextView) findViewById(R.id.tv_question_b);//B
        mTvqustionC = (TextView) findViewById(R.id.tv_question_c);//C
        mTvqustionD = (TextView) findViewById(R.id.tv_question_d);//D
        mTvqustionE = (TextView) findViewById(R.id.tv_question_e);//E
        tv_testnum = (TextView) findViewById(R.id.tv_testnum);//题号
        ll_choose = (LinearLayout) findViewById(R.id.ll_choose);//ABCDE
        ll_judge = (LinearLayout) findViewById(R.id.ll_judge);//判断题
        btn_last = (Button) findViewById(R.id.but_last);//上一题
        btn_next = (Button) findViewById(R.id.but_next);//提交/下一题

        mTvqustionjudge = (TextView) findViewById(R.id.tv_questionjudge);//问题

        mTvqustionAjudge = (TextView) findViewById(R.id.tv_question_ajudge);//正确
        mTvqustionBjudge = (TextView) findViewById(R.id.tv_question_bjudge);//错误

        // All clickable views share the one onClick below, which dispatches by view id.
        mTvqustionAjudge.setOnClickListener(this);
        mTvqustionBjudge.setOnClickListener(this);
        btn_last.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        mTvqustionA.setOnClickListener(this);
        mTvqustionB.setOnClickListener(this);
        mTvqustionC.setOnClickListener(this);
        mTvqustionD.setOnClickListener(this);
        mTvqustionE.setOnClickListener(this);

    }

    /**
     * Sends the question counts nested under "Params". If a put throws, the exception is only
     * printed and the partly filled body is still posted.
     */
    private void getcontent(WeeklyTestEntity entity) {//获取题目内容
        mPromptUtil.showProgressDialog(_this, "");
        final JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            json.put("decideNumber", entity.getEp_decideNumber());//判断题数
            json.put("ep_id", entity.getEp_id());
            json.put("groupIds", entity.getEp_groupId());//题库id
            json.put("multiNumber", entity.getEp_multiNumber());//多选题数
            json.put("radioNumber", entity.getEp_radioNumber());//单选题数
            json.put("randomQuestions", entity.getEp_randomQuestions());
            jsonObject.put("Params", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("fi", jsonObject.toString());

        // The progress dialog is closed in both callbacks, so it never stays open after the
        // request ends.
        HttpUtil.getInstance(this).postJson(Constants.GetRandomQuestionsData, jsonObject.toString(), util.getUSERID(), new StringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                Log.v("fi", util.getUSERID());

                mPromptUtil.closeProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("获取考试题", content);
                BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                // Only flag "1" loads questions. Any other flag just closes the dialog, leaving
                // list empty so onClick ignores taps.
                if (entity.getFlag().equals("1")) {
                    list = JSON.parseArray(entity.getData(), TestDetailEntity.class);
                    // num is still 0 here, so this draws the first question. q_type 1 is single
                    // choice, 2 is multiple choice and 3 is true/false; the previous and next
                    // handlers repeat the same three-way block.
                    if (list.get(num).getQ_type() == 1) {
                        onechoose(list.get(num));
                        tv_testnum.setText("第" + (num + 1) + "题   单选题");
                        ll_choose.setVisibility(View.VISIBLE);
                        ll_judge.setVisibility(View.GONE);
                    } else if (list.get(num).getQ_type() == 2) {
                        choose(list.get(num));
                        ll_choose.setVisibility(View.VISIBLE);
                        ll_judge.setVisibility(View.GONE);
                        tv_testnum.setText("第" + (num + 1) + "题   多选题");
                    } else if (list.get(num).getQ_type() == 3) {
                        judge(list.get(num));
                        ll_choose.setVisibility(View.GONE);
                        ll_judge.setVisibility(View.VISIBLE);
                        tv_testnum.setText("第" + (num + 1) + "题   判断题");
                    }
                }
                mPromptUtil.closeProgressDialog();
            }
        });


    }

    @Override
    public void onClick(View v) {
        if (list == null || list.isEmpty()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_question_a:
                if (list.get(num).getQ_type() == 1) {
                    // oneanswer takes the tapped view first; the other four are only cleared, so
                    // their order does not matter.
                    oneanswer(mTvqustionA, mTvqustionB, mTvqustionC, mTvqustionD, mTvqustionE);
                } else if (list.get(num).getQ_type() == 2) {
                    // Multiple-choice options toggle independently of each other.
                    swer(mTvqustionA);
                } else if (list.get(num).getQ_type() == 3) {

                }

                break;
            case R.id.tv_question_b:
                if (list.get(num).getQ_type() == 1) {
                    oneanswer(mTvqustionB, mTvqustionA, mTvqustionC, mTvqustionD, mTvqustionE);
                } else if (list.get(num).getQ_type() == 2) {
                    swer(mTvqustionB);
                } else if (list.get(num).getQ_type() == 3) {

                }

                break;
            case R.id.tv_question_c:
                if (list.get(num).getQ_type() == 1) {
                    oneanswer(mTvqustionC, mTvqustionB, mTvqustionA, mTvqustionD, mTvqustionE);
                } else if (list.get(num).getQ_type() == 2) {
                    swer(mTvqustionC);
                } else if (list.get(num).getQ_type() == 3) {

                }
                break;
            case R.id.tv_question_d:
                if (list.get(num).getQ_type() == 1) {
                    oneanswer(mTvqustionD, mTvqustionB, mTvqustionC, mTvqustionA, mTvqustionE);
                } else if (list.get(num).getQ_type() == 2) {
                    swer(mTvqustionD);
                } else if (list.get(num).getQ_type() == 3) {

                }
                break;
            case R.id.tv_question_e:
                if (list.get(num).getQ_type() == 1) {
                    oneanswer(mTvqustionE, mTvqustionB, mTvqustionC, mTvqustionD, mTvqustionA);
                } else if (list.get(num).getQ_type() == 2) {
                    swer(mTvqustionE);
                } else if (list.get(num).getQ_type() == 3) {

                }
                break;
            case R.id.tv_question_ajudge:
                judge(mTvqustionAjudge, mTvqustionBjudge);
                // Unlike the other types, a true/false tap writes aswer immediately. savaanswer
                // later overwrites the slot from the tags when next is pressed.
                aswer[num] = "1";

                break;
            case R.id.tv_question_bjudge:
                judge(mTvqustionBjudge, mTvqustionAjudge);
                aswer[num] = "0";

                break;

            case R.id.but_last://上一题
                btn_next.setText("下一题");
                // On the first question the index stays at 0; the toast is shown and the button
                // background is swapped.
                if (num == 0) {
                    Toast.makeText(this, "这是第一题", Toast.LENGTH_SHORT).show();
                    btn_last.setBackgroundResource(R.mipmap.nomel);
                    return;
                }
                // Going back does not call savaanswer, so a selection made here without pressing
                // next is not kept. The earlier question is redrawn from whatever aswer already
                // holds for it.
                num--;
                // init clears only the icons of the five choice views; the tags are reset by the
                // render method called next.
                init(mTvqustionE, mTvqustionB, mTvqustionC, mTvqustionD, mTvqustionA);
                if (list.get(num).getQ_type() == 1) {
                    onechoose(list.get(num));
                    tv_testnum.setText("第" + (num + 1) + "题   单选题");
                    ll_choose.setVisibility(View.VISIBLE);
                    ll_judge.setVisibility(View.GONE);
                } else if (list.get(num).getQ_type() == 2) {
                    choose(list.get(num));
                    ll_choose.setVisibility(View.VISIBLE);
                    ll_judge.setVisibility(View.GONE);
                    tv_testnum.setText("第" + (num + 1) + "题   多选题");
                } else if (list.get(num).getQ_type() == 3) {
                    judge(list.get(num));

                    ll_choose.setVisibility(View.GONE);
                    ll_judge.setVisibility(View.VISIBLE);
                    tv_testnum.setText("第" + (num + 1) + "题   判断题");
                }

                break;

            case R.id.but_next:
                // savaanswer both checks and stores the answer. When it returns false it has
                // already shown a toast, and nothing else changes.
                if (savaanswer()) {//判断当前题是否回答
                    btn_last.setBackgroundResource(R.mipmap.last);
                    // Label trace for three questions: next at index 0 shows "下一题" and moves to 1.
                    // At index 1, which is size-2, the label becomes "提交" before moving to 2. At
                    // index 2, which is size-1, the answer is submitted.
                    if (num == list.size() - 2) {
                        btn_next.setText("提交");
                    } else {
                        btn_next.setText("下一题");
                    }
                    // The answer for the last question is already stored by savaanswer above. num
                    // is not advanced here, so tapping again repeats submit.
                    if (num == list.size() - 1) {
                        btn_next.setText("提交");
                        submit();
                        return;
                    }
                    init(mTvqustionE, mTvqustionB, mTvqustionC, mTvqustionD, mTvqustionA);
                    num++;
                    if (list.get(num).getQ_type() == 1) {
                        onechoose(list.get(num));
                        tv_testnum.setText("第" + (num + 1) + "题   单选题");
                        ll_judge.setVisibility(View.GONE);
                        ll_choose.setVisibility(View.VISIBLE);
                    } else if (list.get(num).getQ_type() == 2) {
                        choose(list.get(num));
                        ll_choose.setVisibility(View.VISIBLE);
                        tv_testnum.setText("第" + (num + 1) + "题   多选题");
                        ll_judge.setVisibility(View.GONE);
                    } else if (list.get(num).getQ_type() == 3) {
                        judge(list.get(num));
                        ll_choose.setVisibility(View.GONE);
                        ll_judge.setVisibility(View.VISIBLE);
                        tv_testnum.setText("第" + (num + 1) + "题   判断题");
                    }

                }

                break;
            default:

                break;
        }

    }

    /**
     * Draws a single-choice question with the test's single-choice score, then restores any stored
     * letter.
     */
    private void onechoose(TestDetailEntity testDetailEntity) {//单选
        mTvqustion.setText(testDetailEntity.getQ_title() + "(" + testEntity.getEp_radioScore() + "分" + ")");
        mTvqustionA.setText("A：" + testDetailEntity.getQ_optionA());
        mTvqustionB.setText("B：" + testDetailEntity.getQ_optionB());
        mTvqustionC.setText("C：" + testDetailEntity.getQ_optionC());
        // D and E are hidden when their text is empty. Their tags are still set to 0 below, so a
        // hidden option never counts as picked in savaanswer.
        if (!TextUtils.isEmpty(testDetailEntity.getQ_optionD())) {
            mTvqustionD.setText("D：" + testDetailEntity.getQ_optionD());
            mTvqustionD.setVisibility(View.VISIBLE);
        } else {
            mTvqustionD.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(testDetailEntity.getQ_optionE())) {
            mTvqustionE.setText("E：" + testDetailEntity.getQ_optionE());
            mTvqustionE.setVisibility(View.VISIBLE);
        } else {
            mTvqustionE.setVisibility(View.GONE);
        }

        // Tags must be 0 before the replay below, because oneanswer toggles. Starting from 0 makes
        // the replay select the stored option rather than deselect it.
        mTvqustionA.setTag(0);
        mTvqustionB.setTag(0);
        mTvqustionC.setTag(0);
        mTvqustionD.setTag(0);//答案未选择给tag赋值
        mTvqustionE.setTag(0);//答案未选择给tag赋值


        if (!TextUtils.isEmpty(aswer[num])) {

            Log.d(aswer.length + "dd" + num, aswer[num]);
            if ("A".equals(aswer[num])) {
                oneanswer(mTvqustionA, mTvqustionB, mTvqustionC, mTvqustionD, mTvqustionE);
            } else if ("B".equals(aswer[num])) {
                oneanswer(mTvqustionB, mTvqustionA, mTvqustionC, mTvqustionD, mTvqustionE);
            } else if ("C".equals(aswer[num])) {
                oneanswer(mTvqustionC, mTvqustionA, mTvqustionB, mTvqustionD, mTvqustionE);
            } else if ("D".equals(aswer[num])) {
                oneanswer(mTvqustionD, mTvqustionA, mTvqustionC, mTvqustionB, mTvqustionE);
            } else if ("E".equals(aswer[num])) {
                oneanswer(mTvqustionE, mTvqustionA, mTvqustionC, mTvqustionB, mTvqustionD);
            }
        }
    }

    /**
     * Marks the first view with the check icon and clears the other four, then toggles the first
     * view's tag. When the tag was 0, the first view becomes 1 and the others become 0. When it
     * was already 1, it goes back to 0 and loses its icon, so tapping the selected option clears
     * the choice.
     */
    private void oneanswer(TextView mTvquestiona, TextView mTvqustionb, TextView mTvqustionc, TextView mTvqustiond, TextView mTvqustione) {//单选设置图片
        Drawable drawable1 = getResources().getDrawable(R.mipmap.answer_t);
        // Padding is set only on the view that may get the icon.
        mTvquestiona.setCompoundDrawablePadding(10);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        mTvquestiona.setCompoundDrawables(drawable1, null, null, null);//给左边添加图片
        mTvqustionb.setCompoundDrawables(null, null, null, null);
        mTvqustionc.setCompoundDrawables(null, null, null, null);
        mTvqustiond.setCompoundDrawables(null, null, null, null);
        mTvqustione.setCompoundDrawables(null, null, null, null);

        // A null tag means the view has never been rendered; it is treated like 0 and selected.
        if (mTvquestiona.getTag() != null) {//tag为0时选中，否则取消选中
            if ((Integer) mTvquestiona.getTag() == 0) {//选中为1 非选中为0
                mTvquestiona.setTag(1);
                mTvqustionb.setTag(0);
                mTvqustionc.setTag(0);
                mTvqustiond.setTag(0);
                mTvqustione.setTag(0);

                mTvquestiona.setCompoundDrawables(drawable1, null, null, null);
            } else {
                mTvquestiona.setTag(0);
                mTvquestiona.setCompoundDrawables(null, null, null, null);
            }
        } else {
            mTvquestiona.setTag(1);
            mTvqustionb.setTag(0);
            mTvqustionc.setTag(0);
            mTvqustiond.setTag(0);
            mTvqustione.setTag(0);//给tag赋值
            mTvquestiona.setCompoundDrawables(drawable1, null, null, null);

        }
    }

    /**
     * Only removes icons; tags are left as they are.
     */
    private void init(TextView mTvquestiona, TextView mTvqustionb, TextView mTvqustionc, TextView mTvqustiond, TextView mTvqustione) {//取消选中状态
        mTvquestiona.setCompoundDrawables(null, null, null, null);
        mTvqustionb.setCompoundDrawables(null, null, null, null);
        mTvqustionc.setCompoundDrawables(null, null, null, null);
        mTvqustiond.setCompoundDrawables(null, null, null, null);
        mTvqustione.setCompoundDrawables(null, null, null, null);

    }

    /**
     * Same toggle rule as oneanswer, for the two true/false views: the first view is selected, or
     * deselected if it already was, and the second view is cleared.
     */
    private void judge(TextView mTvquestiona, TextView mTvqustionb) {//判断题 选中
        Drawable drawable1 = getResources().getDrawable(R.mipmap.answer_t);
        mTvquestiona.setCompoundDrawablePadding(10);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        mTvquestiona.setCompoundDrawables(drawable1, null, null, null);
        mTvqustionb.setCompoundDrawables(null, null, null, null);
        if (mTvquestiona.getTag() != null) {
            if ((Integer) mTvquestiona.getTag() == 0) {//选中为1 非选中为0
                mTvquestiona.setTag(1);
                mTvqustionb.setTag(0);

                mTvquestiona.setCompoundDrawables(drawable1, null, null, null);
            } else {
                mTvquestiona.setTag(0);
                mTvquestiona.setCompoundDrawables(null, null, null, null);
            }
        } else {
            mTvquestiona.setTag(1);
            mTvqustionb.setTag(0);

            mTvquestiona.setCompoundDrawables(drawable1, null, null, null);

        }
    }

    /**
     * Flips a single view between tag 1 with the icon and tag 0 without it, leaving the other
     * options alone; a null tag counts as unselected.
     */
    private void swer(TextView textView) {//多选 选中状态
        Drawable drawable1 = getResources().getDrawable(R.mipmap.answer_t);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        textView.setCompoundDrawablePadding(10);
        if (textView.getTag() != null) {
            if ((Integer) (textView.getTag()) == 0) {//选中为1 非选中为0
                textView.setTag(1);
                textView.setCompoundDrawables(drawable1, null, null, null);
            } else {
                textView.setTag(0);
                textView.setCompoundDrawables(null, null, null, null);
            }
        } else {
            textView.setTag(1);
            textView.setCompoundDrawables(drawable1, null, null, null);
        }
    }

    /**
     * Draws a multiple-choice question with the test's multiple-choice score, then re-selects each
     * stored letter.
     */
    private void choose(TestDetailEntity testDetailEntity) {//多选
        mTvqustion.setText(testDetailEntity.getQ_title() + "(" + testEntity.getEp_multiSelectScore() + "分" + ")");
        mTvqustionA.setText("A：" + testDetailEntity.getQ_optionA());
        mTvqustionB.setText("B：" + testDetailEntity.getQ_optionB());
        mTvqustionC.setText("C：" + testDetailEntity.getQ_optionC());
        if (!TextUtils.isEmpty(testDetailEntity.getQ_optionD())) {
            mTvqustionD.setText("D：" + testDetailEntity.getQ_optionD());
            mTvqustionD.setVisibility(View.VISIBLE);
        } else {
            mTvqustionD.setVisibility(View.GONE);
        }
        mTvqustionD.setText("D：" + testDetailEntity.getQ_optionD());
        if (!TextUtils.isEmpty(testDetailEntity.getQ_optionE())) {
            mTvqustionE.setText("E：" + testDetailEntity.getQ_optionE());
            mTvqustionE.setVisibility(View.VISIBLE);
        } else {
            mTvqustionE.setVisibility(View.GONE);
        }
        mTvqustionA.setTag(0);
        mTvqustionB.setTag(0);
        mTvqustionC.setTag(0);
        mTvqustionD.setTag(0);
        mTvqustionE.setTag(0);


        // Since all tags were just reset to 0, each swer call turns its letter on. For example, a
        // stored "A,C" selects A and C, and the commas are never matched.
        if (!TextUtils.isEmpty(aswer[num])) {
            Log.d(aswer.length + "dd" + num, aswer[num]);
            if (aswer[num] != null) {
                if (aswer[num].contains("A")) {
                    swer(mTvqustionA);
                }

                if (aswer[num].contains("B")) {
                    swer(mTvqustionB);
                }

                if (aswer[num].contains("C")) {
                    swer(mTvqustionC);
                }
                if (aswer[num].contains("D")) {
                    swer(mTvqustionD);
                }
                if (aswer[num].contains("E")) {
                    swer(mTvqustionE);
                }
            }

        }

    }

    /**
     * Draws a true/false question with the test's true/false score, resets both tags to 0, then
     * reselects the stored choice.
     */
    private void judge(TestDetailEntity testDetailEntity) {//判断
        mTvqustionjudge.setText(testDetailEntity.getQ_title() + "(" + testEntity.getEp_decideScore() + "分" + ")");
        mTvqustionAjudge.setText("A:正确");
        mTvqustionBjudge.setText("B:错误");
        mTvqustionAjudge.setTag(0);
        mTvqustionBjudge.setTag(0);

        // "1" selects the true view and "0" selects the false view; any other value leaves both
        // unselected.
        if (!TextUtils.isEmpty(aswer[num])) {
            if ("1".equals(aswer[num])) {
                judge(mTvqustionAjudge, mTvqustionBjudge);
            } else if ("0".equals(aswer[num])) {
                judge(mTvqustionBjudge, mTvqustionAjudge);
            }
        }
    }

    /**
     * Builds the answer string for the current question from the view tags, stores it in
     * aswer[num] and returns true. It returns false after a toast when nothing is selected. The
     * casts rely on the render methods having set every tag to an Integer first.
     */
    private boolean savaanswer() {//保存回答的答案
        String Aanswer = "";

        if (list.get(num).getQ_type() == 1) {
            // Single choice takes the first view with tag 1 in A-to-E order; oneanswer keeps at
            // most one tag at 1.
            if ((Integer) mTvqustionA.getTag() == 1) {
                Aanswer = "A";
            } else if ((Integer) mTvqustionB.getTag() == 1) {
                Aanswer = "B";
            } else if ((Integer) mTvqustionC.getTag() == 1) {
                Aanswer = "C";
            } else if ((Integer) mTvqustionD.getTag() == 1) {
                Aanswer = "D";
            } else if ((Integer) mTvqustionE.getTag() == 1) {
                Aanswer = "E";
            } else {
                Toast.makeText(this, "还没有选择答案呢", Toast.LENGTH_SHORT).show();

                return false;
            }
        } else if (list.get(num).getQ_type() == 2) {
            // Multiple choice appends each selected letter in A-to-E order, adding a comma only
            // after the first. For example, A, C and E selected give "A,C,E".
            if ((Integer) mTvqustionA.getTag() == 1) {
                Aanswer = "A";
            }

            if ((Integer) mTvqustionB.getTag() == 1) {
                if (TextUtils.isEmpty(Aanswer)) {
                    Aanswer += "B";
                } else {
                    Aanswer += ",B";
                }
            }

            if ((Integer) mTvqustionC.getTag() == 1) {
                if (TextUtils.isEmpty(Aanswer)) {
                    Aanswer += "C";
                } else {
                    Aanswer += ",C";
                }

            }
            if ((Integer) mTvqustionD.getTag() == 1) {
                if (TextUtils.isEmpty(Aanswer)) {
                    Aanswer += "D";
                } else {
                    Aanswer += ",D";
                }
            }
            if ((Integer) mTvqustionE.getTag() == 1) {
                if (TextUtils.isEmpty(Aanswer)) {
                    Aanswer += "E";
                } else {
                    Aanswer += ",E";
                }
            }
            if (Aanswer.equals("")) {
                Toast.makeText(this, "还没有选择答案呢", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else if (list.get(num).getQ_type() == 3) {
            // The true view maps to "1" and the false view to "0", the same values onClick writes.
            if ((Integer) mTvqustionAjudge.getTag() == 1) {
                Aanswer = "1";
            } else if ((Integer) mTvqustionBjudge.getTag() == 1) {
                Aanswer = "0";
            } else {
                Toast.makeText(this, "还没有选择答案呢", Toast.LENGTH_SHORT).show();

                return false;
            }
        }
        // For a q_type other than 1, 2 or 3 the empty string is stored and true is returned.
        aswer[num] = Aanswer;

        return true;
    }

    private void submit() {
        mPromptUtil.showProgressDialog(_this, "");
        // rebuild from scratch so a retried submit does not send duplicate answers
        answers.clear();
        // One ExamAnswer per aswer slot, paired with the question at the same index in list;
        // q_type is sent as a string.
        for (int i = 0; i < aswer.length; i++) {
            ExamAnswer answer = new ExamAnswer();
            answer.setEa_answer(aswer[i]);
            answer.setEp_id(testEntity.getEp_id());
            answer.setQ_id(list.get(i).getId());
            answer.setQ_type(list.get(i).getQ_type() + "");
            answer.setUserguid(util.getUSERID());
            answers.add(answer);
        }


        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        NousEntity entity = new NousEntity();
        entity.setEpId(testEntity.getEp_id());
        entity.setUserguid(util.getUSERID());
        try {
            json.put("userguid", util.getUSERID());
            json.put("epId", testEntity.getEp_id());

            // The list is serialized with fastjson, then re-parsed into an org.json JSONArray so
            // it nests as a JSON array rather than as a quoted string.
            jsonObject.put("ExamAnswer", new JSONArray(JSON.toJSONString(answers)));
            // The "epId" key holds an object with the user id and the test id, not a bare id.
            jsonObject.put("epId", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.v("fi", jsonObject.toString());
        HttpUtil.getInstance(this).postJson(Constants.AddMyExamAnswers, jsonObject.toString(), util.getUSERID(), new StringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                Log.v("fi", util.getUSERID());
                mPromptUtil.closeProgressDialog();

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                mPromptUtil.closeProgressDialog();
                try {
                    Log.v("获取考试题", content);
                    BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                    // On success the result screen gets the test id and catch_times, and this
                    // activity finishes so back does not return to the answered test.
                    if ("1".equals(entity.getFlag())) {
                        Intent mIntent = new Intent(TestDetailActivity.this, TestRerultActivity.class);
                        mIntent.putExtra("epid", testEntity.getEp_id());
                        mIntent.putExtra("num", catch_times);
                        startActivity(mIntent);
                        finish();
                    } else {
                        Toast.makeText(TestDetailActivity.this, entity.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(TestDetailActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                    Log.i("点击提交", String.valueOf(e.getMessage()));
                }
            }
        });
    }
}
