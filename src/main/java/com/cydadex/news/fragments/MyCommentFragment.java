/*
 * Lists MyCommentEntity rows with pull-to-refresh and load more, and opens the news detail screen
 * for a tapped comment. initViews creates the view model and gives one MyCommentAdapter to both
 * the ListView and the view model. setListener then connects the refresh gestures, the completion
 * callback and the adapter's own item click listener. Row taps arrive through the adapter's
 * OnItemClickListener rather than through the ListView.
 */
package com.cydadex.news.fragments;

import com.cydadex.library.base.BaseFragment;
import com.cydadex.library.databinding.ActivityListBinding;
import com.cydadex.library.interfaces.OnItemClickListener;
import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.cydadex.news.R;
import com.cydadex.news.activity.NewsDetailActivity;
import com.cydadex.news.adapter.MyCommentAdapter;
import com.cydadex.news.entity.MyCommentEntity;
import com.cydadex.news.viewmodel.MyCommentViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MyCommentFragment extends BaseFragment<MyCommentViewModel, ActivityListBinding> {

    public static MyCommentFragment getNewFragment() {
        return new MyCommentFragment();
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
        setViewModel(new MyCommentViewModel());
        MyCommentAdapter adapter = new MyCommentAdapter();
        getBinding().mListView.setAdapter(adapter);
        getViewModel().setAdapter(adapter);
    }

    @Override
    public void setListener() {
        getBinding().mRefreshLayout.setOnRefreshListener(mRefreshListener);
        getBinding().mRefreshLayout.setOnLoadmoreListener(mLoadMoreListener);
        getViewModel().setOnViewModelCallback(onViewModelCallback);
        // The adapter is read back from the view model, so this works only after initViews has
        // called setAdapter.
        getViewModel().getAdapter().setOnItemClickListener(onItemClickListener);
    }

    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick1(int position, Object itemView) {
            // The adapter must pass the row's MyCommentEntity as itemView, because any other type
            // makes this cast throw ClassCastException.
            MyCommentEntity entity = (MyCommentEntity) itemView;
            // getNewId() is turned into a string for the detail screen by concatenating it onto an
            // empty string.
            NewsDetailActivity.start(getActivity(), "" + entity.getNewId());
        }
    };

    OnRefreshListener mRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            // false marks a refresh, and load more below passes true.
            getViewModel().getListData(false);
        }
    };
    OnLoadmoreListener mLoadMoreListener = new OnLoadmoreListener() {
        @Override
        public void onLoadmore(RefreshLayout refreshlayout) {
            getViewModel().getListData(true);
        }
    };

    OnViewModelCallback onViewModelCallback = new OnViewModelCallback() {
        @Override
        public void onLoadMoreComplete(boolean isSuccess) {
            // isSuccess tells the layout whether load more ended in success or failure.
            getBinding().mRefreshLayout.finishLoadmore(isSuccess);
        }

        @Override
        public void onRefreshComplete() {
            getBinding().mRefreshLayout.finishRefresh();
        }
    };

}
