/*
 * Shows one tab of classes as a paged, pull-to-refresh list. Each page is fetched by posting a
 * JSON envelope to Constants.NETWORK, and the parsed rows go into the list the adapter was built
 * with. onCreateView wires the list and its refresh and load-more callbacks but fetches nothing;
 * the first load comes from onResume, which asks for page 1. The page field is the shared cursor:
 * load-more raises it before getcontent, refresh and onResume reset it, and a failed later page
 * lowers it again. Tapping a row opens NetworkDetailActivity with the row id and flags derived
 * from its start and end dates.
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

public class Fragmentnetwork1 extends Fragment implements NetworkAdapter.INetworkAdapterListener {

    private XListView listView;
    private NetworkAdapter adapter;
    private SharePreferenceUtil util;
    /**
     * Page cursor: onLoadMore raises it before fetching, and onFailure lowers it again when a page
     * above 1 fails.
     */
    private int page = 1;
    /**
     * Rows handed to the adapter; each change made after the adapter exists is followed by
     * notifyDataSetChanged.
     */
    private List<NetworkEntity.DataEntity> data = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment1, null);
        listView = (XListView) view.findViewById(R.id.lv_news);
        util = new SharePreferenceUtil(getActivity());
        // The list field outlives a recreated view, so old rows are dropped here. onResume then
        // reloads from page 1.
        data.clear();
        adapter = new NetworkAdapter(getActivity(), data, this);
        listView.setAdapter(adapter);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Emptying the list at once means the pull shows no stale rows; the page-1 success
                // clears it again before adding.
                data.clear();
                adapter.notifyDataSetChanged();
                listView.setRefreshTime(GetTime.getDate());
                page = 1;
                getcontent(page);
            }

            @Override
            public void onLoadMore() {
                // The cursor moves before the call, so a failure must undo it: 1 becomes 2, page 2
                // fails, the cursor goes back to 1, and the next load-more asks for page 2 again.
                page++;
                getcontent(page);
            }
        });
        return view;
    }

    /**
     * The page parameter shadows the field and is captured by the callbacks, so they act on the
     * page this request was made for even if the field changes in the meantime.
     */
    private void getcontent(final int page) {
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            json.put("Tci_id", 1);
            json.put("pageIndex", "" + page);
            // Ten rows per page; classState "1" is the only request field that differs from the
            // Fragmentnetwork2 to Fragmentnetwork4 requests to the same endpoint.
            json.put("pageSize", "10");
            json.put("classState", "1");
            json.put("nc_classType", "1");
            // A missing user id only shows a toast; the request is still posted, just without
            // UserGuid.
            if (!TextUtils.isEmpty(util.getUSERID())) {
                json.put("UserGuid", util.getUSERID());
            } else {
                Toast.makeText(getActivity(), "您还没有登录", Toast.LENGTH_SHORT).show();
            }
            // The inner object is stored as a string value, not as a nested object, so the body
            // reads {"Params":"{...}"}.
            jsonObject.put("Params", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("fi", jsonObject.toString());
        HttpUtil.getInstance(getActivity()).postJson(Constants.NETWORK, jsonObject.toString(), util.getUSERID(), new StringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                Log.e("获取网络党校", "request failed: " + statusCode, error);
                listView.stopRefresh();
                listView.stopLoadMore();
                // Uses the captured page, so only a failed load-more (page 2 or higher) rolls the
                // cursor back; a failed page 1 leaves it at 1.
                if (page > 1) {
                    Fragmentnetwork1.this.page--;
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("获取网络党校",content);
                BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                // A first-page response replaces the whole list; later pages are appended.
                if (page == 1) {
                    data.clear();
                }
                // A sumCount of "0" skips parsing Data, so an empty first page shows no rows
                // instead of the old ones.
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
     * Derives two flags from DateUtils.getNowDayDis(now, date). A negative distance to the start
     * sets isStart to "0", and a positive distance to the end sets isEnd to "0"; otherwise both
     * stay "1".
     */
    @Override
    public void onClick(NetworkEntity.DataEntity vo) {
        String isStart = "1";
        String isEnd = "1";
        String time1 = vo.getNc_startTime();
        String time2 = vo.getNc_endTime();
        String now = DateUtils.getCurrentDate();
        long timeLong = DateUtils.getNowDayDis(now, time1);
        long timeLong2 = DateUtils.getNowDayDis(now, time2);
        if (timeLong < 0) {
            isStart = "0";
        }
        if (timeLong2 > 0) {
            isEnd = "0";
        }
        Intent intent = new Intent(getActivity(), NetworkDetailActivity.class);
        Bundle bundle = new Bundle();
        // nc_id is passed as a string, and sta is always "1" here.
        bundle.putString("nc_id", "" + vo.getNc_id());
        bundle.putString("sta", "1");
        bundle.putString("isStart", isStart);
        bundle.putString("isEnd", isEnd);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    /**
     * This is the only initial fetch, so the list fills on first show and again on every resume,
     * dropping any later pages the user had loaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1, which replaces the rows.
        page = 1;
        getcontent(page);
    }
}
