/*
 * Shows a pull-to-refresh, load-more list of meetings fetched 10 at a time from
 * GetMyThreeLessonData. onCreateView resets the list and page, wires the XListView callbacks and
 * fires the first request. Refresh and load-more both end in getline, which builds the JSON body
 * from the stored user and unit and appends each answered page to the list the adapter shares.
 * Load-more stays on only while the server's total exceeds the rows held, and a failed later page
 * rolls the page number back.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.fragmentorgnizat;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.adapter.MeetingAdapter;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.BaseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.MeetingEntity;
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
 * The meetings of the user's unit (GetMyThreeLessonData, as the organisation tab loads them), 10 a
 * page; a row opens the meeting. Subclasses give the meeting type (0 = all).
 */
public abstract class MeetingListFragment extends Fragment {

    private XListView listView;
    private SharePreferenceUtil util;
    private MeetingAdapter adapter;
    /**
     * This is a 1-based page index sent as pageIndex; onLoadMore raises it before the request, and
     * onFailure lowers it again.
     */
    private int page = 1;
    /**
     * The same list object is given to the adapter, so it is only changed in place (clear/addAll)
     * and followed by notifyDataSetChanged, never replaced.
     */
    private final List<MeetingEntity> meetingEntities = new ArrayList<>();

    protected abstract int meetingType();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment1, null);
        listView = (XListView) view.findViewById(R.id.lv_news);
        util = new SharePreferenceUtil(getActivity());
        // The fields outlive the view, so a recreated view would otherwise show old rows and
        // continue at the old page.
        meetingEntities.clear();
        page = 1;
        adapter = new MeetingAdapter(getActivity(), meetingEntities);
        listView.setAdapter(adapter);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Rows are cleared before the request, so a failed refresh leaves the list empty
                // rather than stale.
                meetingEntities.clear();
                adapter.notifyDataSetChanged();
                listView.setRefreshTime(GetTime.getDate());
                page = 1;
                getline();
            }

            @Override
            public void onLoadMore() {
                page++;
                getline();
            }
        });
        getline();
        return view;
    }

    private void getline() {
        JSONObject object = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            // Without a stored user, only a toast is shown; the request still goes out, with no
            // UserGuid in Params and an empty UserGuid header.
            if (!TextUtils.isEmpty(util.getUSERID())) {
                params.put("UserGuid", util.getUSERID());
            } else {
                Toast.makeText(getActivity(), "您还没有登录", Toast.LENGTH_SHORT).show();
            }
            params.put("MeetingType", meetingType());
            params.put("UnitGuid", util.getUNIQUE_ID());
            object.put("Params", params);
            // pageIndex and pageSize go as JSON numbers here, and Params as a nested object.
            object.put("pageIndex", page);
            object.put("pageSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.getInstance(getActivity()).postJson(Constants.GetMyThreeLessonData, object.toString(), util.getUSERID(), new StringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                if ("1".equals(entity.getFlag()) && !TextUtils.isEmpty(entity.getData())) {
                    meetingEntities.addAll(JSON.parseArray(entity.getData(), MeetingEntity.class));
                    adapter.notifyDataSetChanged();
                    // With SumCount 25, pages of 10 leave 10 and then 20 rows, so load-more stays
                    // on, and the third page's 25 turns it off; a missing or non-numeric SumCount
                    // parses to 0 and turns it off at once.
                    listView.setPullLoadEnable(OtherUtil.parseInt(entity.getSumCount()) > meetingEntities.size());
                } else {
                    // A flag other than "1" or empty data also ends paging, even after a refresh.
                    listView.setPullLoadEnable(false);
                }
                // Both stop calls run on either path, so whichever indicator was started gets
                // hidden.
                listView.stopRefresh();
                listView.stopLoadMore();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // This undoes the increment from onLoadMore, so the next load-more asks for the
                // same page again; page 1 never goes below 1.
                if (page > 1) {
                    page--;
                }
                listView.stopRefresh();
                listView.stopLoadMore();
            }
        });
    }
}
