/*
 * Shows a paged, pull-to-refresh list of forum entries for the type passed in the launching
 * intent, and lets the user delete an entry after a confirmation dialog. initViews builds the view
 * model from that type, calls its init and then installs the adapter. setListener attaches the
 * view model callback, the cancel control and the refresh listeners. A successful delete removes
 * the entry from the callback's list and sets isDelete. From then on the cancel control, the back
 * key and onBackClick all finish with RESULT_OK, so the launching screen can tell that data
 * changed.
 */
package com.cydadex.forum.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.cydadex.forum.R;
import com.cydadex.forum.adapter.SpacePersonalDataAdapter;
import com.cydadex.forum.databinding.ActivitySpacePersonalDataBinding;
import com.cydadex.forum.entity.ForumList;
import com.cydadex.forum.viewmodel.SpacePersonalDataViewModel;
import com.cydadex.forum.viewmodel.callbacks.SpcaePersonalDataViewModelCallBack;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.dialogs.TipDialogTwo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SpacePersonalDataActivity extends MTitleBaseActivity<SpacePersonalDataViewModel, ActivitySpacePersonalDataBinding> {
    private static final String TAG = SpacePersonalDataActivity.class.getSimpleName();
    public static final String SPACE_PERSONAL_DATA_1 = "space_personal_data_1";
    private SpacePersonalDataAdapter spacePersonalDataAdapter;
    /**
     * Becomes true after the first successful delete and never resets; it decides whether leaving
     * the screen reports RESULT_OK.
     */
    private boolean isDelete = false;

    public static void start(Activity activity, String type) {
        Intent starter = new Intent(activity, SpacePersonalDataActivity.class);
        starter.putExtra(SPACE_PERSONAL_DATA_1, type);

        activity.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_space_personal_data;
    }

    @Override
    protected void initViews() {
        // The "" fallback covers only a null intent; getStringExtra still returns null when the
        // extra is missing.
        String type = getIntent() != null ? getIntent().getStringExtra(SPACE_PERSONAL_DATA_1) : "";
        setViewModel(new SpacePersonalDataViewModel(type));

        getViewModel().init();
        initData();
    }

    @Override
    public boolean isCreateTitle() {
        // Returns false, as SpaceSearchActivity does; on this screen the user leaves through
        // layoutSpaceCancel or the back key.
        return false;
    }

    @Override
    protected void setListener() {
        getViewModel().setOnViewModelCallback(spcaePersonalDataViewModelCallBack);

        getBinding().layoutSpaceCancel.setOnClickListener(onClickListener);
        getBinding().mRefreshLayout.setOnRefreshListener(mRefreshListener);
        getBinding().mRefreshLayout.setOnLoadmoreListener(mLoadMoreListener);
    }

    /**
     * 初始化数据
     */
    private void initData() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        getBinding().spacePersonalRecyclerView.setLayoutManager(linearLayoutManager);
        spacePersonalDataAdapter = new SpacePersonalDataAdapter();
        getBinding().spacePersonalRecyclerView.setAdapter(spacePersonalDataAdapter);
        //item点击
        adapterCallBack();
    }

    SpcaePersonalDataViewModelCallBack spcaePersonalDataViewModelCallBack = new SpcaePersonalDataViewModelCallBack() {
        // Rows accumulated across pages; deleteListItem edits this same list.
        private List<ForumList> mList = new ArrayList<>();

        @Override
        public void loadFreshData(List<ForumList> list) {
            if (list != null && null != spacePersonalDataAdapter) {
                mList.clear();
                mList.addAll(list);

                spacePersonalDataAdapter.submitList(mList);
            }
        }

        @Override
        public void loadMoreData(List<ForumList> list) {
            if (list != null && null != spacePersonalDataAdapter) {
                // Appends without clearing, so two pages of 10 leave 20 rows.
                mList.addAll(list);

                spacePersonalDataAdapter.submitList(mList);
            }
        }

        @Override
        public void deleteSuccess(int position) {
            // position is the index that initDialog sent with deleteListData.
            isDelete = true;
            deleteListItem(mList, position);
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

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.layoutSpaceCancel:
                    // Without a delete, finish runs without setResult, so the caller receives the
                    // default canceled result.
                    if (isDelete) {
                        onBackClick();
                    } else {
                        finish();
                    }
                    break;
            }
        }
    };

    OnRefreshListener mRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            getViewModel().getLoadMoreData(false);
        }
    };
    OnLoadmoreListener mLoadMoreListener = new OnLoadmoreListener() {
        @Override
        public void onLoadmore(RefreshLayout refreshLayout) {
            getViewModel().getLoadMoreData(true);
        }
    };

    private void adapterCallBack() {
        if (null == spacePersonalDataAdapter) {
            return;
        }

        spacePersonalDataAdapter.setSpacePersonalDataAdapterClick(new SpacePersonalDataAdapter.SpacePersonalDataAdapterClick() {
            @Override
            public void deleteClick(ForumList forumList, int position) {
                initDialog(forumList, position);
            }
        });
    }

    /**
     * 是否删除
     */
    private void initDialog(ForumList forumList, int position) {

        // On confirm, the int id is sent as a string together with the row position. Cancel does
        // nothing, so the list stays unchanged.
        new TipDialogTwo(this).setContent("删除数据，对应的积分会删除，是否删除？").show(new TipDialogTwo.DialogCallback() {

            @Override
            public void confirm() {
                getViewModel().deleteListData(forumList.getId() + "", position);
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * 删除列表里的数据
     */
    private void deleteListItem(List<ForumList> mList, int position) {
        if (mList != null && spacePersonalDataAdapter != null) {

            Iterator<ForumList> iterator = mList.iterator();
            // The id is read before iterating, and every entry with that int id is removed,
            // including any repeat that paging brought in. position must be a valid index in
            // mList.
            int id = mList.get(position).getId();
            // Removal must go through the iterator, because mList.remove inside this loop would
            // throw ConcurrentModificationException.
            while (iterator.hasNext()) {
                ForumList next = iterator.next();
                if (next.getId() == id) {
                    iterator.remove();//使用迭代器的remove()方法删除元素
                }
            }

            spacePersonalDataAdapter.submitList(mList);
        }
    }

    @Override
    public void onBackPressed() {
        // Mirrors the cancel control, so the back key also reports a delete to the caller.
        if (isDelete) {
            onBackClick();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackClick() {
        // The check is repeated here, so any call to onBackClick sets RESULT_OK only after a
        // delete.
        if (isDelete) {
            setResult(RESULT_OK);
        }
        finish();
    }
}
