/*
 * Shows a list of praise entries with pull-to-refresh and load-more, backed by
 * PraiseListViewModel. The view model fills the shared ThumAdapter and reports back through
 * OnViewModelCallback, which stops the refresh layout's spinners. setListener reads the view model
 * and adapter that initViews installs, so initViews must run first. The view model's init runs
 * again on every resume. Tapping a row opens NewsDetailActivity for that entry's news id.
 */
package com.cydadex.news.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.databinding.ActivityListBinding;
import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.cydadex.news.R;
import com.cydadex.news.adapter.ThumAdapter;
import com.cydadex.news.entity.PraiseList;
import com.cydadex.news.viewmodel.PraiseListViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class PraiseListActivity
        extends MTitleBaseActivity<PraiseListViewModel, ActivityListBinding> {
    /**
     * Launches with an explicit intent and no extras; none are needed because onInit ignores its
     * intent.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, PraiseListActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on first creation, so init repeats each time the user
        // comes back to this screen.
        getViewModel().init();
    }


    @Override
    protected void initViews() {
        setToolBarTitle("点赞");
        setViewModel(new PraiseListViewModel());
        // One adapter instance goes to both the ListView and the view model, so whatever the view
        // model puts into it is what the list shows.
        ThumAdapter _Adapter = new ThumAdapter();
        getBinding().mListView.setAdapter(_Adapter);
        getViewModel().setAdapter(_Adapter);
    }


    @Override
    protected void setListener() {
        getBinding().mRefreshLayout.setOnRefreshListener(mRefreshListener);
        getBinding().mRefreshLayout.setOnLoadmoreListener(mLoadMoreListener);
        getViewModel().setOnViewModelCallback(onViewModelCallback);
        getBinding().mListView.setOnItemClickListener(onItemClickListener);
    }

    OnRefreshListener mRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Refresh passes false and load-more passes true; this flag is how the view model
            // tells the two requests apart.
            getViewModel().getListData(false);
        }
    };
    OnLoadmoreListener mLoadMoreListener = new OnLoadmoreListener() {
        @Override
        public void onLoadmore(RefreshLayout refreshLayout) {
            getViewModel().getListData(true);
        }
    };
    OnViewModelCallback onViewModelCallback = new OnViewModelCallback() {

        @Override
        public void onRefreshComplete() {
            getBinding().mRefreshLayout.finishRefresh();
        }


        @Override
        public void onLoadMoreComplete(boolean redata) {
            // The flag from the view model goes straight to finishLoadmore as its success flag for
            // the load-more footer.
            getBinding().mRefreshLayout.finishLoadmore(redata);
        }
    };
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            PraiseList _PraiseList = getViewModel().getAdapter().getItem(position);
            // getItem can return null for a position with no entry, and then the tap does nothing.
            if (_PraiseList != null) {
                NewsDetailActivity.start(getActivity(), _PraiseList.getNewId() + "");
            }
        }
    };


    @Override
    public void onInit(Intent intent) {

    }
}
