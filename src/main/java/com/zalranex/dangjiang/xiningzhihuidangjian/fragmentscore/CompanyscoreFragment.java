/*
 * Shows the signed-in user's unit ranking and its activity counts in a set of text views.
 * onCreateView inflates the layout, binds the views, writes the heading and starts one POST
 * through HttpUtil, and the response listener then fills the views. The request body carries the
 * unit id from SharePreferenceUtil inside a "Params" string, while the user id goes to postJson as
 * its own argument. The views hold only the layout's text until a reply arrives.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.fragmentscore;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.BaseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.CompanyEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.http.HttpUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.listener.StringHttpResponseListener;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.OtherUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyscoreFragment extends Fragment {
    /**
     * Several names differ from what the listener writes: tv_fbxd gets the publish count,
     * tv_publishtipsTimes gets the comment count, and tv_commentTimes (bound to tv_companyscroe)
     * gets the total score.
     */
    private TextView tv_totalScore,tv_publishtipsTimes,
    tv_thumbTimes,tv_videoTime, tv_commentTimes,tv_answerPoints,tv_fbxd
            ,tv_name;
    private SharePreferenceUtil util;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_campanyscore,null);
        // util is set before the heading and the request, since both read values from it.
        util = new SharePreferenceUtil(getActivity());
        tv_totalScore = view.findViewById(R.id.tv_score);
        tv_publishtipsTimes = view.findViewById(R.id.tv_publishtipsTimes);
        tv_thumbTimes = view.findViewById(R.id.tv_thumbTimes);
        tv_videoTime = view.findViewById(R.id.tv_videoTime);
        tv_commentTimes = view.findViewById(R.id.tv_companyscroe);
        tv_answerPoints = view.findViewById(R.id.tv_answerPoints);
        tv_name =view.findViewById(R.id.tv_name);
        tv_fbxd =view.findViewById(R.id.tv_fbxd);
        tv_name.setText("当前"+util.dang()+"的积分排名");
        // The fetch runs on every onCreateView, so each time the view is recreated a new request
        // is sent.
        getpersenscore();
        return view;
    }
    private void getpersenscore() {
        JSONObject loJsonObject = new JSONObject();
        JSONObject loJsonparam = new JSONObject();
        try {
            // With a unit id of "u1" the body becomes {"Params":"{\"unitGuid\":\"u1\"}"}, so
            // Params holds JSON text, not a nested object.
            loJsonparam.put("unitGuid",util.getUNIQUE_ID());
            loJsonObject.put("Params",loJsonparam.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.getInstance(getActivity()).postJson(Constants.COMSCORE,loJsonObject.toString(),util.getUSERID(),new StringHttpResponseListener(){

            @Override
            public void onSuccess(int statusCode, String content) {
                Log.i("单位积分",content);
                BaseEntity entity = JSON.parseObject(content,BaseEntity.class);
                // A reply counts as data only when flag is "1" and data is not the empty string,
                // and data is itself JSON text that is parsed a second time.
                if (entity.getFlag().equals("1") && !entity.getData().equals("")){
                    CompanyEntity commentTimes = JSON.parseObject(entity.getData(),CompanyEntity.class);
                    // The ranking is wrapped in fixed text, so a ranking of 3 shows as "第3名".
                    tv_totalScore.setText("第"+commentTimes.getRanking()+"名");
                    // Each number is joined to "" so that formatDoubleKeep1 receives a String, and
                    // a unit suffix is appended to its result.
                    tv_fbxd.setText(OtherUtil.formatDoubleKeep1(""+commentTimes.getPublishtipsTimes())+"条");
                    tv_publishtipsTimes.setText(OtherUtil.formatDoubleKeep1(""+commentTimes.getCommentTimes())+"条");
                    tv_thumbTimes.setText(OtherUtil.formatDoubleKeep1(""+commentTimes.getThumbTimes())+"条");
                    tv_videoTime.setText(OtherUtil.formatDoubleKeep1(""+commentTimes.getVideoTime())+"分钟");
                    tv_commentTimes.setText(OtherUtil.formatDoubleKeep1(""+commentTimes.getTotalScore())+"分");
                    tv_answerPoints.setText(OtherUtil.formatDoubleKeep1(""+commentTimes.getAnswerPoints())+"题");
                }else {
                    // Any other reply writes a no-ranking label and zero texts that use the same
                    // suffixes as the success branch.
                    tv_totalScore.setText("暂无排名");
                    tv_fbxd.setText("0条");
                    tv_publishtipsTimes.setText("0条");
                    tv_thumbTimes.setText("0条");
                    tv_videoTime.setText("0分钟");
                    tv_commentTimes.setText("0分");
                    tv_answerPoints.setText("0题");
                }
            }

            // A failed request writes nothing, so the views keep whatever they last showed.
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }
        });
    }
}
