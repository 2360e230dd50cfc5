/*
 * Shows a paged, pull-to-refresh list of forum posts in one of three modes chosen by two argument
 * flags, which initViews reads to build the view model. The fragment creates the adapter and gives
 * the same instance to the view model. Refresh, load-more and the detail screen's result all call
 * getListData. The view model reports back through mCallBacks to stop the refresh spinners and to
 * show the unread-message bar. The public methods pass editing, deleting and searching on to the
 * adapter or view model.
 */
package com.cydadex.forum.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cydadex.forum.R;
import com.cydadex.forum.activity.ForumDetailActivity;
import com.cydadex.forum.activity.ForumMessageActivity;
import com.cydadex.forum.adapter.ForumListAdapter;
import com.cydadex.forum.databinding.ForumFragmentListBinding;
import com.cydadex.forum.entity.ForumCommentList;
import com.cydadex.forum.entity.ForumList;
import com.cydadex.forum.viewmodel.ForumMainListViewModel;
import com.cydadex.forum.viewmodel.callbacks.ForumMainListViewModelCallBacks;
import com.cydadex.library.base.BaseFragment;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.library.interfaces.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 学习心得列表: all posts (with the unread-message bar), my posts (with edit and delete) or search
 * results. A row opens the post detail.
 */
public class ForumMainListFragment extends BaseFragment<ForumMainListViewModel, ForumFragmentListBinding> {
    private static final String PARAM_SEARCH = "forum_list_search";
    private static final String PARAM_MY = "forum_list_my";
    /**
     * Request code for the detail screen, checked in onActivityResult.
     */
    private static final int FORUM_DETAIL = 0;

    private ForumListAdapter mForumListAdapter = null;

    public static ForumMainListFragment getNewFragment() {
        return newFragment(false, false);
    }

    public static ForumMainListFragment getMyForumNewFragment() {
        return newFragment(false, true);
    }

    public static ForumMainListFragment getSearchNewFragment() {
        return newFragment(true, false);
    }

    /**
     * Both flags are always written, so initViews can read them without defaults. A fragment built
     * with the plain constructor has no arguments and fails in initViews. The three factories only
     * use (false,false), (false,true) and (true,false).
     */
    private static ForumMainListFragment newFragment(boolean isSearch, boolean isMyForum) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(PARAM_SEARCH, isSearch);
        bundle.putBoolean(PARAM_MY, isMyForum);
        ForumMainListFragment fragment = new ForumMainListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.forum_fragment_list;
    }

    @Override
    public void initViews() {
        // Needs the arguments from newFragment. The adapter made next must exist before
        // setListener, which registers the item click on it.
        setViewModel(new ForumMainListViewModel(getArguments().getBoolean(PARAM_SEARCH), getArguments().getBoolean(PARAM_MY)));
        mForumListAdapter = new ForumListAdapter();
        getBinding().mListView.setAdapter(mForumListAdapter);
        // The view model and the list view share this one adapter instance.
        getViewModel().mForumListAdapter = mForumListAdapter;
    }

    @Override
    public void setListener() {
        getViewModel().setOnViewModelCallback(mCallBacks);
        getBinding().mRefreshLayout.setOnRefreshListener(mRefreshListener);
        getBinding().mRefreshLayout.setOnLoadmoreListener(mLoadMoreListener);
        getBinding().layoutMessage.setOnClickListener(mMessageClickListener);
        mForumListAdapter.setOnItemClickListener(mItemClickListener);
    }

    @Override
    public void onInit() {
        getViewModel().init();
        // The unread count is asked for separately. The bar is only made visible from
        // onUnreadMessasgeTotalNum.
        getViewModel().getUnreadMessage();
    }

    /**
     * Reloads the first page, e.g. after a new post was published.
     */
    public void updateList() {
        getViewModel().getListData(false);
    }

    public boolean getItemCheckBoxSelect() {
        return mForumListAdapter.isCheckBoxSelect();
    }

    public void setEdit(boolean isEdit) {
        mForumListAdapter.setEdit(isEdit);
    }

    public void del() {
        getViewModel().del();
    }

    public void search(String key) {
        getViewModel().search(key);
    }

    ForumMainListViewModelCallBacks mCallBacks = new ForumMainListViewModelCallBacks() {
        @Override
        public void onLoadMoreComplete(boolean success) {
            // Passes the view model's result on, so the footer ends in its success or failure
            // state.
            getBinding().mRefreshLayout.finishLoadmore(success);
        }

        @Override
        public void onRefreshComplete() {
            getBinding().mRefreshLayout.finishRefresh();
        }

        @Override
        public void onUnreadMessasge(ForumCommentList comment) {
            ImageLoader.displayImage(getBinding().imageMessageAvatar, comment.getHeadImage(), R.mipmap.default_head);
        }

        @Override
        public void onUnreadMessasgeTotalNum(int total) {
            // Shows the count followed by a fixed label, so a total of 3 gives "3" plus the label.
            // Only then is the bar revealed.
            getBinding().textMessageNum.setText(total + "条新消息");
            getBinding().layoutMessage.setVisibility(View.VISIBLE);
        }
    };

    OnRefreshListener mRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            getViewModel().getListData(false);
        }
    };

    OnLoadmoreListener mLoadMoreListener = new OnLoadmoreListener() {
        @Override
        public void onLoadmore(RefreshLayout refreshlayout) {
            // false restarts from the first page, as in updateList; true asks for the next page.
            getViewModel().getListData(true);
        }
    };

    private View.OnClickListener mMessageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Hides the bar before leaving, so it stays gone on return unless a new count arrives.
            getBinding().layoutMessage.setVisibility(View.GONE);
            ForumMessageActivity.start(getActivity(), getViewModel().getTotalUnreadMessageNum());
        }
    };

    private OnItemClickListener mItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick1(int position, Object entity) {
            Intent intent = new Intent(getActivity(), ForumDetailActivity.class);
            // The entity must be a ForumList. The id goes as a string, so "" + id turns 42 into
            // "42".
            intent.putExtra("key1", "" + ((ForumList) entity).getId());
            // Started for a result so that onActivityResult can reload the list when the detail
            // screen closes.
            startActivityForResult(intent, FORUM_DETAIL);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen always answers RESULT_OK; praise and comments change the row counts.
        if (requestCode == FORUM_DETAIL && resultCode == Activity.RESULT_OK) {
            getViewModel().getListData(false);
        }
    }
}
