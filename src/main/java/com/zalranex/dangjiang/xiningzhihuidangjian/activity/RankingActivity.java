/*
 * Loads and shows a score ranking list. onCreate attaches a RankingAdapter to the list view over
 * the field list, then getcoll posts a single request for the unit's behavior records. On success
 * the parsed RankingEntity items are appended to that same list and the adapter is notified. The
 * adapter and the callback share one list instance, so the response only needs to add items and
 * notify.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.adapter.RankingAdapter;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.BaseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.RankingEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.http.HttpUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.listener.StringHttpResponseListener;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RankingActivity extends BaseActivity {

    private ListView listView;
    /**
     * Shared with the adapter, so it must be changed in place (addAll) rather than replaced, or
     * the adapter would keep showing the old list.
     */
    private List<RankingEntity> list = new ArrayList<>();
    private RankingAdapter adapter;
    private SharePreferenceUtil util;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infom);
        setBarTitle("积分排名");
        setLeftClick();
        // Shows the tv_top view of the reused activity_infom layout for this screen.
        findViewById(R.id.tv_top).setVisibility(View.VISIBLE);
        listView = (ListView) findViewById(R.id.lv_infom);
        util = new SharePreferenceUtil(this);
        adapter = new RankingAdapter(this,list);
        listView.setAdapter(adapter);
        // Sent only after the adapter is attached, so the callback's notifyDataSetChanged has an
        // adapter to refresh.
        getcoll();
    }
    private void getcoll(){
        JSONObject object = new JSONObject();
        JSONObject object1 = new JSONObject();
        try {
            object1.put("UnitGuid", util.getUNIQUE_ID());
            // Params is sent as a nested JSON object serialized to a string, not as a JSON object
            // value.
            object.put("Params", object1.toString());
            object.put("pageIndex", 1);
            // Page 1 with a page size of 10000 asks for the whole ranking in one page.
            object.put("pageSize", 10000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("fi",object.toString());
        HttpUtil.getInstance(getApplicationContext()).postJson(Constants.UserBehaviorList, object.toString(), util.getUSERID(),new StringHttpResponseListener() {
            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                Log.v("fi",s);
            }

            @Override
            public void onSuccess(int i, String s) {
                Log.v("我的赞", s);
                BaseEntity entity = JSON.parseObject(s, BaseEntity.class);
                // Appends only when flag is "1" and data is non-empty; otherwise, and on failure
                // (which only logs), the list stays empty.
                if (entity.getFlag().equals("1") && !entity.getData().equals("")) {
                    list.addAll(JSON.parseArray(entity.getData(), RankingEntity.class));
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
