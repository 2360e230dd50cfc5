/*
 * Lists exam papers in an XListView one page at a time, asking the server for those with ExamState
 * 0. onCreateView resets the kept list and page, binds WeeklyTestAdapter to entityList, wires
 * pull-to-refresh and load-more, and requests page 1. getcontent posts a request for one page of
 * 10 rows, and a good reply appends the rows and notifies the adapter. Every reply and every
 * failure ends the list's refresh and load-more states. The page field is the single page counter:
 * refresh sets it to 1, load-more advances it, and a failure steps it back.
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

public class FragmentOnline1 extends Fragment {

    private XListView listView;
    private SharePreferenceUtil util;
    private WeeklyTestAdapter adapter;
    /**
     * Page numbers start at 1, which is the first pageIndex sent to the server.
     */
    private int page = 1;
    /**
     * entityList backs the adapter, so rows enter it only through a good reply in getcontent and
     * leave it only through clear.
     */
    private List<WeeklyTestEntity> entityList = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment1, null);
        listView = view.findViewById(R.id.lv_news);
        util = new SharePreferenceUtil(getActivity());
        // The fragment can outlive its view, so the kept list is emptied and the page reset before a
        // fresh adapter is bound to it.
        entityList.clear();
        page = 1;
        // The adapter receives entityList, and notifyDataSetChanged follows each clear or addAll
        // on it.
        adapter = new WeeklyTestAdapter(getActivity(),entityList,"在线考试");
        listView.setAdapter(adapter);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Rows are cleared and the adapter is notified before page 1 is requested again,
                // so the list stays empty while the refresh is in flight.
                entityList.clear();
                adapter.notifyDataSetChanged();
                listView.setRefreshTime(GetTime.getDate());
                page = 1;
                getcontent(page);
            }

            @Override
            public void onLoadMore() {
                // The page number goes up before the request. A failed load steps it back.
                page++;
                getcontent(page);
            }
        });
        // The first load uses page 1, set just above.
        getcontent(page);
        return view;
    }

    /**
     * The parameter page shadows the field, so inside the listener page is the page number of this
     * one request.
     */
    private void getcontent(int page) {
        JSONObject loJsonObject = new JSONObject();
        JSONObject loJsonParam = new JSONObject();
        try {
            // ExamState 0 is the only value that differs from the sibling list, and the type name
            // and class type are fixed.
            loJsonParam.put("ExamState", 0);
            loJsonParam.put("ep_typeName","常规考试");
            loJsonParam.put("nc_classType","1");
            // Without a stored user id a toast is shown, but the request is still sent without
            // UserGuid.
            if (!TextUtils.isEmpty(util.getUSERID()))
                loJsonParam.put("UserGuid", util.getUSERID());
            else
                Toast.makeText(getActivity(),"您还没有登录",Toast.LENGTH_SHORT).show();
            loJsonObject.put("Params", loJsonParam.toString());
            // For page 2 the body is {"Params":"{...}","pageIndex":"2","pageSize":"10"}, with the
            // page and the size sent as strings.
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
                // Rows are added only when flag is "1" and data is not empty, and data must parse
                // as a JSON array of WeeklyTestEntity.
                if (baseEntity.getFlag().equals("1") &&!TextUtils.isEmpty(baseEntity.getData())){
                    // New rows are appended, so a load-more page follows the rows already shown.
                    entityList.addAll(JSON.parseArray(baseEntity.getData(),WeeklyTestEntity.class));
                    adapter.notifyDataSetChanged();
                    listView.stopRefresh();
                    listView.stopLoadMore();
                    int total = OtherUtil.parseInt(baseEntity.getSumCount());
                    // The server's total is compared with the page size of 10, so a sumCount of 25
                    // enables load-more and 8 disables it.
                    if (total > 10) {
                        listView.setPullLoadEnable(true);
                    } else {
                        listView.setPullLoadEnable(false);
                    }
                }else {
                    // A reply with no rows ends both loading states and turns load-more off, and
                    // only a refresh that succeeds can turn it back on.
                    listView.stopRefresh();
                    listView.stopLoadMore();
                    listView.setPullLoadEnable(false);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                Log.v("fi",util.getUSERID());
                listView.stopRefresh();
                listView.stopLoadMore();
                // The rollback uses the page of this request: if page 3 fails the field becomes 2,
                // and if page 1 fails the field stays 1.
                if (page > 1)
                    FragmentOnline1.this.page = page - 1;
            }
        });
    }
}
