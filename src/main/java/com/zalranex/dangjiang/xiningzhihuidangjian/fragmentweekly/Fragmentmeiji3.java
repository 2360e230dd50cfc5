/*
 * Shows a paged list of exam papers of one type in a pull-to-refresh XListView, fetched ten at a
 * time from the GetMyExamPaperData endpoint. onCreateView wires up the list, the adapter and the
 * refresh/load-more listener, then starts the first fetch. getcontent builds the request, and its
 * callbacks append the results to entityList, which the adapter shares. The page field is the only
 * paging state: refresh resets it to 1, load-more increments it before fetching, and a failed
 * request rolls it back.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.fragmentweekly;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class Fragmentmeiji3 extends Fragment{
    private SharePreferenceUtil util;
    private WeeklyTestAdapter adapter;
    /**
     * Handed to the adapter by reference, so rows are changed here and then announced with
     * notifyDataSetChanged instead of rebuilding the adapter.
     */
    private List<WeeklyTestEntity> entityList=new ArrayList<>();
    private XListView listView;
    /**
     * Index of the last page requested, starting at 1.
     */
    private int page =1;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment1, null);
        listView= (XListView) view.findViewById(R.id.lv_news);
        util = new SharePreferenceUtil(getActivity());
        // Cleared and reset because these fields outlive the view. If the view is rebuilt, the old
        // rows would otherwise show again and the first fetch would be appended after them.
        entityList.clear();
        page=1;
        adapter =new WeeklyTestAdapter(getActivity(),entityList,"每日答题");
        listView.setAdapter(adapter);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh empties the list before the request is sent, so a failed refresh leaves
                // an empty list rather than the old rows.
                entityList.clear();
                adapter.notifyDataSetChanged();
                listView.setRefreshTime(GetTime.getDate());
                page=1;
                getcontent(page);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request. The failure callback undoes it, so if page 3
                // fails the field returns to 2 and the next load-more asks for page 3 again.
                page++;
                getcontent(page);
            }
        });
        getcontent(page);
        return view;
    }

    /**
     * The page argument shadows the field, so the callbacks reach the field through
     * Fragmentmeiji3.this.page.
     */
    private void getcontent(int page) {
        JSONObject jsonObject= new JSONObject();
        JSONObject json= new JSONObject();
        try {
            json.put("ep_typeName", "每季一测");
            json.put("isTest",1);
            // With no stored user id only a toast is shown; the request is still sent, just
            // without UserGuid.
            if(!TextUtils.isEmpty(util.getUSERID())){
                json.put("UserGuid",util.getUSERID());
            }else{
                Toast.makeText(getActivity(),"您还没有登录",Toast.LENGTH_SHORT).show();
            }
            // Params carries the inner object as a JSON string, not as a nested object, and
            // pageIndex and pageSize are sent as strings too.
            jsonObject.put("Params",json.toString());
            jsonObject.put("pageIndex",""+page);
            jsonObject.put("pageSize","10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("fi",jsonObject.toString());
        HttpUtil.getInstance(getActivity()).postJson(Constants.GetMyExamPaperData, jsonObject.toString(), util.getUSERID(),new StringHttpResponseListener(){
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                listView.stopRefresh();
                listView.stopLoadMore();
                // A failed first page leaves page at 1, so it never drops below the starting
                // index.
                if (Fragmentmeiji3.this.page > 1) {
                    Fragmentmeiji3.this.page--;
                }
                Log.v("fi",util.getUSERID());
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("获取学习考试",content);
                BaseEntity baseEntity = JSON.parseObject(content, BaseEntity.class);
                // Rows are appended for both refresh and load-more, because refresh has already
                // cleared the list.
                if (baseEntity.getFlag().equals("1") &&!TextUtils.isEmpty(baseEntity.getData())){

                    entityList.addAll(JSON.parseArray(baseEntity.getData(),WeeklyTestEntity.class));
                    adapter.notifyDataSetChanged();
                    listView.stopRefresh();
                    listView.stopLoadMore();
                    // Load-more is decided by the total record count alone, compared with the page
                    // size of 10. With a total of 25 it stays enabled on every page, while a total
                    // of 10 or fewer disables it.
                    int iPage = OtherUtil.parseInt(baseEntity.getSumCount());
                    if (iPage > 10) {
                        listView.setPullLoadEnable(true);
                    } else {
                        listView.setPullLoadEnable(false);
                    }
                }else{
                    // A non-success flag or empty data disables load-more, which also ends paging
                    // once a later page comes back empty.
                    listView.setPullLoadEnable(false);
                    listView.stopRefresh();
                    listView.stopLoadMore();
                }
            }
        });
    }




}
