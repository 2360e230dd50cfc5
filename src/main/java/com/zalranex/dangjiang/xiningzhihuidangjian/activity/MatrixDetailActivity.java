/*
 * Shows one party organisation's name and description, both taken from the launching Intent, and
 * lists its child organisations loaded from the server. onCreate sets up the views and the adapter
 * first and only then posts the request, because the success callback refills the shared Data list
 * and notifies that adapter. Data is the same list the adapter was built over, so the callback
 * updates it in place.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.adapter.MatrixdeAdapter;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.BaseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.TreeEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.http.HttpUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.listener.StringHttpResponseListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MatrixDetailActivity extends BaseActivity {
    private TextView tv_name, tv_de;
    private ListView lv_dang;
    private MatrixdeAdapter adapter;
    /**
     * This instance is handed to MatrixdeAdapter, so it must be changed in place with clear/addAll
     * and never reassigned, or the adapter would keep showing the old list.
     */
    private List<TreeEntity.DataEntity> Data = new ArrayList<>();// 组织信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matrixdetail);
        setBarTitle("党组织矩阵");
        setLeftClick();
        // Must run before getdang, since the response callback calls adapter.notifyDataSetChanged
        // and would hit a null adapter otherwise.
        initvoid();
        getdang();
    }

    private void initvoid() {
        tv_name = (TextView) findViewById(R.id.tv_matrixname);
        tv_de = (TextView) findViewById(R.id.tv_matrixde);
        lv_dang = (ListView) findViewById(R.id.lv_dang);
        adapter = new MatrixdeAdapter(MatrixDetailActivity.this, Data);
        tv_name.setText(getIntent().getStringExtra("dangname"));
        tv_de.setText(getIntent().getStringExtra("dangde"));
        lv_dang.setAdapter(adapter);
    }

    private void getdang() {
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            object.put("UnitParentGuid", getIntent().getStringExtra("matrixid"));
            // Params holds the inner object serialised as a string, so the body looks like
            // {"Params":"{\"UnitParentGuid\":\"…\"}"} rather than a nested object.
            jsonObject.put("Params", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.getInstance(getApplicationContext()).postJson(Constants.TREE, jsonObject.toString(), null, new StringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                Log.v("fi", content);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("fii", content);
                BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                // The list is emptied on every successful response, but the adapter is notified
                // only when new rows are added inside the branch below.
                Data.clear();
                // Rows are parsed only when the flag is the string "1" and the data field is not
                // an empty string; any other response leaves Data empty.
                if (entity.getFlag().equals("1") && !entity.getData().equals("")) {
                    Data.addAll(JSON.parseArray(entity.getData().toString(), TreeEntity.DataEntity.class));
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
