/*
 * Fetches the signed-in user's own score breakdown and writes it into eight text views.
 * onCreateView inflates the layout, binds the views and fires one POST. The listener then fills
 * the views from a parsed PersonScoreEntity or, for any other reply, writes zero texts. The user
 * id from SharePreferenceUtil is sent twice: as userGuid inside the "Params" string and as a
 * separate argument to postJson.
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
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.PersonScoreEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.http.HttpUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.listener.StringHttpResponseListener;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.OtherUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PersenscoreFragment extends Fragment {
    /**
     * Each view is bound to the id with its own name, except tv_totalScore, which is bound to
     * R.id.tv_score.
     */
    private TextView tv_totalScore,tv_loginTimes,tv_viewTimes,tv_publishtipsTimes,
    tv_thumbTimes,tv_videoTime, tv_commentTimes,tv_answerPoints;
    private SharePreferenceUtil util;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personscore,null);
        // util has to exist before getpersenscore runs, because the request body and the postJson
        // call both read the user id from it.
        util = new SharePreferenceUtil(getActivity());
        tv_totalScore = view.findViewById(R.id.tv_score);
        tv_loginTimes = view.findViewById(R.id.tv_loginTimes);
        tv_viewTimes = view.findViewById(R.id.tv_viewTimes);
        tv_publishtipsTimes = view.findViewById(R.id.tv_publishtipsTimes);
        tv_thumbTimes = view.findViewById(R.id.tv_thumbTimes);
        tv_videoTime = view.findViewById(R.id.tv_videoTime);
        tv_commentTimes = view.findViewById(R.id.tv_commentTimes);
        tv_answerPoints = view.findViewById(R.id.tv_answerPoints);
        // The request is sent on every onCreateView, so a recreated view fetches the scores again.
        getpersenscore();
        return view;
    }

    private void getpersenscore() {
        JSONObject loJsonObject = new JSONObject();
        JSONObject loJsonparam = new JSONObject();
        try {
            // With a user id of "p1" the body is {"Params":"{\"userGuid\":\"p1\"}"}, so Params
            // carries JSON text rather than an object.
            loJsonparam.put("userGuid",util.getUSERID());
            loJsonObject.put("Params",loJsonparam.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Constants.PERSCORE selects the endpoint, and the same user id is also handed to postJson
        // directly.
        HttpUtil.getInstance(getActivity()).postJson(Constants.PERSCORE,loJsonObject.toString(),util.getUSERID(),new StringHttpResponseListener(){

            @Override
            public void onSuccess(int statusCode, String content) {
                Log.i("个人积分",content);
                BaseEntity entity = JSON.parseObject(content,BaseEntity.class);
                // Success needs flag "1" and a data field that is not the empty string, and data
                // is parsed again as JSON into PersonScoreEntity.
                if (entity.getFlag().equals("1") && !entity.getData().equals("")){
                    PersonScoreEntity persenscore = JSON.parseObject(entity.getData(),PersonScoreEntity.class);
                    // The total, login and view counts get no unit suffix, while the rest get 条,
                    // 次, 分钟 or 题 after formatting.
                    tv_totalScore.setText(OtherUtil.formatDoubleKeep1(""+persenscore.getTotalScore()));
                    tv_loginTimes.setText(OtherUtil.formatDoubleKeep1(""+persenscore.getLoginTimes()));
                    tv_viewTimes.setText(OtherUtil.formatDoubleKeep1(""+persenscore.getViewTimes()));
                    tv_publishtipsTimes.setText(OtherUtil.formatDoubleKeep1(""+persenscore.getPublishtipsTimes())+"条");
                    tv_thumbTimes.setText(OtherUtil.formatDoubleKeep1(""+persenscore.getThumbTimes())+"次");
                    tv_videoTime.setText(OtherUtil.formatDoubleKeep1(""+persenscore.getVideoTime())+"分钟");
                    tv_commentTimes.setText(OtherUtil.formatDoubleKeep1(""+persenscore.getCommentTimes())+"条");
                    tv_answerPoints.setText(OtherUtil.formatDoubleKeep1(""+persenscore.getAnswerPoints())+"题");
                }else {
                    // The fallback writes "0" with the same suffix each view would get on success,
                    // so the text format does not change between the two branches.
                    tv_totalScore.setText("0");
                    tv_loginTimes.setText("0");
                    tv_viewTimes.setText("0");
                    tv_publishtipsTimes.setText("0条");
                    tv_thumbTimes.setText("0次");
                    tv_videoTime.setText("0分钟");
                    tv_commentTimes.setText("0条");
                    tv_answerPoints.setText("0题");
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // On failure only the reply body and the user id are logged, and the views keep
                // their current text.
                Log.i("fi",content);
                Log.i("fi",util.getUSERID());
            }
        });
    }


}
