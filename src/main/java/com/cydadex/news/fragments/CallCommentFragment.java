/*
 * Shows a list of call comments with pull-to-refresh and load more. initViews creates a
 * CallCommentViewModel and gives one CallCommentAdapter to both the ListView and the view model.
 * setListener sends the refresh layout's gestures to getListData and registers a callback that
 * ends the matching refresh or load-more animation. onInit and setListener both read the view
 * model that initViews installs, so initViews has to run before them.
 */
package com.cydadex.news.fragments;

import com.cydadex.library.base.BaseFragment;
import com.cydadex.library.databinding.ActivityListBinding;
import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.cydadex.news.R;
import com.cydadex.news.adapter.CallCommentAdapter;
import com.cydadex.news.viewmodel.CallCommentViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CallCommentFragment extends BaseFragment<CallCommentViewModel,ActivityListBinding>{
    public static CallCommentFragment getNewFragment() {
        return new CallCommentFragment();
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
        // The view model is created here rather than in onInit, so every later getViewModel() call
        // depends on this line having run.
        setViewModel(new CallCommentViewModel());
        CallCommentAdapter adapter = new CallCommentAdapter();
        getBinding().mListView.setAdapter(adapter);
        // The ListView and the view model hold the same adapter instance, so the view model works
        // on the adapter the list actually shows.
        getViewModel().setAdapter(adapter);
    }

    @Override
    public void setListener() {
        getBinding().mRefreshLayout.setOnRefreshListener(mRefreshListener);
        getBinding().mRefreshLayout.setOnLoadmoreListener(mLoadMoreListener);
        getViewModel().setOnViewModelCallback(onViewModelCallback);
    }
    OnRefreshListener mRefreshListener = new OnRefreshListener(){
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            // false marks a refresh from the top, while the load-more listener below passes true.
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
            // isSuccess tells the layout whether to end the footer animation as a success or a
            // failure.
            getBinding().mRefreshLayout.finishLoadmore(isSuccess);
        }

        @Override
        public void onRefreshComplete() {
            getBinding().mRefreshLayout.finishRefresh();
        }
    };
}
