/*
 * Shows a paged news list for one column id, with an optional auto-advancing picture carousel
 * above it. onCreateView reads the arguments that newInstance stores. When the carousel flag is
 * set, getpic loads the header items and then calls getcontent; otherwise getcontent runs
 * directly. getcontent either posts a paged request or, with no network, reads the cached response
 * for the column, and both paths pass the result to setData, which appends to the shared Data list
 * behind the adapter. The ids of the first five carousel items go out as excludeIds on list
 * requests, and a Handler moves the pager forward every five seconds between onResume and onPause.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.fragmentchild;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.adapter.HomeAdViewPagerAdapter;
import com.zalranex.dangjiang.xiningzhihuidangjian.adapter.NewsAdapter;
import com.zalranex.dangjiang.xiningzhihuidangjian.common.Constants;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.BaseEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.NewsListEntity;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.CacheXmlUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.OtherUtil;
import com.zalranex.dangjiang.xiningzhihuidangjian.view.MyViewPager;
import com.zalranex.dangjiang.xiningzhihuidangjian.xlistview.GetTime;
import com.zalranex.dangjiang.xiningzhihuidangjian.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment1 extends Fragment {


    /**
     * Holds the indicator dots that initDots1 creates and updateIntroAndDot1 toggles.
     */
    private LinearLayout mDotLayout1;

    private NewsAdapter adapter;

    private HomeAdViewPagerAdapter viewPagerAdapter;

    private MyViewPager pager1;

    /**
     * 新闻列表控件
     */
    private XListView listView;

    /**
     * 更多新闻数据列表
     */
    private List<NewsListEntity> Data = new ArrayList<NewsListEntity>();

    /**
     * Page index of the latest list request; onLoadMore increments it, a failed request rolls it
     * back, and refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Carousel flag from the arguments: when true, getpic adds the header, getcontent sends
     * excludeIds, and onResume starts auto-paging.
     */
    private boolean istrue;
    private CacheXmlUtil cacheXmlUtil = CacheXmlUtil.getInstall();

    /**
     * 头条新闻数据集合
     */
    private List<NewsListEntity> newsListEntities = new ArrayList<NewsListEntity>();
    /**
     * Comma-joined ids of the first five carousel items, for example "3,7,9,12,15". It stays empty
     * when the carousel request returned five or fewer items.
     */
    private String excludeIds = "";
    /**
     * Column id sent as nodeIDs in every request and used as the key for both caches.
     */
    private String nodeIDs;


    /**
     * 创建带栏目参数的实例
     */
    public static Fragment1 newInstance(String nodeIDs, boolean flag){
        // The values go into the arguments Bundle so they survive re-creation of the fragment;
        // onCreateView reads them back under the same keys.
        Fragment1 fragment1 = new Fragment1();
        Bundle bundle = new Bundle();
        bundle.putString("node_id", nodeIDs);
        bundle.putBoolean("is_true", flag);
        fragment1.setArguments(bundle);
        return fragment1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment1, null);
        Bundle bundle = getArguments();
        // Without arguments, nodeIDs stays null and istrue stays false, so only the plain list
        // loads.
        if (bundle != null) {
            nodeIDs = bundle.getString("node_id");
            istrue = bundle.getBoolean("is_true");
        }
        listView = (XListView) view.findViewById(R.id.lv_news);
        // The fragment instance, and with it Data, can outlive its view, so a new view starts from
        // an empty list at page 1 rather than appending to old rows.
        Data.clear();
        page = 1;
        adapter = new NewsAdapter(getActivity(), Data);
        listView.setAdapter(adapter);

        // In carousel mode the first list load is left to getpic, which calls getcontent once the
        // header data is in or its request fails.
        if (istrue) {
            getpic();
        } else {
            getcontent(page);
        }


        listView.setPullLoadEnable(true);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh empties the list before reloading page 1 so the new rows are not
                // appended after stale ones.
                Data.clear();
                adapter.notifyDataSetChanged();
                listView.setRefreshTime(GetTime.getDate());
                page = 1;
                getcontent(page);

            }

            @Override
            public void onLoadMore() {
                // When offline, load-more only stops the footer instead of incrementing page, so
                // the page count does not skip ahead.
                if (!OtherUtil.isNetworkAvailable(getActivity())) {
                    listView.stopLoadMore();
                } else {
                    page++;
                    getcontent(page);
                }
            }
        });


        return view;
    }

    /**
     * 获取数据
     *
     * @param page1 页码
     */
    private void getcontent(final int page1) {
        // When offline, the response cached for this column is shown no matter which page was
        // asked for.
        if (!OtherUtil.isNetworkAvailable(getActivity())) {
            Log.v("资讯里面界面:", "没有网络没有网络没有网络没有网络");
            BaseEntity baseEntity = cacheXmlUtil.getBaseEntity(nodeIDs);
            setData(baseEntity);
        } else {
            HttpUtils http = new HttpUtils();

            RequestParams params = new RequestParams();
            // The Params body field carries a JSON object, for example
            // {"nodeIDs":"12","excludeIds":"3,7,9,12,15"} in carousel mode or just nodeIDs
            // otherwise.
            JSONObject obj = new JSONObject();
            try {
                obj.put("nodeIDs", nodeIDs);
                if (istrue) {
                    obj.put("excludeIds", excludeIds);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            params.addBodyParameter("Params", obj.toString());
            params.addBodyParameter("pageIndex", "" + page1);
            params.addBodyParameter("pageSize", "10");
            Log.i("obj:", obj.toString());
            http.send(HttpRequest.HttpMethod.POST,
                    Constants.GETNEWSLIST, params, new RequestCallBack<String>() {
                        @Override
                        public void onFailure(HttpException arg0, String arg1) {
                            // The callback can arrive after the fragment has detached, when
                            // getActivity returns null.
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), "请检查网络设置", Toast.LENGTH_SHORT).show();
                            }
                            // Undoes the increment from onLoadMore so the next load-more asks for
                            // the same page again; for example, a failed page 3 sets page back to
                            // 2. Page 1 is never rolled back.
                            if (page1 > 1) {
                                page = page1 - 1;
                            }
                            listView.stopRefresh();
                            listView.stopLoadMore();
                        }

                        @Override
                        public void onSuccess(ResponseInfo<String> info) {

                            Log.v("GETAD--------------：", info.result + "");
                            BaseEntity baseEntity = JSON.parseObject(info.result,
                                    BaseEntity.class);
                            // The cache key is nodeIDs alone, not the page number, so only page 1
                            // is stored.
                            setData(baseEntity);
                            if (page1 == 1) {
                                cacheXmlUtil.setBaseEntity(baseEntity, nodeIDs);
                            }
                        }
                    });
        }
    }

    private void setData(BaseEntity baseEntity){
        if (baseEntity != null) {
            // A flag of "1" with non-empty data means rows came back: they are appended and paging
            // stays on. Any other result turns off pull-to-load-more, so an empty page ends
            // paging.
            if (baseEntity.getFlag().equals("1") && !baseEntity.getData().equals("")) {
                Data.addAll(JSON.parseArray(baseEntity.getData(),
                        NewsListEntity.class));
                adapter.notifyDataSetChanged();
                listView.stopRefresh();
                listView.stopLoadMore();
                listView.setPullLoadEnable(true);
            } else {
                listView.stopRefresh();
                listView.stopLoadMore();
                listView.setPullLoadEnable(false);
            }

        } else {
            // A null entity empties the list but leaves the load-more setting as it was.
            Data.clear();
            adapter.notifyDataSetChanged();
            listView.stopRefresh();
            listView.stopLoadMore();
        }
    }

    /**
     * Builds the carousel header and adds it to the list, then fills it from the cache when
     * offline or from page 1 of the same list endpoint when online.
     */
    private void getpic() {

        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_news, null);
        pager1 = (MyViewPager) headerView.findViewById(R.id.vp1_home_header);
        mDotLayout1 = (LinearLayout) headerView.findViewById(R.id.ll_dot_layout);
        listView.addHeaderView(headerView);
        pager1.setScanScroll(true);
        if (!OtherUtil.isNetworkAvailable(getActivity())) {
            newsListEntities.clear();
            List<NewsListEntity> list = cacheXmlUtil.getListDataNews(nodeIDs);
            if (list == null) {
                list = new ArrayList<NewsListEntity>();
            }
            newsListEntities.addAll(list);
            viewPagerAdapter = new HomeAdViewPagerAdapter(getActivity(), newsListEntities);
            pager1.setAdapter(viewPagerAdapter);
            // With 5 dots, 300 % 5 = 0, so updateIntroAndDot1 lights the first dot.
            pager1.setCurrentItem(300);
            //初始化轮播条目小点
            initDots1(5);
            //更新监听广告和小点
            updateIntroAndDot1(5);
            //设置监听事件
            setLinstener(5);
            // The list load follows the header setup so both appear offline.
            getcontent(page);
        } else {
            HttpUtils http = new HttpUtils();
            RequestParams params = new RequestParams();
            JSONObject obj = new JSONObject();
            try {
                obj.put("nodeIDs", nodeIDs);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            params.addBodyParameter("Params", obj.toString());
            params.addBodyParameter("pageIndex", "1");
            params.addBodyParameter("pageSize", "10");
            http.send(HttpRequest.HttpMethod.POST,
                    Constants.GETNEWSLIST, params, new RequestCallBack<String>() {

                        @Override
                        public void onFailure(HttpException arg0, String arg1) {
                            // A failed carousel request still loads the list, with excludeIds as
                            // it stands (empty on the first load).
                            getcontent(page);
                        }

                        @Override
                        public void onSuccess(ResponseInfo<String> info) {

                            BaseEntity baseEntity = JSON.parseObject(info.result,
                                    BaseEntity.class);
                            newsListEntities.clear();
                            // Only a response with non-empty data replaces the carousel items and
                            // rebuilds the adapter.
                            if (baseEntity != null && !baseEntity.getData().equals("")) {
                                newsListEntities.addAll(JSON.parseArray(
                                        baseEntity.getData(), NewsListEntity.class));
                                viewPagerAdapter = new HomeAdViewPagerAdapter(getActivity(),
                                        newsListEntities);
                                // excludeIds is built only when there are more than five items.
                                // The loop joins the first five ids, each followed by a comma, and
                                // substring drops the last comma, so "3,7,9,12,15," becomes
                                // "3,7,9,12,15".
                                if (newsListEntities != null)
                                    if (newsListEntities.size() > 5) {
                                        excludeIds = "";
                                        for (int i = 0; i < 5; i++) {
                                            NewsListEntity vo = newsListEntities.get(i);
                                            excludeIds += vo.getId() + ",";
                                        }
                                        if (!TextUtils.isEmpty(excludeIds)) {
                                            excludeIds = excludeIds.substring(0,
                                                    excludeIds.length() - 1);
                                        }
                                    }

                            }
                            // When the response had no data, viewPagerAdapter is not rebuilt, and
                            // the now-empty item list is still written to this column's cache.
                            pager1.setAdapter(viewPagerAdapter);
                            pager1.setCurrentItem(300);
                            cacheXmlUtil.setListDataNews(newsListEntities, nodeIDs);

                            //初始化轮播条目小点
                            initDots1(5);
                            //更新监听广告和小点
                            updateIntroAndDot1(5);
                            //设置监听事件
                            setLinstener(5);

                            // getcontent runs after excludeIds is set, so the first list page
                            // carries those ids.
                            getcontent(page);
                        }
                    });

        }
    }

    /**
     * 设置监听
     *
     * @param size
     */
    private void setLinstener(final int size) {
        // Every page change recomputes which dot is lit from the pager's current item.
        pager1.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                Log.e("Activity","position: "+arg0);
                updateIntroAndDot1(size);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

        });
    }

    /**
     * 初始化轮播条目小点
     *
     * @param size
     */
    private void initDots1(int size) {
        // Removing the old dots first keeps a repeated call from doubling them.
        mDotLayout1.removeAllViews();

        // 初始化size个指示点

        for (int i = 0; i < size; i++) {
            View view = new View(getActivity());
            // Each dot is 15×15 pixels, and every dot after the first gets a 12-pixel left margin.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    15, 15);
            if (i != 0) {
                layoutParams.leftMargin = 12;
            }
            view.setLayoutParams(layoutParams);
            view.setBackgroundResource(R.drawable.selector_dot);
            mDotLayout1.addView(view);
        }

    }

    /**
     * 更新轮播条目小点
     *
     * @param size
     */
    private void updateIntroAndDot1(int size) {

        // A size of zero would make the modulo below throw, which this check prevents.
        if (size > 0) {
            // 1.获取到当前展示的广告条目索引
            int currentItem = pager1.getCurrentItem() % size;

            // 2.改变对应位置的点的状态为选中，其它点的状态为未选中
            for (int i = 0; i < mDotLayout1.getChildCount(); i++) {
                View dotView = mDotLayout1.getChildAt(i);
                // 设置点的选中状态
                dotView.setEnabled(i == currentItem);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dropping the pending message stops auto-paging while the fragment is paused; onResume
        // queues it again.
        mMyHandler.removeMessages(0);
    }

    @Override
    public void onResume() {
        super.onResume();//5秒后,自动跳页
        if (istrue) {
            // Only carousel mode auto-pages, since pager1 is set up only by getpic.
            mMyHandler.sendEmptyMessageDelayed(0, 5000);
        }
    }

    /**
     * Each message moves the pager one item forward and queues the next message, so the loop keeps
     * running until onPause removes it.
     */
    private Handler mMyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            pager1.setCurrentItem(pager1.getCurrentItem() + 1);

            // 每隔5秒自动切换到下一页, 不影响用户的手动滑动
            mMyHandler.sendEmptyMessageDelayed(0, 5000);
        }
    };
}
