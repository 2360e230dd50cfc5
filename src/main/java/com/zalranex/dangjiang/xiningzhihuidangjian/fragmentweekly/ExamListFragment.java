/*
 * Shows a pull-to-refresh, load-more list of exam papers fetched 10 at a time from
 * GetMyExamPaperData, with subclasses supplying the server filter and the title the adapter
 * receives. getcontent merges the subclass filter with the user's id, sends it, appends each
 * answered page to the shared entity list and enables load-more only while SumCount exceeds the
 * rows held. Refresh empties the list and restarts at page 1; a failed later page steps the page
 * number back.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.fragmentweekly;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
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

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list of the user's exam papers (GetMyExamPaperData, 10 a page) as FragmentOnline1 and
 * Fragmentmeiji3 show it; subclasses give the filter and the title passed on to the exam screens.
 */
public abstract class ExamListFragment extends Fragment {

    private XListView listView;
    private SharePreferenceUtil util;
    private WeeklyTestAdapter adapter;
    private int page = 1;
    /**
     * This list is owned here and shared with the adapter; it is only cleared or appended to, and
     * the adapter is then notified.
     */
    private final List<WeeklyTestEntity> entityList = new ArrayList<>();

    /** Puts this list's filter into Params. */
    protected abstract void putParams(JSONObject params) throws JSONException;

    /**
     * The title is handed to WeeklyTestAdapter once, at view creation, so a changed value only
     * reaches views created afterwards.
     */
    protected abstract String title();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment1, null);
        listView = (XListView) view.findViewById(R.id.lv_news);
        util = new SharePreferenceUtil(getActivity());
        // The fragment instance can outlive its view, so the list and page are reset for each new
        // view.
        entityList.clear();
        page = 1;
        adapter = new WeeklyTestAdapter(getActivity(), entityList, title());
        listView.setAdapter(adapter);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                entityList.clear();
                adapter.notifyDataSetChanged();
                listView.setRefreshTime(GetTime.getDate());
                page = 1;
                getcontent();
            }

            @Override
            public void onLoadMore() {
                page++;
                getcontent();
            }
        });
        getcontent();
        return view;
    }

    private void getcontent() {
        JSONObject object = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            // This runs first, so the UserGuid written after it replaces any that the subclass put
            // in.
            putParams(params);
            if (!TextUtils.isEmpty(util.getUSERID())) {
                params.put("UserGuid", util.getUSERID());
            } else {
                // Only a toast is shown; the request is still sent, without UserGuid in Params and
                // with an empty header.
                Toast.makeText(getActivity(), "您还没有登录", Toast.LENGTH_SHORT).show();
            }
            // Unlike the meeting list, Params is sent as JSON text inside the body, and pageIndex
            // and pageSize as strings, e.g. {"Params":"{...}","pageIndex":"2","pageSize":"10"}.
            object.put("Params", params.toString());
            object.put("pageIndex", page + "");
            object.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.getInstance(getActivity()).postJson(Constants.GetMyExamPaperData, object.toString(), util.getUSERID(), new StringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                BaseEntity baseEntity = JSON.parseObject(content, BaseEntity.class);
                if ("1".equals(baseEntity.getFlag()) && !TextUtils.isEmpty(baseEntity.getData())) {
                    entityList.addAll(JSON.parseArray(baseEntity.getData(), WeeklyTestEntity.class));
                    adapter.notifyDataSetChanged();
                    // Example: SumCount 12 gives 10 rows after page 1 (load-more on) and 12 after
                    // page 2 (off); an unparseable SumCount counts as 0.
                    listView.setPullLoadEnable(OtherUtil.parseInt(baseEntity.getSumCount()) > entityList.size());
                } else {
                    listView.setPullLoadEnable(false);
                }
                listView.stopRefresh();
                listView.stopLoadMore();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // This restores the page that a failed load-more raised, so retrying asks for the
                // same page; a failed refresh stays at 1.
                if (page > 1) {
                    page--;
                }
                listView.stopRefresh();
                listView.stopLoadMore();
            }
        });
    }
}
