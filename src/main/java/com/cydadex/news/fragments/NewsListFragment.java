/*
 * Shows a news list with pull-to-refresh and load more, optionally topped by an auto-playing image
 * banner, and opens the detail screen for type 0 news. The factories put a url and three flags in
 * the arguments. initViews reads them to create NewsListViewModel, builds the banner header when
 * the view model asks for one, and gives a NewsListAdapter to both the ListView and the view
 * model. The view model reports through NewsListViewModelCallBacks: setBannerData fills the banner
 * and adds it as a list header, and the completion methods close the refresh layout. Row taps and
 * banner taps both go through startNextActivity, and search forwards a query to the view model.
 */
package com.cydadex.news.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cydadex.library.base.BaseFragment;
import com.cydadex.library.databinding.ActivityListBinding;
import com.cydadex.library.http.HttpUtils;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.news.R;
import com.cydadex.news.activity.NewsDetailActivity;
import com.cydadex.news.adapter.NewsListAdapter;
import com.cydadex.news.entity.NewsList;
import com.cydadex.news.viewmodel.NewsListViewModel;
import com.cydadex.news.viewmodel.callbacks.NewsListViewModelCallBacks;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NewsListFragment extends BaseFragment<NewsListViewModel, ActivityListBinding> {
    /**
     * Read from key4 in initViews and passed to the view model.
     */
    private boolean searchNews = false;
    /**
     * Holds the banner header view from addListHeader, or null when no banner is built;
     * setBannerData adds it to the list.
     */
    private View mView;
    /**
     * Stays null unless the banner header is built, which is why each banner call checks it first.
     */
    private BGABanner mBanner = null;

    public static NewsListFragment getNewFragment(String url, boolean ifHaveImage, boolean ifCreateBanner, boolean isSearchNews) {
        Bundle bundle = new Bundle();
        bundle.putString("key1", url);
        bundle.putBoolean("key2", ifCreateBanner);
        bundle.putBoolean("key3", ifHaveImage);
        bundle.putBoolean("key4", isSearchNews);
        NewsListFragment mF = new NewsListFragment();
        mF.setArguments(bundle);
        return mF;
    }

    /**
     * 普通Fragment
     */
    public static NewsListFragment getNewFragment(String url, boolean ifHaveImage, boolean ifCreateBanner) {
        return getNewFragment(url, ifHaveImage, ifCreateBanner, false);
    }

    /**
     * 搜索新闻Fragment
     */
    public static NewsListFragment getSearchFragment() {
        // Uses an empty url, with images on, no banner and search mode on.
        return getNewFragment("", true, false, true);
    }

    @Override
    public void onInit() {
        getViewModel().init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        searchNews = bundle.getBoolean("key4");
        boolean ifCreateBanner = bundle.getBoolean("key2");
        boolean ifHaveImage = bundle.getBoolean("key3");
        String url = bundle.getString("key1");
        // addListHeader below asks this view model whether to build a banner, so the view model
        // has to be set first.
        setViewModel(new NewsListViewModel(url, ifCreateBanner, searchNews));
        // ifHaveImage goes only to the adapter, not to the view model.
        NewsListAdapter adapter = new NewsListAdapter(getActivity().getApplication(), ifHaveImage);
        mView = addListHeader();
        getBinding().mListView.setAdapter(adapter);
        getViewModel().mNewsListAdapter = adapter;
    }

    private void startNextActivity(NewsList newsList) {
        if (newsList == null) {//避免空指针异常
            return;
        }
        // Only type 0 opens NewsDetailActivity, passing the id as a string; type 1, type 2 and any
        // other value start nothing.
        if (newsList.getNewsType() == 2) {
        } else if (newsList.getNewsType() == 1) {

        } else if (newsList.getNewsType() == 0) {
            NewsDetailActivity.start(getActivity(), "" + newsList.getId());
        }
    }

    private View addListHeader() {
        if (getViewModel().isCreateBanner()) {
            // Inflated without a parent, it is attached later through addHeaderView once banner
            // data exists.
            View mView = LayoutInflater.from(getActivity().getApplication()).inflate(R.layout.news_header_banner, null);
            mBanner = (BGABanner) mView.findViewById(R.id.banner);
            mBanner.setAdapter(new BGABannerImageLoad());
            mBanner.setDelegate(mBGABannerItemClick);
            return mView;
        } else {
            return null;
        }
    }

    BGABanner.Delegate<ImageView, String> mBGABannerItemClick = new BGABanner.Delegate<ImageView, String>() {
        @Override
        public void onBannerItemClick(BGABanner banner, ImageView itemView, String s, int position) {
            // The banner position indexes the view model's banner list, so that list must be in
            // the same order as the list given to setBannerData.
            NewsList newsList = getViewModel().getNewsBannerList().get(position);
            startNextActivity(newsList);
        }
    };


    @Override
    public void setListener() {
        getBinding().mRefreshLayout.setOnRefreshListener(mRefreshListener);
        getBinding().mRefreshLayout.setOnLoadmoreListener(mLoadMoreListener);
        getBinding().mListView.setOnItemClickListener(onItemClickListener);
        getViewModel().setOnViewModelCallback(onViewModelCallback);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBanner != null) {
            // Stops auto play so the banner stops paging once its view is gone.
            mBanner.stopAutoPlay();
        }
    }

    //加载banner图片
    private static class BGABannerImageLoad implements BGABanner.Adapter<ImageView, String> {

        @Override
        public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
            // FIT_XY stretches each image to fill the banner item and ignores its aspect ratio.
            itemView.setScaleType(ImageView.ScaleType.FIT_XY);
            // model is one of the URL strings passed to setData in setBannerData.
            ImageLoader.displayImage(itemView, model);

        }
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //mView占一行空间，位置需要-1
            position = getViewModel().isCreateBanner() ? position - getBinding().mListView.getHeaderViewsCount() : position;
            // The header count is 0 until the banner header is actually added. With the banner
            // shown, a tap at position 3 maps to adapter item 2; with no banner data, it stays 3.
            NewsList newsList = getViewModel().mNewsListAdapter.getItem(position);
            startNextActivity(newsList);
        }
    };

    OnRefreshListener mRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            getViewModel().getListData(false);
        }
    };
    OnLoadmoreListener mLoadMoreListener = new OnLoadmoreListener() {
        @Override
        public void onLoadmore(RefreshLayout refreshlayout) {
            getViewModel().getListData(true);
        }
    };

    NewsListViewModelCallBacks onViewModelCallback = new NewsListViewModelCallBacks() {
        @Override
        public void onLoadMoreComplete(boolean isSuccess) {
            getBinding().mRefreshLayout.finishLoadmore(isSuccess);
        }

        @Override
        public void onRefreshComplete() {
            getBinding().mRefreshLayout.finishRefresh();
        }

        @Override
        public void setBannerData(List<NewsList> newsBannerList) {
            //设置banner数据
            List<String> bannerImageUrl = new ArrayList<>();
            List<String> bannerTitles = new ArrayList<>();
            if (mBanner != null) {
                // Auto play is stopped before the data is replaced and started again after
                // setData.
                mBanner.stopAutoPlay();
                if (newsBannerList.size() > 0 && mView != null) {
                    //如果banner有数据再添加进去
                    getBinding().mListView.addHeaderView(mView);
                }
                // Titles and URLs are built in the same order, so index i in each list belongs to
                // the same news item; image paths go through HttpUtils.getImageUrl.
                for (int i = 0; i < newsBannerList.size(); i++) {
                    NewsList newsItem = newsBannerList.get(i);
                    bannerTitles.add(newsItem.getTitle());
                    bannerImageUrl.add(HttpUtils.getImageUrl(newsItem.getImageUrl()));
                }
                //获取到数据之后更新Banner图片资源和描述文字
                mBanner.setData(bannerImageUrl, bannerTitles);
                mBanner.startAutoPlay();
            }
        }
    };

    public void search(String val) {
        // Passes the query unchanged to the view model.
        getViewModel().search(val);
    }
}
