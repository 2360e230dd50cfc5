/*
 * Shows a paged notification list with pull-to-refresh and load-more, using a shared recycler
 * layout. The view model owns the adapter and the data loading. The refresh and load-more
 * listeners ask it for data, and it reports back through OnViewModelCallback to stop the refresh
 * layout's animations. Tapping an item opens its detail screen and marks the item read locally.
 */
package com.ixmelio.information.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.databinding.ActivityRecyclerListBinding;
import com.cydadex.library.interfaces.OnItemClickListener;
import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixmelio.information.R;
import com.ixmelio.information.adapter.InfomAdapter;
import com.ixmelio.information.entity.NotifiEntity;
import com.ixmelio.information.viewmodel.InformViewModel;

/**
 * 消息
 */

public class InformActivity extends MTitleBaseActivity<InformViewModel, ActivityRecyclerListBinding> {

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, InformActivity.class);
        // The push receiver starts it from a non-activity context.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        setToolBarTitle("消息");
        setViewModel(new InformViewModel());
        getBinding().mEmptyRecyclerView.setLayoutManager(new LinearLayoutManager(mApplication));
        InfomAdapter adapter = new InfomAdapter();
        getBinding().mEmptyRecyclerView.setAdapter(adapter);
        // The adapter is handed to the view model so it can fill it; setListener later reads it
        // back through getAdapter().
        getViewModel().setAdapter(adapter);
    }

    @Override
    public void onInit(Intent intent) {
        // Starts the first load after the views and view model are in place.
        getViewModel().init();
    }

    @Override
    protected void setListener() {
        getViewModel().getAdapter().setOnItemClickListener(onItemClickListener);
        getBinding().mRefreshLayout.setOnRefreshListener(mRefreshListener);
        getBinding().mRefreshLayout.setOnLoadmoreListener(mLoadMoreListener);
        getViewModel().setOnViewModelCallback(onViewModelCallback);
    }

    OnViewModelCallback onViewModelCallback = new OnViewModelCallback() {

        @Override
        public void onLoadMoreComplete(boolean isMoto) {
            // isMoto is passed straight through to finishLoadmore as its success flag.
            getBinding().mRefreshLayout.finishLoadmore(isMoto);
        }

        @Override
        public void onRefreshComplete() {
            getBinding().mRefreshLayout.finishRefresh();
        }
    };

    OnRefreshListener mRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // false reloads from the start; the load-more listener passes true to append the next
            // page.
            getViewModel().getListData(false);
        }
    };

    OnLoadmoreListener mLoadMoreListener = new OnLoadmoreListener() {
        @Override
        public void onLoadmore(RefreshLayout refreshLayout) {
            getViewModel().getListData(true);
        }
    };

    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick1(int tag, Object entity) {
            NotifiEntity notifiEntity = (NotifiEntity) entity;
            MyMessageDetailActivity.start(getActivity(), notifiEntity);
            // The read flag is changed only on the local entity, and notifyDataSetChanged redraws
            // the list so the row shows as read.
            notifiEntity.setIsread(1);
            getViewModel().getAdapter().notifyDataSetChanged();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and drops this activity's own references to the callback
        // and refresh listeners.
        onViewModelCallback = null;
        mLoadMoreListener = null;
        mRefreshListener = null;
    }
}
