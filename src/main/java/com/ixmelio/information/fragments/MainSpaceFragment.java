/*
 * Shows the community space feed as a vertical list with pull-to-refresh and load-more. Both
 * gestures call the view model's getListData, with false for a refresh and true for the next page.
 * Results come back through one callback that replaces or appends adapter data, ends the refresh
 * or load-more indicator, and passes the unread message count to the host activity's badge. The
 * adapter is created in initRecycler but only attached to the list on the first full load.
 */
package com.ixmelio.information.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.cydadex.forum.entity.ForumCommentList;
import com.cydadex.forum.entity.SpaceBean;
import com.cydadex.library.base.BaseFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixmelio.information.R;
import com.ixmelio.information.activity.MainActivity;
import com.ixmelio.information.adapter.SpaceHomeAdapter;
import com.ixmelio.information.databinding.MainSpaceFragmentBinding;
import com.ixmelio.information.viewmodel.SpaceViewHolder;
import com.ixmelio.information.viewmodel.callbacks.SpaceRecyclerViewCallBack;

import java.util.ArrayList;
import java.util.List;

public class MainSpaceFragment extends BaseFragment<SpaceViewHolder, MainSpaceFragmentBinding> {

    private static final String TAG = "MainSpaceFragment";
    private SpaceHomeAdapter spaceHomeAdapter;

    public static MainSpaceFragment getInstance() {
        Bundle bundle = new Bundle();
        MainSpaceFragment fragment = new MainSpaceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onInit() {
         getViewModel().init();
    }

    @Override
    public void initViews() {
        // The view model is set before initRecycler, which builds the adapter that the callbacks
        // fill.
        setViewModel(new SpaceViewHolder());
        initRecycler();
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_space_fragment;
    }

    @Override
    public void setListener() {
        getViewModel().setOnViewModelCallback(spaceRecyclerViewCallBack );
        getBinding().mSpaceRefreshLayout.setOnRefreshListener(mRefreshListener);
        getBinding().mSpaceRefreshLayout.setOnLoadmoreListener(mLoadMoreListener);
    }

    //刷新监听
    OnRefreshListener mRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            //刷新
            getViewModel().getListData(false);
        }
    };
    //加载更多监听
    OnLoadmoreListener mLoadMoreListener = new OnLoadmoreListener() {
        @Override
        public void onLoadmore(RefreshLayout refreshLayout) {
            //加载更多
        	Log.e("Space", "sadda   ");
            // true asks the view model for the next page, delivered later to loadMoreData.
            getViewModel().getListData(true);
        }
    };

    SpaceRecyclerViewCallBack spaceRecyclerViewCallBack = new SpaceRecyclerViewCallBack() {
        // Mirrors the adapter's data: loadData replaces it and loadMoreData appends to it.
        private List<SpaceBean> mList = new ArrayList<>();
        private int totalCount = 0;
        
        @Override
        public void loadData(List<SpaceBean> hitsBeanList) {
            // A null list, or an adapter not yet built, leaves the current content untouched.
            if (spaceHomeAdapter != null && hitsBeanList != null) {
                mList.clear();
                mList.addAll(hitsBeanList);
                // The adapter is attached here instead of in initRecycler, so the list shows
                // nothing until the first full load; later loads re-attach the same adapter.
                getBinding().spaceRecyclerView.setAdapter(spaceHomeAdapter);
                spaceHomeAdapter.setSpaceHomeAdapterData(hitsBeanList);
            }
        }

        @Override
        public void loadMoreData(List<SpaceBean> hitsBeanList) {
            if (spaceHomeAdapter != null && hitsBeanList != null) {
                Log.e(TAG, "......loadMore......   " + hitsBeanList.size());
                mList.addAll(hitsBeanList);
                // Passes only the new page, which the adapter appends after the items it already
                // holds.
                spaceHomeAdapter.setSpaceHomeAdapterMoreData(hitsBeanList);
            }
        }

        @Override
        public void onLoadMoreComplete(boolean enableLoadmore) {
            // Ends the load-more animation and passes on the view model's flag unchanged.
            getBinding().mSpaceRefreshLayout.finishLoadmore(enableLoadmore);
        }

        @Override
        public void onRefreshComplete() {
            getBinding().mSpaceRefreshLayout.finishRefresh();
        }

        // Reply, comment, praise and unread-list events have no effect on this screen.
        @Override
        public void commitReplaySuccess(SpaceBean spaceBean, int pos, String commitTopic, String content, int like, boolean isSave, int type) {
        }

        @Override
        public void onUnReadMessageNum(int unReadMessageNum) {
        	totalCount = unReadMessageNum;
        	
            // getActivity() is null once the fragment is detached, and the badge is then skipped;
            // the cast needs the host to be MainActivity.
            MainActivity activity = ((MainActivity) getActivity());
            if (activity != null) {
            	//未读消息统计
            	activity.setBadgeSpaceItemNum(totalCount);
            }
        }

        @Override
        public void commitSuccess(SpaceBean forumBean, int type, String content, String id) {
        }

        @Override
        public void onPraise(SpaceBean forumBean, int type, String content) {
        }

        @Override
        public void onUnReadMessage(ForumCommentList unReadMessageList) {
        }
    };
    /**
     * Runs on every initViews, so a recreated view always gets a fresh adapter. Stable ids require
     * the adapter to return a unique, unchanging id per item. The cache size keeps up to 100
     * off-screen rows without rebinding them.
     */
    private void initRecycler() {
        if (spaceHomeAdapter != null) {
            spaceHomeAdapter = null;
        }
        spaceHomeAdapter = new SpaceHomeAdapter(getContext());
        spaceHomeAdapter.setHasStableIds(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        getBinding().spaceRecyclerView.setLayoutManager(layoutManager);
        getBinding().spaceRecyclerView.setItemViewCacheSize(100);
    }
    
    
    
}
