/*
 * Shows a read-only review of one finished exam, one question at a time, with the correct answer
 * next to the user's answer. onCreate binds the views, clears the mark icons and posts one
 * request; its success callback fills the shared question list and draws the question at index
 * num. The previous and next buttons then change num and redraw in the same order: clear the icons
 * with init, set the answer caption, call onechoose, choose or judge by question type, and show
 * either the choice layout or the true/false layout.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.BaseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.TestResultEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.http.HttpUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.listener.StringHttpResponseListener;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TestAnswerActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvqustion;
    private TextView mTvqustionA;
    private TextView mTvqustionB;
    private TextView mTvqustionC;
    private TextView mTvqustionD;
    private TextView mTvqustionE;
    private TextView mTvqustionjudge;
    private TextView mTvqustionAjudge;
    private TextView mTvqustionBjudge;
    private TextView tv_testnum;
    private Button btn_last, btn_next;
    private ImageView iv_a, iv_b, iv_c, iv_d, iv_e, iv_ad, iv_bd;
    private LinearLayout ll_choose, ll_judge, lld, lle;
    private SharePreferenceUtil util;
    /**
     * Questions of the exam in server order. getcontent fills this list once and num indexes it,
     * so navigation code must not read it before the data has arrived.
     */
    private List<TestResultEntity> list = new ArrayList<>();
    /**
     * Zero-based index of the question on screen. The header shows num + 1, so index 0 is shown as
     * 第1题.
     */
    private int num = 0;
    /**
     * Caption line that shows the correct answer next to the user's answer.
     */
    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        setBarTitle("答案详情");
        setLeftClick();
        util = new SharePreferenceUtil(this);
        initview();
        // The icons start blank here. The renderers below only set icons and never clear them.
        init();//初始化图片
        getcontent();
    }

    /**
     * Binds every view once. The ll_d and ll_e rows are then shown or hidden for each question by
     * the renderers, according to whether options D and E have text.
     */
    private void initview() {
        mTvqustion = (TextView) findViewById(R.id.tv_question);
        mTvqustionA = (TextView) findViewById(R.id.tv_question_a);
        mTvqustionB = (TextView) findViewById(R.id.tv_question_b);
        mTvqustionC = (TextView) findViewById(R.id.tv_question_c);
        mTvqustionD = (TextView) findViewById(R.id.tv_question_d);
        mTvqustionE = (TextView) findViewById(R.id.tv_question_e);
        tv_testnum = (TextView) findViewById(R.id.tv_testnum);
        ll_choose = (LinearLayout) findViewById(R.id.ll_choose);
        ll_judge = (LinearLayout) findViewById(R.id.ll_judge);
        btn_last = (Button) findViewById(R.id.but_last);
        btn_next = (Button) findViewById(R.id.but_next);
        iv_a = (ImageView) findViewById(R.id.iv_a);
        iv_b = (ImageView) findViewById(R.id.iv_b);
        iv_c = (ImageView) findViewById(R.id.iv_c);
        iv_d = (ImageView) findViewById(R.id.iv_d);
        iv_e = (ImageView) findViewById(R.id.iv_e);
        iv_ad = (ImageView) findViewById(R.id.iv_ajudge);
        iv_bd = (ImageView) findViewById(R.id.iv_bjudge);
        textView = (TextView) findViewById(R.id.tv_shuoming);
        lld = (LinearLayout) findViewById(R.id.ll_d);
        lle = (LinearLayout) findViewById(R.id.ll_e);
        mTvqustionjudge = (TextView) findViewById(R.id.tv_questionjudge);
        mTvqustionAjudge = (TextView) findViewById(R.id.tv_question_ajudge);
        mTvqustionBjudge = (TextView) findViewById(R.id.tv_question_bjudge);

        // Clicks on the option and true/false label views reach onClick but match no case there.
        // Only the two navigation buttons change state.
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
     * Builds a two-level request body. The inner object holds eaNumber and epId from the intent
     * extras, each 1 when absent, plus the user id. It is serialized to a string and stored under
     * "Params", so the body carries nested JSON as a string, not as an object.
     */
    private void getcontent() {

        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            json.put("eaNumber", getIntent().getIntExtra("num", 1));
            json.put("epId", getIntent().getIntExtra("epid", 1));
            json.put("userguid", util.getUSERID());
            // A JSONException is only printed. The request is still sent with whatever fields were
            // put before the exception.
            jsonObject.put("Params", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("fi", jsonObject.toString());
        // The user id travels twice: inside Params and as a separate argument to postJson.
        HttpUtil.getInstance(this).postJson(Constants.GetMyExamInfo, jsonObject.toString(), util.getUSERID(), new StringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

                // On failure only the progress dialog is closed and the body logged. The list
                // stays empty, so next does nothing and last only shows the first-question toast.
                mPromptUtil.closeProgressDialog();
                Log.v("fi", content);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("获取考试题", content);
                // A flag of "1" with non-empty data is the only path that loads questions. Any
                // other reply shows the server's message as a toast.
                BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                if ("1".equals(entity.getFlag()) && !TextUtils.isEmpty(entity.getData())) {
                    // addAll appends, so this relies on getcontent running once per activity. A
                    // second call would duplicate every question.
                    list.addAll(JSON.parseArray(entity.getData(), TestResultEntity.class));
                    if (list.isEmpty()) {
                        return;
                    }
                    // num is still 0 here, so this draws the first question. No init() call is
                    // needed because onCreate already cleared the icons.
                    if (list.get(num).getQ_type() == 1) {
                        textView.setText("正确答案" + (list.get(num).getQ_answer()) + "    您的答案" + (list.get(num).getEa_answer()));
                        onechoose(list.get(num));
                        tv_testnum.setText("第" + (num + 1) + "题" + "   " + "单选题");
                        ll_choose.setVisibility(View.VISIBLE);
                        ll_judge.setVisibility(View.GONE);
                    } else if (list.get(num).getQ_type() == 2) {
                        textView.setText("正确答案" + (list.get(num).getQ_answer()) + "    您的答案" + (list.get(num).getEa_answer()));
                        choose(list.get(num));
                        ll_choose.setVisibility(View.VISIBLE);
                        ll_judge.setVisibility(View.GONE);
                        tv_testnum.setText("第" + (num + 1) + "题" + "   " + "多选题");
                    } else if (list.get(num).getQ_type() == 3) {

                        // True/false answers arrive as "0" or "1" and are shown as 错误 and 正确. Any
                        // other value is shown unchanged. For example, "1" and "0" produce 正确答案正确
                        // 您的答案错误.
                        String a = null, b = null;
                        if ("0".equals(list.get(num).getQ_answer())) {
                            a = "错误";
                        } else if ("1".equals(list.get(num).getQ_answer())) {
                            a = "正确";
                        } else {
                            a = list.get(num).getQ_answer();
                        }
                        if ("0".equals(list.get(num).getEa_answer())) {
                            b = "错误";
                        } else if ("1".equals(list.get(num).getEa_answer())) {
                            b = "正确";
                        } else {
                            b = list.get(num).getEa_answer();
                        }
                        textView.setText("正确答案" + (a) + "    您的答案" + (b));
                        judge(list.get(num));
                        ll_choose.setVisibility(View.GONE);
                        ll_judge.setVisibility(View.VISIBLE);
                        tv_testnum.setText("第" + (num + 1) + "题" + "   " + "判断题");
                    }
                } else {
                    mPromptUtil.toastMsg(_this, entity.getMsg());
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_last:
                // Undoes the 退出 label that next sets when moving onto the last question.
                btn_next.setText("下一题");
                // At the first question nothing moves and the button gets the nomel background.
                // The next press of next restores the last background.
                if (num == 0) {
                    Toast.makeText(this, "这是第一题", Toast.LENGTH_SHORT).show();
                    btn_last.setBackgroundResource(R.mipmap.nomel);
                } else {
                    // Steps back first, then clears the icons before redrawing, so the marks of
                    // the question being left do not remain.
                    num--;
                    textView.setText("正确答案" + (list.get(num).getQ_answer()) + "    您的答案" + (list.get(num).getEa_answer()));
                    init();//初始化图片
                    if (list.get(num).getQ_type() == 1) {
                        onechoose(list.get(num));
                        tv_testnum.setText("第" + (num + 1) + "题" + "   " + "单选题");
                        ll_choose.setVisibility(View.VISIBLE);
                        ll_judge.setVisibility(View.GONE);
                    } else if (list.get(num).getQ_type() == 2) {
                        choose(list.get(num));
                        ll_choose.setVisibility(View.VISIBLE);
                        ll_judge.setVisibility(View.GONE);
                        tv_testnum.setText("第" + (num + 1) + "题" + "   " + "多选题");
                    } else if (list.get(num).getQ_type() == 3) {
                        judge(list.get(num));
                        ll_choose.setVisibility(View.GONE);
                        ll_judge.setVisibility(View.VISIBLE);
                        tv_testnum.setText("第" + (num + 1) + "题" + "   " + "判断题");
                        // Overwrites the raw caption set above, using the same 0/1 to 错误/正确
                        // mapping as getcontent.
                        textView.setText("正确答案" + ("0".equals(list.get(num).getQ_answer()) ? "错误" : "1".equals(list.get(num).getQ_answer()) ? "正确" : list.get(num).getQ_answer())
                                + "    您的答案" + ("0".equals(list.get(num).getEa_answer()) ? "错误" : "1".equals(list.get(num).getEa_answer()) ? "正确" : list.get(num).getEa_answer()));
                    }
                }
                break;
            case R.id.but_next:
                // Guards against pressing next before the data has arrived, or after the server
                // returned no questions.
                if (list.isEmpty()) {
                    break;
                }
                btn_last.setBackgroundResource(R.mipmap.last);
                // The label switches one step early. With 3 questions, pressing next at num 1 sets
                // 退出 and moves to num 2. The following press meets num == size - 1 and closes the
                // activity. With a single question, the first press closes it at once.
                if (num == list.size() - 2) {
                    btn_next.setText("退出");
                }
                if (num == list.size() - 1) {


                    finish();

                } else {

                    // Icons are cleared before num advances, so the old marks disappear before the
                    // next question is drawn.
                    init();
                    num++;
                    textView.setText("正确答案" + (list.get(num).getQ_answer()) + "    您的答案" + (list.get(num).getEa_answer()));
                    // This caption rewrite checks the answer value, not the type, so it applies to
                    // any question whose correct answer is "1" or "0". Any user answer other than
                    // "1" is shown as 错误. Letter answers such as "A" keep the raw caption.
                    if (list.get(num).getQ_answer().equals("1")) {
                        if (list.get(num).getEa_answer().equals("1")) {
                            textView.setText("正确答案:正确" + "    您的答案:正确");
                        } else {
                            textView.setText("正确答案:正确" + "    您的答案:错误");
                        }

                    }
                    if (list.get(num).getQ_answer().equals("0")) {
                        if (list.get(num).getEa_answer().equals("1")) {
                            textView.setText("正确答案:错误" + "    您的答案:正确");
                        } else {
                            textView.setText("正确答案:错误" + "    您的答案:错误");
                        }

                    }
                    if (list.get(num).getQ_type() == 1) {
                        onechoose(list.get(num));
                        tv_testnum.setText("第" + (num + 1) + "题" + "   " + "单选题");
                        ll_judge.setVisibility(View.GONE);
                        ll_choose.setVisibility(View.VISIBLE);

                    } else if (list.get(num).getQ_type() == 2) {
                        choose(list.get(num));
                        ll_choose.setVisibility(View.VISIBLE);
                        tv_testnum.setText("第" + (num + 1) + "题" + "   " + "多选题");
                        ll_judge.setVisibility(View.GONE);

                    } else if (list.get(num).getQ_type() == 3) {
                        judge(list.get(num));
                        ll_choose.setVisibility(View.GONE);
                        ll_judge.setVisibility(View.VISIBLE);
                        tv_testnum.setText("第" + (num + 1) + "题" + "   " + "判断题");


                    }
                }
                break;

        }
    }

    /**
     * Single-choice renderer. It marks the correct letter with answer_t. Only when the user's
     * letter differs does it mark that letter with answer_f, so a correct pick shows a single
     * tick. Letters outside A to E leave the icons untouched.
     */
    private void onechoose(TestResultEntity testDetailEntity) {
        mTvqustion.setText(testDetailEntity.getQ_title());
        if (testDetailEntity.getQ_answer().equals("A")) {
            iv_a.setImageResource(R.mipmap.answer_t);
        } else if (testDetailEntity.getQ_answer().equals("B")) {
            iv_b.setImageResource(R.mipmap.answer_t);
        } else if (testDetailEntity.getQ_answer().equals("C")) {
            iv_c.setImageResource(R.mipmap.answer_t);
        } else if (testDetailEntity.getQ_answer().equals("D")) {
            iv_d.setImageResource(R.mipmap.answer_t);
        } else if (testDetailEntity.getQ_answer().equals("E")) {
            iv_e.setImageResource(R.mipmap.answer_t);
        }
        if (!testDetailEntity.getEa_answer().equals(testDetailEntity.getQ_answer())) {
            Log.v("getEa_answer", testDetailEntity.getEa_answer());
            if (testDetailEntity.getEa_answer().equals("A")) {
                iv_a.setImageResource(R.mipmap.answer_f);
            } else if (testDetailEntity.getEa_answer().equals("B")) {
                iv_b.setImageResource(R.mipmap.answer_f);
            } else if (testDetailEntity.getEa_answer().equals("C")) {
                iv_c.setImageResource(R.mipmap.answer_f);
            } else if (testDetailEntity.getEa_answer().equals("D")) {
                iv_d.setImageResource(R.mipmap.answer_f);
            } else if (testDetailEntity.getEa_answer().equals("E")) {
                iv_e.setImageResource(R.mipmap.answer_f);
            }
        }
        mTvqustionA.setText(testDetailEntity.getQ_optionA());
        mTvqustionB.setText(testDetailEntity.getQ_optionB());
        mTvqustionC.setText(testDetailEntity.getQ_optionC());
        mTvqustionD.setText(testDetailEntity.getQ_optionD());
        mTvqustionE.setText(testDetailEntity.getQ_optionE());
        // Rows D and E are hidden when their option text is empty, so questions with three or four
        // options show no blank rows. Rows A to C are always shown.
        if (TextUtils.isEmpty(testDetailEntity.getQ_optionD())) {
            lld.setVisibility(View.GONE);
        } else {
            lld.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(testDetailEntity.getQ_optionE())) {
            lle.setVisibility(View.GONE);

        } else {
            lle.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Blanks all seven mark icons: five for choices and two for true/false. It must run before
     * each redraw, since the renderers only ever set icons and would otherwise leave the previous
     * question's marks.
     */
    private void init() {
        iv_a.setImageBitmap(null);
        iv_b.setImageBitmap(null);
        iv_c.setImageBitmap(null);
        iv_d.setImageBitmap(null);
        iv_e.setImageBitmap(null);
        iv_bd.setImageBitmap(null);
        iv_ad.setImageBitmap(null);
    }

    /**
     * Multi-choice renderer; both answers are comma-separated letters. The first loop marks a user
     * letter answer_f whenever it differs from any correct letter, which also hits correct picks.
     * The second loop then sets answer_t on every correct letter, overwriting those. Example:
     * correct "A,C", user "A,B". A and B get answer_f, then A and C get answer_t, leaving A and C
     * ticked and B crossed. The loops must keep this order.
     */
    private void choose(TestResultEntity testDetailEntity) {
        String[] mm = testDetailEntity.getQ_answer().split(",");
        String[] nn = testDetailEntity.getEa_answer().split(",");
        for (int n = 0; n < nn.length; n++) {
            for (int m = 0; m < mm.length; m++) {
                if (!nn[n].equals(mm[m])) {
                    if (nn[n].equals("A")) {
                        iv_a.setImageResource(R.mipmap.answer_f);
                    } else if (nn[n].equals("B")) {
                        iv_b.setImageResource(R.mipmap.answer_f);
                    } else if (nn[n].equals("C")) {
                        iv_c.setImageResource(R.mipmap.answer_f);
                    } else if (nn[n].equals("D")) {
                        iv_d.setImageResource(R.mipmap.answer_f);
                    } else if (nn[n].equals("E")) {
                        iv_e.setImageResource(R.mipmap.answer_f);
                    }
                }
            }

        }
        for (int m = 0; m < mm.length; m++) {
            if (mm[m].equals("A")) {
                iv_a.setImageResource(R.mipmap.answer_t);
            } else if (mm[m].equals("B")) {
                iv_b.setImageResource(R.mipmap.answer_t);
            } else if (mm[m].equals("C")) {
                iv_c.setImageResource(R.mipmap.answer_t);
            } else if (mm[m].equals("D")) {
                iv_d.setImageResource(R.mipmap.answer_t);
            } else if (mm[m].equals("E")) {
                iv_e.setImageResource(R.mipmap.answer_t);
            }
        }


        // Question and option texts are set after the icons. Empty D or E text hides its row, as
        // in onechoose.
        mTvqustion.setText(testDetailEntity.getQ_title());
        mTvqustionA.setText(testDetailEntity.getQ_optionA());
        mTvqustionB.setText(testDetailEntity.getQ_optionB());
        mTvqustionC.setText(testDetailEntity.getQ_optionC());
        mTvqustionD.setText(testDetailEntity.getQ_optionD());
        mTvqustionE.setText(testDetailEntity.getQ_optionE());
        if (TextUtils.isEmpty(testDetailEntity.getQ_optionD())) {
            lld.setVisibility(View.GONE);
        } else {
            lld.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(testDetailEntity.getQ_optionE())) {
            lle.setVisibility(View.GONE);

        } else {
            lle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True/false renderer. "1" maps to the 正确 row (iv_ad) and "0" to the 错误 row (iv_bd). The
     * correct row gets answer_t, and if the user chose the other value, that row gets answer_f.
     * Values other than "0" and "1" mark nothing.
     */
    private void judge(TestResultEntity testDetailEntity) {
        mTvqustionjudge.setText(testDetailEntity.getQ_title());
        mTvqustionAjudge.setText("正确");
        mTvqustionBjudge.setText("错误");
        if (testDetailEntity.getQ_answer().equals("1")) {
            iv_ad.setImageResource(R.mipmap.answer_t);
        } else if (testDetailEntity.getQ_answer().equals("0")) {
            iv_bd.setImageResource(R.mipmap.answer_t);
        }
        if (!testDetailEntity.getEa_answer().equals(testDetailEntity.getQ_answer())) {
            if (testDetailEntity.getEa_answer().equals("1")) {
                iv_ad.setImageResource(R.mipmap.answer_f);
            } else if (testDetailEntity.getEa_answer().equals("0")) {
                iv_bd.setImageResource(R.mipmap.answer_f);
            }

        }
    }
}
