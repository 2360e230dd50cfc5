/*
 * Shows the score sheet for one finished test. onCreate runs initview to bind the views and attach
 * the adapter to the shared list, then getcontent posts the exam number, paper id and user id to
 * the exam-info endpoint. The success callback fills the list, adds up the possible and earned
 * points by question type, and writes them and a timestamp into the three text views. The answer
 * button opens TestAnswerActivity with the same number and paper id that were sent in the request.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.adapter.TestResultAdapter;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.BaseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.TestResultEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.http.HttpUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.listener.StringHttpResponseListener;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TestRerultActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The adapter holds this same list, so rows change only when this list is changed and
     * notifyDataSetChanged is called.
     */
    private List<TestResultEntity> list = new ArrayList<>();
    private TestResultAdapter adapter;
    private ListView lv;
    private Button btn_check;
    private TextView tv_getscore, tv_score, tv_endtime;
    private SharePreferenceUtil util;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testresult);
        util = new SharePreferenceUtil(this);
        setBarTitle("答案");
        setLeftClick();
        initview();
        // Must run after initview, because the response callback writes to the adapter and the
        // text views that initview looks up.
        getcontent();
    }

    private void initview() {
        btn_check = (Button) findViewById(R.id.btn_seeanswer);
        tv_getscore = (TextView) findViewById(R.id.tv_getscore);
        tv_score = (TextView) findViewById(R.id.tv_score);
        tv_endtime = (TextView) findViewById(R.id.tv_endtime);
        lv = (ListView) findViewById(R.id.lv_answer);
        btn_check.setOnClickListener(this);
        adapter = new TestResultAdapter(this, list);
        lv.setAdapter(adapter);
    }

    /**
     * 获取考试题详细内容
     */
    private void getcontent() {
        mPromptUtil.showProgressDialog(_this, "");
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            // The incoming "num" extra is sent one higher, so with no extra the default 1 becomes
            // eaNumber 2.
            json.put("eaNumber", getIntent().getIntExtra("num", 1) + 1);
            json.put("epId", getIntent().getIntExtra("epid", 1));
            json.put("userguid", util.getUSERID());
            // The inner parameters are sent as a JSON string under "Params", not as a nested
            // object.
            jsonObject.put("Params", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("fi", jsonObject.toString());
        HttpUtil.getInstance(this).postJson(Constants.GetMyExamInfo, jsonObject.toString(), util.getUSERID(),
                new StringHttpResponseListener() {
                    @Override
                    public void onFailure(int statusCode, String content, Throwable error) {
                        // A failure only closes the dialog and logs, so the list and the score
                        // views stay empty.
                        mPromptUtil.closeProgressDialog();
                        Log.v("fi", content);
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        Log.v("获取考试题", content);
                        BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                        mPromptUtil.closeProgressDialog();
                        // Only flag "1" with non-empty data fills the screen; any other reply
                        // shows the server's message as a toast.
                        if ("1".equals(entity.getFlag()) && !TextUtils.isEmpty(entity.getData())) {
                            // Appends without clearing; getcontent runs once per creation, so the
                            // list starts empty.
                            list.addAll(JSON.parseArray(entity.getData(), TestResultEntity.class));
                            adapter.notifyDataSetChanged();
                            // all is the total possible score and ss is the earned score. Type 1
                            // adds ep_radioScore, type 2 adds ep_multiSelectScore and type 3 adds
                            // ep_decideScore; other types add nothing. Example: two type-1 items
                            // worth 2 and one type-2 item worth 4 give all = 8, and if only the
                            // type-2 answer matches, ss = 4.
                            int ss = 0, all = 0;
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getQ_type() == 1) {
                                    all += list.get(i).getEp_radioScore();
                                } else if (list.get(i).getQ_type() == 2) {
                                    all += list.get(i).getEp_multiSelectScore();
                                } else if (list.get(i).getQ_type() == 3) {
                                    all += list.get(i).getEp_decideScore();
                                }

                            }
                            for (int i = 0; i < list.size(); i++) {
                                // An item earns points only when ea_answer and q_answer are equal
                                // as exact strings; neither value is normalized first.
                                if (list.get(i).getEa_answer().equals(list.get(i).getQ_answer())) {
                                    if (list.get(i).getQ_type() == 1) {
                                        ss += list.get(i).getEp_radioScore();
                                    } else if (list.get(i).getQ_type() == 2) {
                                        ss += list.get(i).getEp_multiSelectScore();
                                    } else if (list.get(i).getQ_type() == 3) {
                                        ss += list.get(i).getEp_decideScore();
                                    }
                                }
                            }


                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            tv_getscore.setText(ss + "分");
                            // The time shown is the device clock when the reply arrives, not a
                            // value read from the reply.
                            tv_endtime.setText("本次测试的提交时间为:" + df.format(new Date()));
                            tv_score.setText("!(总分" + all + ")");
                        } else {
                            mPromptUtil.toastMsg(_this, entity.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_seeanswer:
                Intent intent = new Intent(this, TestAnswerActivity.class);
                // Forwards the incremented number, the same value sent as eaNumber in getcontent.
                intent.putExtra("num", getIntent().getIntExtra("num", 1) + 1);
                intent.putExtra("epid", getIntent().getIntExtra("epid", 1));
                startActivity(intent);
                break;
        }
    }
}
