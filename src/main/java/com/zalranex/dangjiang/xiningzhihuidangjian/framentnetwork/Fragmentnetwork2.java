/*
 * Lists the second tab of classes (classState "2") as a paged, pull-to-refresh list fed by posts
 * to Constants.NETWORK. Unlike Fragmentnetwork1, it fetches page 1 directly in onCreateView and
 * does not reload on resume. The page field is the cursor shared by the refresh and load-more
 * callbacks and the response handlers, which read the field itself rather than the page the
 * request was made for. On failure a toast is shown only while the fragment is attached. Tapping a
 * row opens NetworkDetailActivity with the row id and start and end flags.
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

public class Fragmentnetwork2 extends Fragment implements NetworkAdapter.INetworkAdapterListener {

    private XListView listView;
    private NetworkAdapter adapter;
    private SharePreferenceUtil util;
    /**
     * Page cursor: set to 1 on view creation and refresh, raised by load-more, and lowered by a
     * failed page above 1.
     */
    private int page = 1;
    private List<NetworkEntity.DataEntity> data = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment1, null);
        listView = (XListView) view.findViewById(R.id.lv_news);
        util = new SharePreferenceUtil(getActivity());
        // The list survives view recreation, so it is cleared and the page reset before the fetch
        // below.
        data.clear();
        page = 1;
        adapter = new NetworkAdapter(getActivity(), data, this);
        listView.setAdapter(adapter);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // The list is emptied at once so no stale rows show during the pull; the page-1
                // success clears it again before adding.
                data.clear();
                adapter.notifyDataSetChanged();
                listView.setRefreshTime(GetTime.getDate());
                page = 1;
                getcontent(page);
            }

            @Override
            public void onLoadMore() {
                // Raised before the request; a failure undoes it (2 back to 1), so the next
                // load-more asks for page 2 again.
                page++;
                getcontent(page);
            }
        });
        // The only fetch made at creation. It runs each time the view is recreated, not on resume.
        getcontent(page);
        return view;
    }

    /**
     * The parameter is not used by the callbacks; they read Fragmentnetwork2.this.page, so the
     * cursor's value when the response arrives decides whether rows are cleared or the cursor is
     * rolled back.
     */
    private void getcontent(int page) {
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            json.put("Tci_id", 1);
            json.put("pageIndex", "" + page);
            json.put("pageSize", "10");
            // classState "2" is the one field that differs from the other tabs' requests to the
            // same endpoint.
            json.put("classState", "2");
            json.put("nc_classType", "1");
            // Without a stored user id, only a toast is shown; the request is still posted,
            // without UserGuid.
            if (!TextUtils.isEmpty(util.getUSERID())) {
                json.put("UserGuid", util.getUSERID());
            } else {
                Toast.makeText(getActivity(), "您还没有登录", Toast.LENGTH_SHORT).show();
            }
            // The inner object becomes a string value, giving {"Params":"{...}"}.
            jsonObject.put("Params", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.getInstance(getActivity()).postJson(Constants.NETWORK, jsonObject.toString(), util.getUSERID(), new StringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                listView.stopRefresh();
                listView.stopLoadMore();
                // The response can arrive after the fragment is detached, when getActivity()
                // returns null; the toast is skipped in that case.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                }
                Log.v("fi", content);
                Log.v("fi", util.getUSERID());
                // Only a cursor above 1 is lowered, so a failed first page keeps it at 1.
                if (Fragmentnetwork2.this.page > 1) {
                    Fragmentnetwork2.this.page--;
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("获取学习痕迹", content);
                // Only the first page clears the list before parsing; later pages append to the
                // previous rows.
                if (Fragmentnetwork2.this.page == 1) {
                    data.clear();
                }
                BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                // A sumCount of "0" leaves Data unparsed, so an empty first page shows no rows.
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
     * isStart becomes "0" when DateUtils.getNowDayDis(now, start) is negative, and isEnd becomes
     * "0" when the distance to the end is positive; otherwise both are "1".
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
        // nc_id is sent as a string, and sta is always "1".
        bundle.putString("nc_id", "" + vo.getNc_id());
        bundle.putString("sta", "1");
        bundle.putString("isStart", isStart);
        bundle.putString("isEnd", isEnd);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }
}
