/*
 * Shows a paged list of comments for one course that is passed in through the fragment arguments.
 * onCreateView reads the course, wires an XListView to a CKcommentAdapter over the shared entities
 * list, and requests page 1. Pull-to-refresh resets the page counter to 1, and load-more
 * increments it before calling getcontent. getcontent posts a JSON request. Its callback appends
 * the returned rows, enables load-more only when a full page of 10 arrives, rolls the page counter
 * back when a later page fails, and always stops both list indicators.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.fragmentcurriculum;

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
import com.zalranex.dangjiang.xiningzhihuidangjian.adapter.CKcommentAdapter;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.BaseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.KCcenterEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.KCconmentEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.http.HttpUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.listener.StringHttpResponseListener;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.xlistview.GetTime;
import com.zalranex.dangjiang.xiningzhihuidangjian.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 课程评论Fragment
 */
public class Fragmentcurr_commen extends Fragment {
    private SharePreferenceUtil util;
    private XListView listView;
    /**
     * 1-based index of the last page requested. It is advanced before a load-more request and
     * decremented when that request fails or the server flag is not "1", so the next load-more
     * asks for the same page again.
     */
    private int page=1;
    private KCcenterEntity entity;
    /**
     * The same list instance is handed to the adapter, so rows added or cleared here appear once
     * notifyDataSetChanged is called.
     */
    private List<KCconmentEntity>entities=new ArrayList<>();
    private CKcommentAdapter adapter;

    /**
     * Stores the course under "obj". onCreateView reads it back, and getcontent needs it for
     * CourseGuid, so the fragment should be created through this factory.
     */
    public static Fragmentcurr_commen newInstance(KCcenterEntity entity) {
        Fragmentcurr_commen fragment_opginion = new Fragmentcurr_commen();
        Bundle bundle = new Bundle();
        bundle.putSerializable("obj", entity);
        fragment_opginion.setArguments(bundle);
        return fragment_opginion;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment1,null);
        Bundle bundle=getArguments();
        if (bundle!=null){
            entity= (KCcenterEntity) bundle.getSerializable("obj");
        }
        listView= (XListView) view.findViewById(R.id.lv_news);
        util=new SharePreferenceUtil(getActivity());
        adapter=new CKcommentAdapter(getActivity(),entities);
        // Load-more stays off until a response returns exactly 10 comments.
        listView.setPullLoadEnable(false);
        listView.setAdapter(adapter);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                listView.setRefreshTime(GetTime.getDate());
                // The list is cleared when page 1 comes back, so a refresh replaces the
                // comments instead of appending a second copy.
                page=1;
                getcontent(page);
            }
            @Override
            public void onLoadMore() {
                page=page+1;
                getcontent(page);
            }
        });
        getcontent(page);
        return view;
    }

    /**
     * The parameter shadows the field. The callback tests the captured parameter for the page-1
     * clear, while the rollbacks change the field through the outer class reference.
     */
    private void getcontent(final int page) {
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            json.put("tci_id",1);
            json.put("CourseGuid",entity.getCourseGuid());
            // Without a stored user id, only a toast is shown. The request is still sent, just
            // without UserGuid.
            if (!TextUtils.isEmpty(util.getUSERID())){
                json.put("UserGuid", util.getUSERID());
            }else{
                Toast.makeText(getActivity(),"您还没有登录",Toast.LENGTH_SHORT).show();
            }

            // Params is sent as a JSON string nested inside the outer object, not as a nested
            // object.
            jsonObject.put("Params", json.toString());
            jsonObject.put("pageIndex", ""+page );
            jsonObject.put("pageSize", "10");
            Log.v("fi", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.getInstance(getActivity()).postJson(Constants.GETCOMMENT, jsonObject.toString(),util.getUSERID(), new StringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                Log.v("课程评", content);
                // Only pages after the first are rolled back. For example, a failed load-more from
                // 2 to 3 returns page to 2, while a failed refresh leaves it at 1.
                if (Fragmentcurr_commen.this.page>1){
                    Fragmentcurr_commen.this.page--;
                }
                listView.stopRefresh();
                listView.stopLoadMore();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("课程评论", content);
                BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                if ("1".equals(entity.getFlag())) {
                    // A page-1 result replaces the list, which covers both the first load and a
                    // refresh.
                    if (page==1){
                        entities.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // When the total count is "0", nothing is parsed and the load-more setting
                    // keeps its previous state.
                    if (!"0".equals(entity.getSumCount())){
                        List<KCconmentEntity> commentList = JSON.parseArray(entity.getData(), KCconmentEntity.class);
                        entities.addAll(commentList);
                        adapter.notifyDataSetChanged();
                        // A full page of 10 suggests more may follow. A page of 7 means it was the
                        // last one, so pull-up loading is disabled.
                        if (commentList.size()==10){
                            listView.setPullLoadEnable(true);
                        }else{
                            listView.setPullLoadEnable(false);
                        }
                    }
                } else if (Fragmentcurr_commen.this.page>1){
                    Fragmentcurr_commen.this.page--;
                }
                // Both indicators are stopped whatever the flag, so the list never stays stuck in
                // a loading state.
                listView.stopRefresh();
                listView.stopLoadMore();
            }

        });
    }

}
