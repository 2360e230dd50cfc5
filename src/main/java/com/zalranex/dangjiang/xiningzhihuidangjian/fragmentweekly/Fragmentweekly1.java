/*
 * Lists exam papers of one type in a pull-to-refresh XListView, ten per page, fetched from the
 * GetMyExamPaperData endpoint. onCreateView only wires up the list, the adapter and the listener;
 * the first load comes from onResume, which runs after the view exists. The be flag of getcontent
 * picks the mode: false replaces the list with page 1, and true appends the next page. The page
 * field is the only paging state, shared by the listener, onResume and the failure callback.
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

public class Fragmentweekly1 extends Fragment{
    private SharePreferenceUtil util;
    private WeeklyTestAdapter adapter;
    /**
     * Shared by reference with the adapter, so changes made here appear after
     * notifyDataSetChanged.
     */
    private List<WeeklyTestEntity> entityList=new ArrayList<>();
    private XListView listView;
    /**
     * The page last requested. In append mode it is already advanced before the response arrives.
     */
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
                // Refresh does not clear the list here, so the old rows stay visible until a
                // successful reply replaces them.
                listView.setRefreshTime(GetTime.getDate());
                page=1;
                getcontent(page,false);
            }

            @Override
            public void onLoadMore() {
                // Incremented before fetching. A failed append request steps it back, so the same
                // page is requested next time.
                page++;
                getcontent(page,true);
            }
        });
        return view;
    }

    /**
     * When be is true the reply is appended to the list; when it is false the list is cleared
     * first. The page argument shadows the field, so the callbacks use Fragmentweekly1.this.page.
     */
    private void getcontent(int page, final boolean be) {
        JSONObject jsonObject= new JSONObject();
        JSONObject json= new JSONObject();
        try {
            json.put("ep_typeName", "每日一题");
            // Without a stored user id a toast is shown, but the request still goes out without
            // UserGuid.
            if(!TextUtils.isEmpty(util.getUSERID())){
                json.put("UserGuid",util.getUSERID());
            }else{
                Toast.makeText(getActivity(),"您还没有登录",Toast.LENGTH_SHORT).show();
            }
            // Params holds the inner object serialized to a string, and pageIndex and pageSize are
            // strings as well.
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
                // Only append requests roll back, so a failed refresh or resume keeps page at 1.
                // For example, if page 2 fails the field returns to 1.
                if (be) {
                    Fragmentweekly1.this.page--;
                }
                Log.v("fi",util.getUSERID());
                listView.stopRefresh();
                listView.stopLoadMore();
            }

            @Override
            public void onSuccess(int statusCode, String content) {

                // Any exception while parsing or updating the list is caught, logged, and the indicators stopped.
                try{
                    Log.v("获取学习考试1",content);
                    BaseEntity baseEntity = JSON.parseObject(content, BaseEntity.class);
                    if (baseEntity.getFlag().equals("1") && !TextUtils.isEmpty(baseEntity.getData())) {
                        // The clear happens only after a successful reply with data. If the flag
                        // is not 1 or the data is empty, the earlier rows stay.
                        if (!be) {
                            entityList.clear();
                        }
                        entityList.addAll(JSON.parseArray(baseEntity.getData(), WeeklyTestEntity.class));
                        adapter.notifyDataSetChanged();
                        listView.stopRefresh();
                        listView.stopLoadMore();
                        // Load-more is enabled whenever the total count exceeds the page size of
                        // 10, however many rows are loaded; a total of 10 or fewer disables it.
                        int iPage = OtherUtil.parseInt(baseEntity.getSumCount());
                        if (iPage > 10) {
                            listView.setPullLoadEnable(true);
                        } else {
                            listView.setPullLoadEnable(false);
                        }
                    } else {
                        // Disabling load-more here also ends paging when a later page returns no
                        // data.
                        listView.stopRefresh();
                        listView.stopLoadMore();
                        listView.setPullLoadEnable(false);
                    }
                }catch(Exception e){
                    Log.i("获取学习考试1",String.valueOf(e.getMessage()),e);
                    listView.stopRefresh();
                    listView.stopLoadMore();
                }
            }
        });
    }

    /**
     * Runs on every resume, reloading from the first page in replace mode.
     */
    public void onResume() {
        super.onResume();
        // Resetting page here discards any load-more progress, so coming back to the fragment
        // after loading page 3 shows only page 1.
        page=1;
        getcontent(page,false);
    }

}
