/*
 * Shows audio, file or e-book resources of one class in a pull-to-refresh list and opens the
 * tapped item. The type code picks both the adapter built in initViews and the branch taken on
 * tap, so the two must stay in step. Audio, code 3, uses AudioResouresListAdapter and the audio
 * player. File, 4, and e_book, 2, use FileResouresListAdapter and FileBrowseActivity. Arguments,
 * refresh and load-more, callbacks, search and the search flag work as in
 * MediaResouresGridFragment.
 */
package com.cydadex.study.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cydadex.library.base.BaseFragment;
import com.cydadex.library.databinding.ActivityListBinding;
import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.cydadex.study.R;
import com.cydadex.study.activity.AudioMediaPlayerActivity;
import com.cydadex.study.activity.FileBrowseActivity;
import com.cydadex.study.adapter.AudioResouresListAdapter;
import com.cydadex.study.adapter.FileResouresListAdapter;
import com.cydadex.study.entity.MediaResouresList;
import com.cydadex.study.enums.MediaResourseEnum;
import com.cydadex.study.viewmodel.MediaResouresListViewModel;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MediaResouresListFragment extends BaseFragment<MediaResouresListViewModel, ActivityListBinding> {

    private boolean isSearch=false;
    public void setSearch(boolean search) {
        isSearch = search;
    }

    /**
     * The class id goes under "key1" and the type code under "key2", the keys initViews reads
     * back.
     */
    public static MediaResouresListFragment getNewFragment(String resourceClassId,int type){
        Bundle bundle=new Bundle();
        bundle.putString("key1",resourceClassId);
        bundle.putInt("key2",type);
        MediaResouresListFragment fragment=new MediaResouresListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onInit() {
        getViewModel().init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void initViews() {
        Bundle bundle=getArguments();
        String resourceClassId=bundle.getString("key1");
        int type=bundle.getInt("key2");
        // The view model gets the type here; the click listener later asks it for the type again
        // through getType.
        setViewModel(new MediaResouresListViewModel(type,resourceClassId));
        // A type other than 3, 4 or 2 sets no adapter, so neither adapter field of the view model
        // is filled and the list has nothing to show.
        if (type == MediaResourseEnum.audio.getType()) {//音频
            AudioResouresListAdapter adapter = new AudioResouresListAdapter();
            getBinding().mListView.setAdapter(adapter);
            getViewModel().mAudioResouresListAdapter = adapter;
        } else if(type== MediaResourseEnum.file.getType()||type== MediaResourseEnum.e_book.getType()){
            FileResouresListAdapter adapter = new FileResouresListAdapter();
            getBinding().mListView.setAdapter(adapter);
            getViewModel().mFileResouresListAdapter = adapter;
        }
    }

    @Override
    public void setListener() {
        getBinding().mRefreshLayout.setOnRefreshListener(mRefreshListener);
        getBinding().mRefreshLayout.setOnLoadmoreListener(mLoadMoreListener);
        getBinding().mListView.setOnItemClickListener(onItemClickListener);
        getViewModel().setOnViewModelCallback(onViewModelCallback);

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
            // Repeats the type test from initViews to pick which adapter field holds this row,
            // since only the matching field was set.
            if (getViewModel().getType() == MediaResourseEnum.audio.getType()) {//音频
                MediaResouresList item = getViewModel().mAudioResouresListAdapter.getItem(position);
                if (item != null) {
                    AudioMediaPlayerActivity.start(getActivity(), item.getId());
                }
            } else if (getViewModel().getType() == MediaResourseEnum.file.getType()
                    || getViewModel().getType() == MediaResourseEnum.e_book.getType()) {//文件
                MediaResouresList item = getViewModel().mFileResouresListAdapter.getItem(position);
                // Opens the browser with the item id and the type code, 4 or 2, unchanged.
                FileBrowseActivity.start(getActivity(), item.getId(),getViewModel().getType());
            }

            // Runs on every tap, even when the type matched neither branch and nothing was
            // started.
            if (isSearch) {
                getActivity().finish();
            }
        }
    };

    public void search(String keyword) {
        // Passes the keyword straight to the view model, which decides how the list is refilled.
        getViewModel().search(keyword);
    }
}
