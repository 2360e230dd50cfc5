/*
 * Fetches exam papers of one type with isTest set to 1 from the GetMyExamPaperData endpoint and
 * shows them ten per page in a pull-to-refresh XListView. onCreateView sets up the list, the
 * adapter and the listener, and makes the first request itself. getcontent always appends the
 * reply, so refresh clears entityList before fetching. The page field is the only paging state:
 * refresh resets it to 1, load-more increases it, and a failed request above page 1 decreases it.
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

/*
* 每日一题
* */
public class Fragmentweekly3 extends Fragment{
    private SharePreferenceUtil util;
    private WeeklyTestAdapter adapter;
    /**
     * Shared with the adapter by reference, so edits here show after notifyDataSetChanged.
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
        // Emptied because the field outlives the view. A rebuilt view would otherwise show stale
        // rows with the first page appended after them.
        entityList.clear();
        adapter =new WeeklyTestAdapter(getActivity(),entityList,"每日答题");
        listView.setAdapter(adapter);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Cleared before the request, so a refresh that fails or returns no data leaves an
                // empty list.
                entityList.clear();
                adapter.notifyDataSetChanged();
                listView.setRefreshTime(GetTime.getDate());
                page=1;
                getcontent(page);
            }

            @Override
            public void onLoadMore() {
                // Moved forward before the request. A failure moves it back, so the same page is
                // retried.
                page++;
                getcontent(page);
            }
        });
        // Reset before the first request because the field survives when the view is recreated.
        page=1;
        getcontent(page);
        return view;
    }

    /**
     * The argument shadows the field, so the callbacks adjust the field through
     * Fragmentweekly3.this.page.
     */
    private void getcontent(int page) {
        JSONObject jsonObject= new JSONObject();
        JSONObject json= new JSONObject();
        try {
            json.put("ep_typeName", "每日一题");
            // isTest is sent as the number 1 inside Params.
            json.put("isTest",1);
            // With no stored user id only a toast appears, and the request goes out without
            // UserGuid.
            if(!TextUtils.isEmpty(util.getUSERID())){
                json.put("UserGuid",util.getUSERID());
            }else{
                Toast.makeText(getActivity(),"您还没有登录",Toast.LENGTH_SHORT).show();
            }
            // Params is the inner object serialized as a string, and pageIndex and pageSize are
            // strings.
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
                Log.v("fi",util.getUSERID());
                listView.stopRefresh();
                listView.stopLoadMore();
                // The guard keeps page at 1 or more: a failed first load leaves it at 1, while a
                // failed page 2 returns it to 1.
                if (Fragmentweekly3.this.page > 1) {
                    Fragmentweekly3.this.page--;
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                // Parse and list-update exceptions are caught, logged, and the indicators stopped.
                try{
                    Log.v("获取学习考试",content);
                    BaseEntity baseEntity = JSON.parseObject(content, BaseEntity.class);
                    // Rows are always appended, because refresh has already emptied the list
                    // before asking for page 1.
                    if (baseEntity.getFlag().equals("1") && !TextUtils.isEmpty(baseEntity.getData())) {

                        entityList.addAll(JSON.parseArray(baseEntity.getData(), WeeklyTestEntity.class));
                        adapter.notifyDataSetChanged();
                        listView.stopRefresh();
                        listView.stopLoadMore();
                        // The total count alone decides load-more, compared with the page size of
                        // 10: a total of 11 or more enables it on every page, and 10 or fewer
                        // disables it.
                        int iPage = OtherUtil.parseInt(baseEntity.getSumCount());
                        if (iPage > 10) {
                            listView.setPullLoadEnable(true);
                        } else {
                            listView.setPullLoadEnable(false);
                        }
                    } else {
                        // No data or a failing flag switches load-more off, which ends paging.
                        listView.setPullLoadEnable(false);
                        listView.stopRefresh();
                        listView.stopLoadMore();
                    }
                }catch(Exception e){
                    // Both indicators are stopped after the exception is logged, so the list does
                    // not stay in its loading state.
                    Log.i("获取学习考试3",String.valueOf(e.getMessage()),e);
                    listView.stopRefresh();
                    listView.stopLoadMore();
                }
            }
        });
    }




}
