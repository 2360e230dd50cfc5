/*
 * Lists exam papers in an XListView one page at a time, asking the server for those with ExamState
 * 1. onCreateView empties the kept list, resets the page, binds WeeklyTestAdapter to entityList,
 * wires refresh and load-more, and requests page 1. getcontent posts a request for one page of 10
 * rows, and a good reply appends the rows and notifies the adapter. Every outcome ends the list's
 * refresh and load-more states. The page field is the one page counter: refresh resets it to 1,
 * load-more raises it, and a failure lowers it again.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.fragmentweekly;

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
import com.zalranex.dangjiang.xiningzhihuidangjian.adapter.WeeklyTestAdapter;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.BaseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.WeeklyTestEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.http.HttpUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.listener.StringHttpResponseListener;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.OtherUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.xlistview.GetTime;
import com.zalranex.dangjiang.xiningzhihuidangjian.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentOnline2 extends Fragment {
    private XListView listView;
    private SharePreferenceUtil util;
    private WeeklyTestAdapter adapter;
    /**
     * Page numbering starts at 1, the first pageIndex the server is asked for.
     */
    private int page = 1;
    /**
     * This list is handed to the adapter, and rows are only appended on a good reply or removed by
     * clear.
     */
    private List<WeeklyTestEntity> entityList = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment1, null);
        listView = view.findViewById(R.id.lv_news);
        util = new SharePreferenceUtil(getActivity());
        // The list survives view recreation, so it is cleared and the page reset before a new
        // adapter is attached to avoid showing rows twice.
        entityList.clear();
        page = 1;
        // The adapter gets entityList, and each change to the list is followed by
        // notifyDataSetChanged.
        adapter = new WeeklyTestAdapter(getActivity(),entityList,"在线考试");
        listView.setAdapter(adapter);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // The old rows are dropped and the adapter is notified before page 1 is fetched,
                // so the list is empty until the reply comes back.
                entityList.clear();
                adapter.notifyDataSetChanged();
                listView.setRefreshTime(GetTime.getDate());
                page = 1;
                getcontent(page);
            }

            @Override
            public void onLoadMore() {
                // Load-more moves to the next page before asking for it. The counter is rolled
                // back when the request fails.
                page++;
                getcontent(page);
            }
        });
        // The initial request asks for page 1.
        getcontent(page);
        return view;
    }

    /**
     * Here page is the parameter, but the failure handler below reads the field, not this value.
     */
    private void getcontent(int page) {
        JSONObject loJsonObject = new JSONObject();
        JSONObject loJsonParam = new JSONObject();
        try {
            // ExamState 1 is what sets this list apart, and the other two parameters are fixed
            // values.
            loJsonParam.put("ExamState", 1);
            loJsonParam.put("ep_typeName","常规考试");
            loJsonParam.put("nc_classType","1");
            // If no user id is stored, a toast appears and the request still goes out without
            // UserGuid.
            if (!TextUtils.isEmpty(util.getUSERID()))
                loJsonParam.put("UserGuid", util.getUSERID());
            else
                Toast.makeText(getActivity(),"您还没有登录",Toast.LENGTH_SHORT).show();
            loJsonObject.put("Params", loJsonParam.toString());
            // Page and size are sent as strings, so page 3 gives "pageIndex":"3" and
            // "pageSize":"10".
            loJsonObject.put("pageIndex", page + "");
            loJsonObject.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("fi",loJsonObject.toString());
        HttpUtil.getInstance(getActivity()).postJson(Constants.GetMyExamPaperData,loJsonObject.toString(),util.getUSERID(),new StringHttpResponseListener(){

            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("获取学习考试", content);
                BaseEntity baseEntity = JSON.parseObject(content, BaseEntity.class);
                // Rows are appended only for flag "1" with non-empty data, which is parsed as a
                // JSON array of WeeklyTestEntity.
                if (baseEntity.getFlag().equals("1") &&!TextUtils.isEmpty(baseEntity.getData())){
                    entityList.addAll(JSON.parseArray(baseEntity.getData(),WeeklyTestEntity.class));
                    adapter.notifyDataSetChanged();
                    listView.stopRefresh();
                    listView.stopLoadMore();
                    // sumCount is turned into an int by OtherUtil.parseInt, and then compared with
                    // the page size of 10.
                    int total = OtherUtil.parseInt(baseEntity.getSumCount());
                    // With a total of 25 load-more is turned on, and with 10 or fewer it is turned
                    // off.
                    if (total > 10) {
                        listView.setPullLoadEnable(true);
                    } else {
                        listView.setPullLoadEnable(false);
                    }
                }else {
                    // A reply with no rows turns load-more off and ends both loading states,
                    // leaving the page counter as it is.
                    listView.setPullLoadEnable(false);
                    listView.stopRefresh();
                    listView.stopLoadMore();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                Log.v("fi",util.getUSERID());
                // The rollback lowers the field's current value and never goes below 1, so a field
                // at 3 becomes 2 and a field at 1 stays 1.
                if (FragmentOnline2.this.page > 1) {
                    FragmentOnline2.this.page--;
                }
                listView.stopRefresh();
                listView.stopLoadMore();
            }
        });
    }
}
