/*
 * Lists the third tab of classes (classState "3") as a paged, pull-to-refresh list loaded from
 * Constants.NETWORK. onCreateView resets the rows and cursor, wires refresh and load-more, and
 * fetches page 1 itself; there is no reload on resume. Each request captures its page number, so
 * the handlers clear or roll back based on the page they asked for, while the page field follows
 * the user's gestures. Tapping a row opens NetworkDetailActivity with an end-date flag but no
 * start flag.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.framentnetwork;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.activity.NetworkDetailActivity;
import com.zalranex.dangjiang.xiningzhihuidangjian.adapter.NetworkAdapter;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.BaseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.NetworkEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.http.HttpUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.listener.StringHttpResponseListener;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.DateUtils;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.xlistview.GetTime;
import com.zalranex.dangjiang.xiningzhihuidangjian.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragmentnetwork3 extends Fragment implements NetworkAdapter.INetworkAdapterListener {

    private XListView listView;
    private NetworkAdapter adapter;
    private SharePreferenceUtil util;
    /**
     * Page cursor: reset to 1 by view creation and refresh, raised by load-more, and lowered when
     * a page above 1 fails.
     */
    private int page = 1;
    private List<NetworkEntity.DataEntity> data = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment1, null);
        listView = (XListView) view.findViewById(R.id.lv_news);
        util = new SharePreferenceUtil(getActivity());
        // Stale rows from an earlier view are removed, and page starts again at 1.
        data.clear();
        page = 1;
        adapter = new NetworkAdapter(getActivity(), data, this);
        listView.setAdapter(adapter);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Empties the list immediately; the page-1 success clears it again before adding
                // rows.
                data.clear();
                adapter.notifyDataSetChanged();
                listView.setRefreshTime(GetTime.getDate());
                page = 1;
                getcontent(page);
            }

            @Override
            public void onLoadMore() {
                // Raised before the request, so a failed page 3 drops the cursor back to 2 and the
                // next load-more retries page 3.
                page++;
                getcontent(page);
            }
        });
        // First load, made on every view creation.
        getcontent(page);
        return view;
    }

    /**
     * The final page parameter is captured by the callbacks and shadows the field of the same
     * name.
     */
    private void getcontent(final int page) {
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            json.put("Tci_id", 1);
            json.put("pageIndex", "" + page);
            json.put("pageSize", "10");
            // classState "3" is what sets this tab apart from the other tabs posting to the same
            // endpoint.
            json.put("classState", "3");
            json.put("nc_classType", "1");
            // A missing user id only triggers a toast; the request still goes out, without
            // UserGuid.
            if (!TextUtils.isEmpty(util.getUSERID())) {
                json.put("UserGuid", util.getUSERID());
            } else {
                Toast.makeText(getActivity(), "您还没有登录", Toast.LENGTH_SHORT).show();
            }
            // The inner object is stored as a string value under Params.
            jsonObject.put("Params", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.getInstance(getActivity()).postJson(Constants.NETWORK, jsonObject.toString(), util.getUSERID(), new StringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // The "" + prefix turns a null content or user id into the text "null" before it
                // is logged.
                Log.v("fi", "" + content);
                Log.v("fi", "" + util.getUSERID());
                listView.stopRefresh();
                listView.stopLoadMore();
                // Decided by the captured page, so only a failed load-more rolls the cursor back.
                if (page > 1) {
                    Fragmentnetwork3.this.page--;
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("获取学习痕迹", content);
                BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                // The first page replaces the rows; later pages are appended.
                if (page == 1) {
                    data.clear();
                }
                // With sumCount "0", nothing is appended, so an empty first page shows an empty
                // list.
                if (!entity.getSumCount().equals("0")) {
                    data.addAll(JSON.parseArray(entity.getData(), NetworkEntity.DataEntity.class));
                }
                adapter.notifyDataSetChanged();
                listView.stopRefresh();
                listView.stopLoadMore();
            }
        });
    }

    /**
     * Only the end date is checked: a positive DateUtils.getNowDayDis(now, end) sets isEnd to "0",
     * otherwise it is "1". No isStart extra is sent, unlike Fragmentnetwork1 and Fragmentnetwork2.
     */
    @Override
    public void onClick(NetworkEntity.DataEntity vo) {
        String isEnd = "1";
        String time2 = vo.getNc_endTime();
        String now = DateUtils.getCurrentDate();
        long timeLong2 = DateUtils.getNowDayDis(now, time2);
        if (timeLong2 > 0) {
            isEnd = "0";
        }
        Intent intent = new Intent(getActivity(), NetworkDetailActivity.class);
        Bundle bundle = new Bundle();
        // nc_id is passed as a string, and sta is always "1".
        bundle.putString("nc_id", "" + vo.getNc_id());
        bundle.putString("sta", "1");
        bundle.putString("isEnd", isEnd);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }
}
