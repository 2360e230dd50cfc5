/*
 * Shows a scrollable tab strip over a paging view whose pages are child fragments, one per entry
 * fetched from the news-list endpoint. onCreateView links the tabs to the pager and calls
 * getcontent. When offline, getcontent loads entries from the cache. When online, it posts a
 * request, and on success it caches the parsed entries. Both paths then call setData, which
 * rebuilds the page list from lumEntities and installs a new adapter on the pager. lumEntities and
 * fragmentList are shared by the request callback and setData.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.fragmentmain;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.adapter.ChildFragmentAdapter;
import com.zalranex.dangjiang.xiningzhihuidangjian.adapter.MyFragmentPagerAdapter;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.BaseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.LumEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.fragmentchild.Fragment1;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.CacheXmlUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.OtherUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.PromptUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageFragment extends Fragment {
    private TabLayout tabLayout;
    private List<Fragment> fragmentList;
    private ChildFragmentAdapter adapter;
    private MyFragmentPagerAdapter pagerAdapter;
    private MyViewPager viewPager;
    /**
     * Entries that drive the pages; the adapter receives this same list object, so it is refilled
     * in place rather than reassigned.
     */
    private List<LumEntity> lumEntities = new ArrayList<>();
    private CacheXmlUtil cacheXmlUtil = CacheXmlUtil.getInstall();
    private PromptUtil promptUtil = PromptUtil.getInstance();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg, null);
        // The field outlives the view, so entries left from an earlier view are dropped and the
        // list stays empty until new data arrives.
        lumEntities.clear();
        tabLayout = (TabLayout) view.findViewById(R.id.tl_title);
        fragmentList = new ArrayList<>();
        viewPager = (MyViewPager) view.findViewById(R.id.id_content);
        viewPager.setScanScroll(true);
        // The tabs follow the pager, which gets its adapter only later in setData, after data
        // arrives.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);//可滚动标题
        // Offline this fills the pager at once; online the pager stays without an adapter until
        // the request succeeds.
        getcontent();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 获取指定类型文章列表
     */
    private void getcontent() {

        if (!OtherUtil.isNetworkAvailable(getActivity())) {
            Log.v("资讯:", "没有网络没有网络没有网络没有网络");
            promptUtil.toastMsg(getActivity(), "请检查网络连接");
            lumEntities.clear();
            List<LumEntity> listData = cacheXmlUtil.getBaseEntityTitle();
            // A missing cache becomes an empty list, so addAll does not fail and setData builds
            // zero pages.
            if (listData == null) {
                listData = new ArrayList<>();
            }
            lumEntities.addAll(listData);

            setData();
        } else {

            HttpUtils http = new HttpUtils();
            RequestParams params = new RequestParams();
            JSONObject jsonObject = new JSONObject();
            try {
                // The filter object is serialized into the single "Params" form field, next to the
                // page fields asking for page 1 of size 10.
                jsonObject.put("nodeIDs", "65");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            params.addBodyParameter("Params", jsonObject.toString());
            params.addBodyParameter("pageIndex", "1");
            params.addBodyParameter("pageSize", "10");
            // 参数定义 http请求的方式，url,params
            http.send(HttpRequest.HttpMethod.POST, Constants.GETNEWSLIST, params, new RequestCallBack<String>() {
                @Override
                public void onFailure(HttpException arg0, String arg1) {
                    // The callback can arrive after the fragment has left its activity; without
                    // this check, Toast would get a null context.
                    if (getActivity() == null) {
                        return;
                    }
                    Toast.makeText(getActivity(), "请检查网络设置", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Log.v("列表--------------：", "" + responseInfo.result);
                    BaseEntity entity = JSON.parseObject(responseInfo.result, BaseEntity.class);
                    // Both lists are cleared before the flag check, so a response with a flag
                    // other than "1" or empty data leaves them empty and calls neither the cache
                    // write nor setData.
                    lumEntities.clear();
                    fragmentList.clear();
                    if (entity.getFlag().equals("1") && !TextUtils.isEmpty(entity.getData())) {
                        lumEntities.addAll(JSON.parseArray(entity.getData(), LumEntity.class));
                        // Caching here is what lets the offline branch show the last successful
                        // result.
                        cacheXmlUtil.setBaseEntityTitle(lumEntities);
                        setData();
                    }
                }
            });
        }

    }

    private void setData() {
        // The list is cleared because setData can run more than once; each call also makes a fresh
        // adapter over the same two lists.
        fragmentList.clear();
        adapter = new ChildFragmentAdapter(getChildFragmentManager(), fragmentList, lumEntities);
        for (int i = 0; i < lumEntities.size(); i++) {
            // Only the first two entries get true; for example, with four entries the flags are
            // true, true, false, false.
            if (i == 0 || i == 1) {
                fragmentList.add(Fragment1.newInstance(lumEntities.get(i).getImageUrl(), true));
            } else {
                fragmentList.add(Fragment1.newInstance(lumEntities.get(i).getImageUrl(), false));
            }
        }
        viewPager.setAdapter(adapter);
    }
}
