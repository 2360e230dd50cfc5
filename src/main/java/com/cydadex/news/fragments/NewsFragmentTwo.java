/*
 * Builds a tabbed news screen whose tabs and pages come from the view model. The factory stores a
 * url and three flags in the arguments. initViews reads them back to create
 * NewsFragmentTwoViewModel and links the TabLayout to the ViewPager, and setListener registers the
 * view model callback. When the view model delivers a list of NewsList entries, the callback turns
 * each one into a tab title and a child NewsListFragment, then sets the pager adapter. mTitles and
 * fragmentList are created in initData, so they must exist before that callback arrives.
 */
package com.cydadex.news.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.cydadex.library.adapter.TabPagerAdapter;
import com.cydadex.library.base.BaseFragment;
import com.cydadex.news.R;
import com.cydadex.news.databinding.NewsFragmentTwoBinding;
import com.cydadex.news.entity.NewsList;
import com.cydadex.news.viewmodel.NewsFragmentTwoViewModel;
import com.cydadex.news.viewmodel.callbacks.NewsFragTwoViewModelCallBacks;

import java.util.ArrayList;
import java.util.List;

public class NewsFragmentTwo extends BaseFragment<NewsFragmentTwoViewModel, NewsFragmentTwoBinding> {
    private static final String TAG = "NewsFragmentTwo";

    public static NewsFragmentTwo getNewFragmentTwo(String url, boolean ifHaveImage, boolean ifCreateBanner) {
        // This is the ordinary entry point, and isSearchNews defaults to false.
        return getNewFragmentTwo(url, ifHaveImage, ifCreateBanner, false);
    }

    public static NewsFragmentTwo getNewFragmentTwo(String url, boolean ifHaveImage, boolean ifCreateBanner, boolean isSearchNews) {
        Bundle bundle = new Bundle();
        // Keys key1 to key4 must match the keys read back in initViews.
        bundle.putString("key1", url);
        bundle.putBoolean("key2", ifCreateBanner);
        bundle.putBoolean("key3", ifHaveImage);
        bundle.putBoolean("key4", isSearchNews);
        NewsFragmentTwo mTabFrag = new NewsFragmentTwo();
        mTabFrag.setArguments(bundle);
        return mTabFrag;
    }
    private List<String> mTitles;
    private List<Fragment> fragmentList;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TabPagerAdapter tabPagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.news_fragment_two;
    }

    @Override
    public void onInit() {
        getViewModel().init();
    }

    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        String url = bundle.getString("key1", "");
        boolean ifHaveImage = bundle.getBoolean("key3", false);
        boolean ifCreateBanner = bundle.getBoolean("key2", false);
        // key4 is read without an explicit default, so a missing entry reads as false.
        boolean isSearchNews = bundle.getBoolean("key4");
        setViewModel(new NewsFragmentTwoViewModel(url, ifCreateBanner, isSearchNews));

        initData();
    }

    @Override
    public void setListener() {
        getViewModel().setOnViewModelCallback(newsFragTwoViewModelCallBacks);

    }

    private void initData() {
        fragmentList = new ArrayList<>();
        mTitles = new ArrayList<>();
        mViewPager = getBinding().mFragTabViewPager;
        mTabLayout = getBinding().mTwoTabLayout;
        // The tabs are linked to the pager before it has an adapter, and the adapter is only set
        // later in newsFragTabTwo.
        mTabLayout.setupWithViewPager(mViewPager);

    }

    NewsFragTwoViewModelCallBacks newsFragTwoViewModelCallBacks = new NewsFragTwoViewModelCallBacks() {

        @Override
        public void newsFragTabTwo(List<NewsList> newsLists) {
            int size = newsLists.size();
            // With fewer than five entries all tabs are shown at once in fixed mode; for example,
            // 3 entries give 3 fixed tabs. With five or more, the mode from the layout stays.
            if (size < 5)
                mTabLayout.setTabMode(TabLayout.MODE_FIXED);
            for (int i = 0; i < size; i++) {
                NewsList newsList1 = newsLists.get(i);
                mTitles.add(newsList1.getSubTtile());
                // Each page is a NewsListFragment whose url is the entry's image url field, with
                // images and the banner both enabled.
                fragmentList.add(NewsListFragment.getNewFragment(newsList1.getImageUrl(), true, true));
            }
            // getChildFragmentManager is used because the pages live inside this fragment.
            tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragmentList, mTitles);
            mViewPager.setAdapter(tabPagerAdapter);
        }
    };

}
