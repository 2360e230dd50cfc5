/*
 * Lists FavorList entries with pull-to-refresh and load more, and opens the news detail screen
 * when a row is tapped. initViews creates the FavorListViewModel and gives one FavorListAdapter to
 * both the ListView and the view model. setListener then connects refresh and load-more gestures
 * to getListData, and the view model's completion callback back to the refresh layout. onInit and
 * setListener both read the view model installed in initViews, so initViews must run first.
 */
package com.cydadex.news.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.cydadex.library.base.BaseFragment;
import com.cydadex.library.databinding.ActivityListBinding;
import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.cydadex.news.R;
import com.cydadex.news.activity.NewsDetailActivity;
import com.cydadex.news.adapter.FavorListAdapter;
import com.cydadex.news.entity.FavorList;
import com.cydadex.news.viewmodel.FavorListViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class FavorNewsListFragment extends BaseFragment<FavorListViewModel,ActivityListBinding> {
    public static FavorNewsListFragment getNewFragment() {
        return new FavorNewsListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void onInit() {
        getViewModel().init();
    }

    @Override
    public void initViews() {
        setViewModel(new FavorListViewModel());
        FavorListAdapter adapter = new FavorListAdapter();
        getBinding().mListView.setAdapter(adapter);
        getViewModel().setAdapter(adapter);
    }

    @Override
    public void setListener() {
        getBinding().mRefreshLayout.setOnRefreshListener(mRefreshListener);
        getBinding().mRefreshLayout.setOnLoadmoreListener(mLoadMoreListener);
        getViewModel().setOnViewModelCallback(onViewModelCallback);
        getBinding().mListView.setOnItemClickListener(onItemClickListener);
    }
    OnRefreshListener mRefreshListener = new OnRefreshListener(){
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            // false asks for a refresh, while the load-more listener passes true.
            getViewModel().getListData(false);
        }
    };
    OnLoadmoreListener mLoadMoreListener=new OnLoadmoreListener(){
        @Override
        public void onLoadmore(RefreshLayout refreshlayout) {
            getViewModel().getListData(true);
        }
    };

    OnViewModelCallback onViewModelCallback = new OnViewModelCallback() {
        @Override
        public void onLoadMoreComplete(boolean isSuccess) {
            // The success flag from the view model decides whether the load-more footer ends as a
            // success or a failure.
            getBinding().mRefreshLayout.finishLoadmore(isSuccess);
        }

        @Override
        public void onRefreshComplete() {
            getBinding().mRefreshLayout.finishRefresh();
        }
    };

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // This ListView has no header view, so the click position indexes the adapter
            // directly.
            FavorList favorList = getViewModel().getAdapter().getItem(position);
            // A null item is skipped, so no detail screen is started for it.
            if(favorList!=null)
            {
                // The detail screen takes the news id as a string, so getNewId() is concatenated
                // onto an empty string.
                NewsDetailActivity.start(getActivity(), "" + favorList.getNewId());
            }
        }
    };
}
