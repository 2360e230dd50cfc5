/*
 * Shows a paged list of the user's collected media of one type, chosen by the int extra "key1".
 * initViews builds a CollectViewModel for that type and gives it an audio or a file adapter, which
 * is also set on the list view. setListener sends pull-to-refresh and load-more to
 * getListData(false) and getListData(true), and the view model's callback ends those animations.
 * Item taps read the row from the same adapter and open the audio player or the file browser by
 * id; for any other type no adapter is set and taps do nothing.
 */
package com.cydadex.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cydadex.library.R;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.databinding.ActivityListBinding;
import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.cydadex.study.adapter.AudioResouresListAdapter;
import com.cydadex.study.adapter.FileResouresListAdapter;
import com.cydadex.study.entity.MediaResouresList;
import com.cydadex.study.enums.MediaResourseEnum;
import com.cydadex.study.viewmodel.CollectViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 列表集合收藏
 */
public class ListMediaCollectActivity extends MTitleBaseActivity<CollectViewModel, ActivityListBinding> {

    /**
     * The view model calls this when a fetch ends, so the refresh layout can stop the spinner the
     * user started.
     */
    OnViewModelCallback onViewModelCallback = new OnViewModelCallback() {
        @Override
        public void onLoadMoreComplete(boolean hasMoreData) {
            // Passes the view model's flag to the layout unchanged.
            getBinding().mRefreshLayout.finishLoadmore(hasMoreData);
        }

        @Override
        public void onRefreshComplete() {
            getBinding().mRefreshLayout.finishRefresh();
        }
    };

    /**
     * The type should be one of the MediaResourseEnum type codes, because initViews reads it back
     * under "key1" to pick the adapter.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent();
        intent.setClass(activity, ListMediaCollectActivity.class);
        intent.putExtra("key1", type);
        activity.startActivity(intent);
    }

    @Override
    public void onInit(Intent arg0) {
        getViewModel().init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initViews() {
        setToolBarTitle("收藏");
        // Defaults to 0 when the extra is missing, and 0 only gets an adapter if it equals one of
        // the enum codes tested below.
        int type = getIntent().getIntExtra("key1", 0);
        // setListener registers on this instance, so it relies on initViews having run first.
        setViewModel(new CollectViewModel(type));

        if (type == MediaResourseEnum.audio.getType()) {
            AudioResouresListAdapter adapter = new AudioResouresListAdapter();
            getBinding().mListView.setAdapter(adapter);
            // Storing the adapter on the view model lets the item click handler read rows from the
            // same instance the list shows.
            getViewModel().mAudioResouresListAdapter = adapter;

        } else if (type == MediaResourseEnum.file.getType() || type == MediaResourseEnum.e_book.getType()) {
            FileResouresListAdapter adapter = new FileResouresListAdapter();
            getBinding().mListView.setAdapter(adapter);
            getViewModel().mFileResouresListAdapter = adapter;
        }
    }

    @Override
    public void setListener() {
        getBinding().mRefreshLayout.setOnRefreshListener(mRefreshListener);
        getBinding().mRefreshLayout.setOnLoadmoreListener(mLoadMoreListener);
        getViewModel().setOnViewModelCallback(onViewModelCallback);
        getBinding().mListView.setOnItemClickListener(onItemClickListener);
    }

    OnRefreshListener mRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            // false asks for a refresh; the matching finishRefresh comes back through
            // onRefreshComplete.
            getViewModel().getListData(false);

        }
    };

    OnLoadmoreListener mLoadMoreListener = new OnLoadmoreListener() {
        @Override
        public void onLoadmore(RefreshLayout refreshlayout) {
            // true asks for the next page; onLoadMoreComplete later ends the load-more animation.
            getViewModel().getListData(true);
        }
    };

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // These branches repeat the ones in initViews, so each one reads only the adapter
            // field that initViews set for this type.
            if (getViewModel().getMediaType() == MediaResourseEnum.audio.getType()) {
                MediaResouresList entity = getViewModel().mAudioResouresListAdapter.getItem(position);
                AudioMediaPlayerActivity.start(getActivity(), entity.getId());

            } else if (getViewModel().getMediaType() == MediaResourseEnum.file.getType()
                    || getViewModel().getMediaType() == MediaResourseEnum.e_book.getType()) {
                MediaResouresList entity = getViewModel().mFileResouresListAdapter.getItem(position);
                // The browser gets the media type as well as the id, because one activity serves
                // both files and e-books.
                FileBrowseActivity.start(getActivity(), entity.getId(), getViewModel().getMediaType());
            }
        }
    };
}
