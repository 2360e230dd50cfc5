/*
 * Pages through exam papers of one type with isTest set to 0, showing them ten at a time in a
 * pull-to-refresh XListView fed by the GetMyExamPaperData endpoint. The view, adapter and listener
 * are set up in onCreateView, and onResume, which runs after it, makes the first request.
 * getcontent takes an append flag: false clears entityList on a good reply and shows page 1, and
 * true adds the next page to the end. The page field holds the paging position and is changed by
 * the listener, onResume and the failure callback.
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

public class Fragmentweekly2 extends Fragment{
    private SharePreferenceUtil util;
    private WeeklyTestAdapter adapter;
    /**
     * Handed to the adapter by reference, updated in place and announced through
     * notifyDataSetChanged.
     */
    private List<WeeklyTestEntity> entityList=new ArrayList<>();
    private XListView listView;
    private int page =1;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment1, null);
        listView= (XListView) view.findViewById(R.id.lv_news);
        util = new SharePreferenceUtil(getActivity());
        adapter =new WeeklyTestAdapter(getActivity(),entityList,"每日答题");
        listView.setAdapter(adapter);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // The current rows are kept until a successful reply clears and replaces them.
                listView.setRefreshTime(GetTime.getDate());
                page=1;
                getcontent(page,false);
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request so that the request asks for the next page; the
                // failure callback steps it back.
                page++;
                getcontent(page,true);
            }
        });
        return view;
    }

    /**
     * When be is true the call appends, and when it is false it replaces. The page argument
     * shadows the field, which the callbacks reach as Fragmentweekly2.this.page.
     */
    private void getcontent(int page,final boolean be) {
        JSONObject jsonObject= new JSONObject();
        JSONObject json= new JSONObject();
        try {
            json.put("ep_typeName", "每日一题");
            // isTest is sent as the number 0 inside Params.
            json.put("isTest",0);
            // A missing user id only triggers a toast; the request is sent anyway, without
            // UserGuid.
            if(!TextUtils.isEmpty(util.getUSERID())){
                json.put("UserGuid",util.getUSERID());
            }else{
                Toast.makeText(getActivity(),"您还没有登录",Toast.LENGTH_SHORT).show();
            }
            // The inner object goes in as a JSON string, and the paging values are strings.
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
                // Only append requests are rolled back. If loading page 4 fails, page returns to 3
                // and the next load-more asks for page 4 again.
                if (be) {
                    Fragmentweekly2.this.page--;
                }
                listView.stopRefresh();
                listView.stopLoadMore();
                Log.v("fi",util.getUSERID());
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                try{
                    Log.v("获取学习考试2",content);
                    BaseEntity baseEntity = JSON.parseObject(content, BaseEntity.class);
                    if (baseEntity.getFlag().equals("1") &&!TextUtils.isEmpty(baseEntity.getData())){
                        // Clearing waits for a good reply, so a failed or empty refresh leaves the
                        // previous rows on screen.
                        if (!be) {
                            entityList.clear();
                        }
                        entityList.addAll(JSON.parseArray(baseEntity.getData(),WeeklyTestEntity.class));
                        adapter.notifyDataSetChanged();
                        listView.stopRefresh();
                        listView.stopLoadMore();
                        // The total count is compared with the page size of 10: a total of 11 or
                        // more enables load-more, and 10 or fewer disables it. The number of rows
                        // already loaded is not taken into account.
                        int iPage = OtherUtil.parseInt(baseEntity.getSumCount());
                        if (iPage > 10) {
                            listView.setPullLoadEnable(true);
                        } else {
                            listView.setPullLoadEnable(false);
                        }
                    }else{
                        // An empty or unsuccessful reply turns load-more off, which stops paging
                        // past the last page.
                        listView.setPullLoadEnable(false);
                        listView.stopRefresh();
                        listView.stopLoadMore();
                    }
                }catch(Exception e){
                    // Any exception while parsing or updating is logged, and both indicators are
                    // stopped so the list does not stay in its loading state.
                    Log.i("获取学习考试2",String.valueOf(e.getMessage()),e);
                    listView.stopRefresh();
                    listView.stopLoadMore();
                }
            }
        });
    }

    /**
     * Reloads from the first page in replace mode each time the fragment resumes.
     */
    public void onResume() {
        super.onResume();
        // Each resume restarts from page 1, so load-more progress is dropped when the fragment
        // comes back.
        page=1;
        getcontent(page,false);
    }
}
