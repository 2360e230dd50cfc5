/*
 * Lists collected media in a pull-to-refresh grid and opens a tapped item in the matching viewer.
 * The media type from the intent builds a CollectViewModel, and the adapter attached to the grid
 * is handed to that view model so loaded pages appear in the grid. Pulling down reloads and
 * pulling up loads more, and the view model ends each gesture through its callback. A tap opens
 * hot images in FileBrowseActivity and every other type in VideoMediaPlayerActivity.
 */
package com.cydadex.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cydadex.library.R;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.databinding.ActivityGridBinding;
import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.cydadex.study.adapter.AudioResouresListAdapter;
import com.cydadex.study.entity.MediaResouresList;
import com.cydadex.study.enums.MediaResourseEnum;
import com.cydadex.study.viewmodel.CollectViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class GridMediaCollectActivity extends MTitleBaseActivity<CollectViewModel, ActivityGridBinding> {


    public static void start(Activity act, int resourseType) {
        Intent intent = new Intent();
        intent.setClass(act, GridMediaCollectActivity.class);
        intent.putExtra("key1", resourseType);
        act.startActivity(intent);
    }

    @Override
    public void onInit(Intent savedInstanceState) {
        getViewModel().init();
    }


    @Override
    protected int getLayoutId() {
        // This R is the library module's, so the layout comes from the library.
        return R.layout.activity_grid;
    }

    @Override
    protected void initViews() {
        setToolBarTitle("收藏");
        // With the extra absent the type is 0, which CollectViewModel receives unchanged.
        int type = getIntent().getIntExtra("key1",0);
        CollectViewModel viewModel = new CollectViewModel(type);
        setViewModel(viewModel);
        AudioResouresListAdapter adapter = new AudioResouresListAdapter();
        getBinding().mGridView.setAdapter(adapter);
        // The view model fills this same adapter, and the click handler reads items back from it.
        viewModel.mAudioResouresListAdapter = adapter;
    }

    @Override
    public void setListener() {
        getBinding().mRefreshLayout.setOnRefreshListener(mRefreshListener);
        getBinding().mRefreshLayout.setOnLoadmoreListener(mLoadMoreListener);
        getViewModel().setOnViewModelCallback(onViewModelCallback);
        getBinding().mGridView.setOnItemClickListener(onItemClickListener);
    }

    OnViewModelCallback onViewModelCallback = new OnViewModelCallback() {
        @Override
        public void onRefreshComplete() {
            getBinding().mRefreshLayout.finishRefresh();
        }

        @Override
        public void onLoadMoreComplete(boolean isLastPager) {
            // Passes the view model's last-page flag, so the refresh layout knows whether further
            // load-more is possible.
            getBinding().mRefreshLayout.finishLoadmore(isLastPager);
        }
    };


    OnRefreshListener mRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // false asks for a fresh first page; the load-more listener passes true to append the
            // next page.
            getViewModel().getListData(false);
        }
    };

    OnLoadmoreListener mLoadMoreListener = new OnLoadmoreListener() {
        @Override
        public void onLoadmore(RefreshLayout refreshLayout) {
            getViewModel().getListData(true);
        }
    };

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position indexes the adapter the view model fills, so the entry is the tapped cell's
            // item.
            MediaResouresList entity = getViewModel().mAudioResouresListAdapter.getItem(position);
            if (getViewModel().getMediaType() == MediaResourseEnum.hot_image.getType()) {
                // Passes the view model's media type on, so FileBrowseActivity shows its image
                // body for this item.
                FileBrowseActivity.start(getActivity(), entity.getId(), getViewModel().getMediaType());
            } else {
                VideoMediaPlayerActivity.start(getActivity(), entity.getId());
            }
        }
    };
}
