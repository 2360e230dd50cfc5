/*
 * Shows a two-tab favourites screen: saved news from FavorNewsListFragment and saved courses from
 * a fragment held by BaseApplication. Both fragments go into a TabPagerAdapter with the titles in
 * mTabItems, and the tab layout is linked to the view pager. The course fragment reference in
 * BaseApplication is set to null when this screen is destroyed.
 */
package com.cydadex.news.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.cydadex.library.adapter.TabPagerAdapter;
import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.news.R;
import com.cydadex.news.databinding.NewsActivityCollectionTabLayoutBinding;
import com.cydadex.news.fragments.FavorNewsListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FavorTabActivity extends MTitleBaseActivity<ViewModel,NewsActivityCollectionTabLayoutBinding>{
    public  static void start(Context context){
        Intent intent = new Intent();
        intent.setClass(context,FavorTabActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.news_activity_collection_tab_layout;
    }

    /**
     * Titles pair with fragments by index, so their order must match the order in initFragments.
     */
    private final String[] mTabItems = {"资讯收藏","课程收藏"};
    private List<Fragment> fragments = new ArrayList<>();
    @Override
    protected void initViews() {
        setToolBarTitle("收藏");
        // A plain ViewModel is enough because this screen loads no data itself, and
        // showContentLayout shows the tabs at once.
        setViewModel(new ViewModel());
        showContentLayout();
        initFragments();
    }

    private void initFragments() {
        //设置收藏的资讯列表fragment
        fragments.add(FavorNewsListFragment.getNewFragment());
        //设置收藏的课程列表fragment
        fragments.add(BaseApplication.getFavorCourseFragment());
        //adapter管理
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(),fragments,Arrays.asList(mTabItems));
        getBinding().viewPager.setAdapter(adapter);
        // Linking after setAdapter lets the tab layout build one tab per adapter page, titled from
        // mTabItems.
        getBinding().mTabLayout.setupWithViewPager(getBinding().viewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放课程收藏fragment的引用
        BaseApplication.setFavorCourseFragment(null);
    }

    @Override
    protected void setListener() {

    }
}
