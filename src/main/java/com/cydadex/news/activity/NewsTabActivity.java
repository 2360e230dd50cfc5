/*
 * Shows news channels as tabs over a view pager, one NewsListFragment per channel label. initViews
 * installs a NewsTabViewModel and links the tab layout to the pager, setListener registers the
 * model callback, and onInit asks the model to load. When labels arrive, onNewsLabel builds the
 * titles and fragments and sets a new adapter, so tabs appear only after loading. The cancel view
 * closes the screen.
 */
package com.cydadex.news.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cydadex.library.adapter.TabPagerAdapter;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.news.R;
import com.cydadex.news.databinding.NewsActivityNewsTabBinding;
import com.cydadex.news.entity.NewsLabel;
import com.cydadex.news.fragments.FeaturesListFragment;
import com.cydadex.news.fragments.NewsListFragment;
import com.cydadex.news.fragments.NoticeListFragment;
import com.cydadex.news.viewmodel.NewsTabViewModel;
import com.cydadex.news.viewmodel.callbacks.NewsTabViewModelCallBacks;

import java.util.ArrayList;
import java.util.List;

public class NewsTabActivity extends MTitleBaseActivity<NewsTabViewModel, NewsActivityNewsTabBinding> {

    private NoticeListFragment mNoticeListFragment = null;
    private NewsListFragment mHighlightsListFragment = null;
    private FeaturesListFragment mFeaturesListFragment = null;

    /**
     * Filled together in onNewsLabel, so index i of fragments and of mTitles belongs to the same
     * channel.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    public static void start(Activity mActivity) {
        Intent intent = new Intent();
        intent.setClass(mActivity, NewsTabActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    public void onInit(Intent intent) {
        getViewModel().init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_activity_news_tab;
    }

    @Override
    protected void initViews() {
        setViewModel(new NewsTabViewModel());

        // Keeps up to five pages on each side of the current one alive, so switching among
        // channels does not recreate their lists.
        getBinding().mViewPager.setOffscreenPageLimit(5);
        // Linked before any adapter exists; the tabs are filled when onNewsLabel sets the adapter.
        getBinding().mTabLayout.setupWithViewPager(getBinding().mViewPager);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.layoutCollect).setOnClickListener(onClickListener);
        findViewById(R.id.layoutCancel).setOnClickListener(onClickListener);
        findViewById(R.id.editSearch).setOnClickListener(onClickListener);

        getViewModel().setOnViewModelCallback(mNewsTabViewModelCallBacks);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The lists are emptied after the base cleanup.
        fragments.clear();
        mTitles.clear();
        fragments = null;
    }

    @Override
    public boolean isCreateTitle() {
        return false;
    }

    /**
     * 功能按钮监听
     **/
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.layoutCollect) {
            } else if (id == R.id.layoutCancel) {
                finish();
            } else if (id == R.id.editSearch) {
            }
        }
    };


    /**
     * 监听接口
     **/
    NewsTabViewModelCallBacks mNewsTabViewModelCallBacks = new NewsTabViewModelCallBacks() {
        @Override
        public void onNewsLabel(List<NewsLabel> list) {
            // Each call appends to mTitles and fragments, one news list page per channel; a label
            // carries no node ids, so each page lists the news of every node.
            for (NewsLabel entity : list) {
                mTitles.add(entity.getChannelName());
                fragments.add(NewsListFragment.getNewFragment("", true, true));
            }
            // A new adapter is built on each call over the full lists gathered so far.
            TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, mTitles);
            getBinding().mViewPager.setAdapter(tabPagerAdapter);
        }
    };
}
