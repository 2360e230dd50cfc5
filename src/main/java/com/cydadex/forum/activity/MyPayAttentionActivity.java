/*
 * Shows the user's followed list in a paged, pull-to-refresh RecyclerView and lets each row cancel
 * a follow. initViews creates the view model, asks for the first page and installs the adapter.
 * setListener attaches the view model callback and the refresh layout listeners. Results return
 * through the callback, whose private list is the single list handed to the adapter: a refresh
 * replaces its contents, a load-more appends to it, and a successful cancel removes the matching
 * rows. The refresh layout's spinners stop only when the view model reports completion.
 */
package com.cydadex.forum.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.cydadex.forum.R;
import com.cydadex.forum.adapter.MyPayAttentionAdapter;
import com.cydadex.forum.databinding.ActivityMyPayAttentionBinding;
import com.cydadex.forum.entity.MyPayAtttentionBean;
import com.cydadex.forum.viewmodel.MyPayAttentionViewModel;
import com.cydadex.forum.viewmodel.callbacks.MyPayAttentionViewModelCallBack;
import com.cydadex.library.base.MTitleBaseActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyPayAttentionActivity extends MTitleBaseActivity<MyPayAttentionViewModel, ActivityMyPayAttentionBinding> {
    private static final String MY_PAY_ATTENTION_PARAM_1 = "my_pay_attention_param_1";
    private MyPayAttentionAdapter myPayAttentionAdapter;

    /**
     * Launches the screen from any activity, carrying type as a string extra under
     * MY_PAY_ATTENTION_PARAM_1.
     */
    public static void start(Activity activity, String type) {
        Intent starter = new Intent(activity, MyPayAttentionActivity.class);
        starter.putExtra(MY_PAY_ATTENTION_PARAM_1, type);

        activity.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_pay_attention;
    }

    @Override
    protected void initViews() {
        setToolBarTitle("我的关注");

        setViewModel(new MyPayAttentionViewModel());
        // false asks for the first page, the same request the pull-to-refresh listener makes.
        getViewModel().payAttentionListRequest(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        getBinding().spacePersonalRecyclerView.setLayoutManager(linearLayoutManager);
        myPayAttentionAdapter = new MyPayAttentionAdapter();
        getBinding().spacePersonalRecyclerView.setAdapter(myPayAttentionAdapter);

        adapterClick();
    }

    @Override
    protected void setListener() {
        getViewModel().setOnViewModelCallback(myPayAttentionViewModelCallBack);

        getBinding().mRefreshLayout.setOnRefreshListener(mRefreshListener);
        getBinding().mRefreshLayout.setOnLoadmoreListener(mLoadMoreListener);
    }

    MyPayAttentionViewModelCallBack myPayAttentionViewModelCallBack = new MyPayAttentionViewModelCallBack() {
        // Rows accumulated across pages; localRefresh edits this same list, so every adapter
        // update goes through one list.
        private List<MyPayAtttentionBean> mList = new ArrayList<>();

        @Override
        public void loadFreshData(List<MyPayAtttentionBean> list) {
            // A null list leaves the current rows untouched, and nothing is shown until the
            // adapter exists.
            if (list != null && null != myPayAttentionAdapter) {
                mList.clear();
                mList.addAll(list);

                myPayAttentionAdapter.submitList(mList);
            }
        }

        @Override
        public void loadMoreData(List<MyPayAtttentionBean> list) {
            if (list != null && null != myPayAttentionAdapter) {
                // Appends without clearing, so two pages of 10 leave 20 rows in the adapter.
                mList.addAll(list);

                myPayAttentionAdapter.submitList(mList);
            }
        }

        @Override
        public void payAttentionSuccess(int position) {
            // position is the row index that was sent with cancelAttentionRequest.
            localRefresh(mList, position);
        }

        @Override
        public void onLoadMoreComplete(boolean isNoMoreDate) {
            // isNoMoreDate goes straight to the refresh layout so it can stop offering further
            // pages.
            getBinding().mRefreshLayout.finishLoadmore(isNoMoreDate);
        }

        @Override
        public void onRefreshComplete() {
            getBinding().mRefreshLayout.finishRefresh();
        }
    };

    OnRefreshListener mRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            getViewModel().payAttentionListRequest(false);
        }
    };
    OnLoadmoreListener mLoadMoreListener = new OnLoadmoreListener() {
        @Override
        public void onLoadmore(RefreshLayout refreshLayout) {
            // true asks for the next page, which arrives through loadMoreData.
            getViewModel().payAttentionListRequest(true);
        }
    };

    private void adapterClick() {
        // Only returns early if this runs before initViews has created the adapter.
        if (null == myPayAttentionAdapter) {
            return;
        }

        myPayAttentionAdapter.setPayAttentionAdapterClick(new MyPayAttentionAdapter.PayAttentionAdapterClick() {

            @Override
            public void payAttentionClick(String title, int position, String userId) {
                // title is ignored; the view model receives userId and position and hands position
                // back through payAttentionSuccess.
                getViewModel().cancelAttentionRequest(userId, position);
            }
        });
    }

    /**
     * 更新数据
     */
    private void localRefresh(List<MyPayAtttentionBean> mList, int position) {
        if (mList != null && null != myPayAttentionAdapter) {

            Iterator<MyPayAtttentionBean> iterator = mList.iterator();
            // The id is read before iterating, and every row with that id is dropped; if paging
            // put the same user at rows 2 and 7, both vanish. position must be a valid index in
            // mList.
            String id = mList.get(position).getId();
            // Removing through the iterator is required; calling mList.remove inside this loop
            // would throw ConcurrentModificationException on the next step.
            while (iterator.hasNext()) {
                MyPayAtttentionBean next = iterator.next();
                if (next.getId().equals(id)) {
                    iterator.remove();//使用迭代器的remove()方法删除元素
                }
            }

            myPayAttentionAdapter.submitList(mList);
        }
    }

}
