/*
 * Shows media resources of one class and type in a pull-to-refresh grid and opens each tapped
 * item. getNewFragment packs the resource class id under "key1" and the type code under "key2".
 * initViews unpacks them into a MediaResouresGridViewModel and hands it an
 * AudioResouresListAdapter to fill. Refresh and load-more call getListData with false and true,
 * and the view model ends the indicators through the callback. search forwards keywords to the
 * view model. With setSearch(true), a tap also closes the host activity after starting the next
 * screen.
 */
package com.cydadex.study.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cydadex.library.base.BaseFragment;
import com.cydadex.library.databinding.ActivityGridBinding;
import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.cydadex.study.R;
import com.cydadex.study.activity.FileBrowseActivity;
import com.cydadex.study.activity.VideoMediaPlayerActivity;
import com.cydadex.study.adapter.AudioResouresListAdapter;
import com.cydadex.study.entity.MediaResouresList;
import com.cydadex.study.enums.MediaResourseEnum;
import com.cydadex.study.viewmodel.MediaResouresGridViewModel;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MediaResouresGridFragment extends BaseFragment<MediaResouresGridViewModel, ActivityGridBinding> {

    /**
     * When true, each tap closes the host activity right after launching the target screen; false
     * leaves the host open.
     */
    private boolean isSearch=false;
    public void setSearch(boolean search) {
        isSearch = search;
    }

    public static MediaResouresGridFragment getNewFragment(String resourceClassId,int type){
        Bundle bundle=new Bundle();
        bundle.putString("key1",resourceClassId);
        // The type is stored as an int code; initViews reads it back with getInt, which gives 0 if
        // the key is absent, and 0 matches no MediaResourseEnum type.
        bundle.putInt("key2",type);
        MediaResouresGridFragment fragment=new MediaResouresGridFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onInit() {
        getViewModel().init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_grid;
    }

    @Override
    public void initViews() {
        Bundle bundle=getArguments();
        String resourceClassId=bundle.getString("key1");
        int type=bundle.getInt("key2");
        setViewModel(new MediaResouresGridViewModel(type,resourceClassId));
        // The cells reuse the audio rows (cover, title, brief, period, views).
        AudioResouresListAdapter adapter = new AudioResouresListAdapter();
        getBinding().mGridView.setAdapter(adapter);
        // The view model fills this adapter, and the click listener reads rows from it by
        // position.
        getViewModel().mAudioResouresListAdapter = adapter;
    }

    @Override
    public void setListener() {
        getBinding().mRefreshLayout.setOnRefreshListener(mRefreshListener);
        getBinding().mRefreshLayout.setOnLoadmoreListener(mLoadMoreListener);
        getViewModel().setOnViewModelCallback(onViewModelCallback);
        getBinding().mGridView.setOnItemClickListener(onItemClickListener);

    }

    OnViewModelCallback onViewModelCallback=new OnViewModelCallback() {
        @Override
        public void onLoadMoreComplete(boolean isMoreData) {
            getBinding().mRefreshLayout.finishLoadmore(isMoreData);
        }

        @Override
        public void onRefreshComplete() {
            getBinding().mRefreshLayout.finishRefresh();
        }


    };

    OnRefreshListener mRefreshListener = refreshlayout -> getViewModel().getListData(false);
    com.scwang.smartrefresh.layout.listener.OnLoadmoreListener mLoadMoreListener = refreshlayout -> getViewModel().getListData(true);

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            MediaResouresList item = getViewModel().mAudioResouresListAdapter.getItem(position);
            // Only hot_image, code 6, goes to FileBrowseActivity, and the type is passed along.
            // Any other code, for example 1 or 7, goes to the video player with just the item id.
            if (getViewModel().getType() == MediaResourseEnum.hot_image.getType()) {//图解
                FileBrowseActivity.start(getActivity(), item.getId(), getViewModel().getType());
            } else {//视频 & 动画
                VideoMediaPlayerActivity.start(getActivity(), item.getId());
            }
            // finish runs after start, so the next screen is already launched when the search host
            // closes.
            if (isSearch) {
                getActivity().finish();
            }
        }
    };

    public void search(String keyword) {
        // Passes the keyword straight to the view model, which decides how the grid is refilled.
        getViewModel().search(keyword);
    }
}
