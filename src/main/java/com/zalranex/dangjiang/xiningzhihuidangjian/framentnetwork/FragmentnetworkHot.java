/*
 * Shows a paged list of items fetched by POSTing JSON to the hotToSignUp endpoint, ten items per
 * page. onResume and pull-to-refresh restart at page 1, and load-more asks for the next page. Each
 * response for page 1 replaces the list, while later pages are appended to it. The data list is
 * the adapter's backing list, so it is changed in place and then followed by notifyDataSetChanged.
 * Tapping an item opens NetworkDetailActivity with that item's nc_id.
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
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.xlistview.GetTime;
import com.zalranex.dangjiang.xiningzhihuidangjian.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentnetworkHot extends Fragment implements NetworkAdapter.INetworkAdapterListener {

    private XListView listView;
    private NetworkAdapter adapter;
    private int page = 1;
    private SharePreferenceUtil util;
    /**
     * The adapter holds this same list instance, so it must be cleared and filled in place, never
     * reassigned, or the adapter keeps showing a stale list.
     */
    private List<NetworkEntity.DataEntity> data = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment1, null);
        listView = (XListView) view.findViewById(R.id.lv_news);
        util = new SharePreferenceUtil(getActivity());
        // The fragment and this field can outlive a destroyed view, so leftovers are dropped
        // before a new adapter is built.
        data.clear();
        adapter = new NetworkAdapter(getActivity(), data, this);
        listView.setAdapter(adapter);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Empties the list at once so the old rows vanish while the request runs.
                data.clear();
                adapter.notifyDataSetChanged();
                listView.setRefreshTime(GetTime.getDate());
                page = 1;
                getcontent(page);
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request; onFailure steps it back.
                page++;
                getcontent(page);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground reloads from page 1, so that response replaces whatever
        // pages were loaded.
        page = 1;
        getcontent(1);
    }

    /**
     * The parameter shadows the field: callbacks read the page captured at call time and write the
     * field through FragmentnetworkHot.this.
     */
    private void getcontent(final int page) {
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            json.put("pageIndex", page + "");
            json.put("pageSize", "10");
            // With no user ID the toast appears but the request is still sent, just without the
            // UserGuid and UnitGuid keys.
            if (!TextUtils.isEmpty(util.getUSERID())) {
                json.put("UserGuid", util.getUSERID());
                json.put("UnitGuid", util.getUNIQUE_ID());
            } else {
                Toast.makeText(getActivity(), "您还没有登录", Toast.LENGTH_SHORT).show();
            }
            // Params carries the inner object as a string, so page 2 gives
            // {"Params":"{\"pageIndex\":\"2\",\"pageSize\":\"10\",...}"}.
            jsonObject.put("Params", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.getInstance(getActivity()).postJson(Constants.hotToSignUp, jsonObject.toString(), util.getUSERID(), new StringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

                Log.v("fi", content);
                // A failed load-more leaves page where it was, so the same page is asked for again.
                if (page > 1) {
                    FragmentnetworkHot.this.page--;
                }
                // Both indicators are stopped whichever gesture started the request, so neither
                // stays spinning.
                listView.stopRefresh();
                listView.stopLoadMore();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                Log.v("获取公开报名列表", content);
                // Clearing here covers onResume, which does not empty the list before requesting.
                if (page == 1) {
                    FragmentnetworkHot.this.data.clear();
                }
                BaseEntity entity = JSON.parseObject(content, BaseEntity.class);
                // A SumCount of "0" or an empty Data string adds nothing, yet the list is still
                // redrawn and the indicators stopped.
                if (!entity.getSumCount().equals("0") && !entity.getData().equals("")) {
                    FragmentnetworkHot.this.data.addAll(JSON.parseArray(entity.getData(), NetworkEntity.DataEntity.class));
                }
                adapter.notifyDataSetChanged();
                listView.stopRefresh();
                listView.stopLoadMore();
            }
        });
    }

    @Override
    public void onClick(NetworkEntity.DataEntity vo) {
        Intent intent=new Intent(getActivity(), NetworkDetailActivity.class);
        Bundle bundle=new Bundle();
        // Appending "" turns nc_id into a string; "sta" is always "0" for items opened from this
        // list.
        bundle.putString("nc_id",vo.getNc_id()+"");
        bundle.putString("sta","0");
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }
}
