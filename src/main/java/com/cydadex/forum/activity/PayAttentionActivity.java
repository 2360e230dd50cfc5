/*
 * Lists people in a paged, searchable, pull-to-refresh list and lets each row toggle its follow
 * state, with a title-bar text that opens MyPayAttentionActivity. initViews sets up the view model
 * and calls initData, which requests the first page with an empty query and installs the adapter.
 * setListener wires the view model callback, the refresh layout, the search button, the keyboard
 * search key and the title-bar text. Refresh and load-more both re-read the search box, so paging
 * follows whatever text it holds. Results land in the callback's private list: a refresh replaces
 * it, a load-more extends it, and a successful toggle changes one bean in place.
 */
package com.cydadex.forum.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cydadex.forum.R;
import com.cydadex.forum.adapter.PayAttentionAdapter;
import com.cydadex.forum.databinding.ActivityPayAttentionBinding;
import com.cydadex.forum.entity.PayAttentionBean;
import com.cydadex.forum.viewmodel.PayAttentionViewModel;
import com.cydadex.forum.viewmodel.callbacks.PayAttentionViewModelCallBack;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.utils.AndroidDevices;
import com.cydadex.library.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PayAttentionActivity extends MTitleBaseActivity<PayAttentionViewModel, ActivityPayAttentionBinding> {

    private PayAttentionAdapter payAttentionAdapter;

    public static void start(Activity activity) {
        Intent starter = new Intent(activity, PayAttentionActivity.class);

        activity.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_attention;
    }

    @Override
    protected void initViews() {
        setToolBarTitle("人员列表");
        addRigthText("我的关注",R.color.text_E03325);

        setViewModel(new PayAttentionViewModel());

        initData();
    }

    @Override
    protected void setListener() {
        getViewModel().setOnViewModelCallback(payAttentionViewModelCallBack);

        getBinding().mRefreshLayout.setOnRefreshListener(mRefreshListener);
        getBinding().mRefreshLayout.setOnLoadmoreListener(mLoadMoreListener);
        getBinding().layoutSearch.setOnClickListener(onClickListener);
        getRightView(0).setOnClickListener(mRightTextClickListener);
        initEditorActionListener();
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only layoutSearch is handled; a click from any other view does nothing.
            switch (v.getId()) {
                case R.id.layoutSearch:
                    doSearch();
                    break;
            }
        }
    };

    /**
     * 初始化数据
     */
    private void initData() {
        // This request is sent before the adapter below is created; results that arrive while the
        // adapter is still null are dropped by the callback's null check.
        getViewModel().getLoadMoreData(false, "");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        getBinding().spacePersonalRecyclerView.setLayoutManager(linearLayoutManager);
        payAttentionAdapter = new PayAttentionAdapter();
        getBinding().spacePersonalRecyclerView.setAdapter(payAttentionAdapter);
        // With no item animator, the notifyItemChanged call in localRefresh redraws the toggled
        // row without a change animation.
        getBinding().spacePersonalRecyclerView.setItemAnimator(null);
        //item点击
        adapterClick();
    }

    PayAttentionViewModelCallBack payAttentionViewModelCallBack = new PayAttentionViewModelCallBack() {
        // Rows accumulated across pages; localRefresh edits beans in this same list.
        private List<PayAttentionBean> mList = new ArrayList<>();

        @Override
        public void loadFreshData(List<PayAttentionBean> list) {
            if (list != null && null != payAttentionAdapter) {
                mList.clear();
                mList.addAll(list);

                payAttentionAdapter.submitList(mList);
            }
        }

        @Override
        public void loadMoreData(List<PayAttentionBean> list) {
            if (list != null && null != payAttentionAdapter) {
                mList.addAll(list);

                // Appends the page, so two pages of 10 leave 20 rows.
                payAttentionAdapter.submitList(mList);
            }
        }

        @Override
        public void payAttentionSuccess(int position) {
            localRefresh(mList, position);
        }

        @Override
        public void onLoadMoreComplete(boolean isNoMoreDate) {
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
            // Unlike doSearch, refresh does not reject an empty box; an empty box sends "" just as
            // the first load does.
            String s = getBinding().editSearch.getText().toString();

            getViewModel().getLoadMoreData(false, s);
        }
    };
    OnLoadmoreListener mLoadMoreListener = new OnLoadmoreListener() {
        @Override
        public void onLoadmore(RefreshLayout refreshLayout) {
            // The text is read again here, so if the box was edited without searching, the next
            // page is requested for the new text.
            String s = getBinding().editSearch.getText().toString();

            getViewModel().getLoadMoreData(true, s);
        }
    };

    /**
     * 我的关注点击
     */
    private View.OnClickListener mRightTextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Opens the followed list with an empty type.
            MyPayAttentionActivity.start(PayAttentionActivity.this, "");
        }
    };

    private void adapterClick() {
        if (null == payAttentionAdapter) {
            return;
        }

        payAttentionAdapter.setPayAttentionAdapterClick(new PayAttentionAdapter.PayAttentionAdapterClick() {
            @Override
            public void payAttentionClick(String title, int position, int isConcerns) {
                // isConcerns is the row's state before the click, and flag is the state requested:
                // 0 gives flag 1, and any other value gives 0.
                int flag = 0;
                if (isConcerns == 0) {

                    flag = 1;
                }
                // position comes back through payAttentionSuccess so that only this row is
                // updated.
                getViewModel().addFriendsRequest(title, position, flag);
            }
        });

    }

    /**
     * 更新数据
     */
    private void localRefresh(List<PayAttentionBean> mList, int position) {
        if (mList != null && null != payAttentionAdapter) {

            // Applies the same flip the request asked for: isConcerns 0 becomes 1 with "已关注", and
            // any other value becomes 0 with "待关注". position must be a valid index in mList.
            PayAttentionBean payAttentionBean = mList.get(position);
            if (payAttentionBean.getIsConcerns() == 0) {
                payAttentionBean.setIsConcerns(1);
                payAttentionBean.setIsConcernsName("已关注");
            } else {

                payAttentionBean.setIsConcerns(0);
                payAttentionBean.setIsConcernsName("待关注");
            }
            payAttentionAdapter.submitList(mList);
            // The bean is changed in place and the same list is submitted again, so the row at
            // position is rebound explicitly to show the new label.
            payAttentionAdapter.notifyItemChanged(position);
        }
    }

    private void initEditorActionListener() {
        getBinding().editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed, by returning true; returning
                // false leaves every other action to the default handling.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        doSearch();
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    /**
     * 搜索
     */
    private void doSearch() {
        String s = getBinding().editSearch.getText().toString();
        // A blank query shows a toast and sends no request; the keyboard is hidden only after a
        // request has been sent.
        if (!TextUtils.isEmpty(s)) {

            getViewModel().getLoadMoreData(false, s);
            AndroidDevices.hideSoftInput(getBinding().editSearch, getApplication());
        } else {
            ToastUtils.showToast("搜索内容不能为空！");
        }
    }
}
