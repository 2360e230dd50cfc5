/*
 * Lists FavorCourse entries with pull-to-refresh and load-more, and opens the matching player on
 * tap. initViews creates the FavorCourseListViewModel and adapter and gives the adapter to the
 * view model to fill. Unlike the other lists, the view model's init runs in onResume, so it
 * repeats each time the fragment returns to the foreground, including after a player opened from
 * here closes. Completion callbacks only stop the refresh layout's indicators.
 */
package com.cydadex.study.fragments;

import android.widget.AdapterView;

import com.cydadex.library.base.BaseFragment;
import com.cydadex.library.databinding.ActivityListBinding;
import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.cydadex.study.R;
import com.cydadex.study.activity.AudioMediaPlayerActivity;
import com.cydadex.study.activity.VideoMediaPlayerActivity;
import com.cydadex.study.adapter.FavorCourseListAdapter;
import com.cydadex.study.entity.FavorCourse;
import com.cydadex.study.viewmodel.FavorCourseListViewModel;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class FavorCourseListFragment extends BaseFragment<FavorCourseListViewModel, ActivityListBinding> {

    /**
     * Takes no arguments, because this list is not split by type.
     */
    public static FavorCourseListFragment getNewFragment(){
        return  new FavorCourseListFragment();
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not once. It relies on initViews having already set the view
        // model.
        getViewModel().init();
    }

    @Override
    public void initViews() {
        setViewModel(new FavorCourseListViewModel());
        FavorCourseListAdapter adapter=new FavorCourseListAdapter();
        getBinding().mListView.setAdapter(adapter);
        // The same adapter instance serves as the view model's data target and as the source the
        // click listener reads from.
        getViewModel().adapter=adapter;
    }

    @Override
    public void setListener() {
        getBinding().mRefreshLayout.setOnRefreshListener(mRefreshListener);
        getBinding().mRefreshLayout.setOnLoadmoreListener(mLoadMoreListener);
        getViewModel().setOnViewModelCallback(onViewModelCallback);
        getBinding().mListView.setOnItemClickListener(onItemClickListener);
    }

    OnRefreshListener mRefreshListener = refreshlayout -> getViewModel().getListData(false);
    com.scwang.smartrefresh.layout.listener.OnLoadmoreListener mLoadMoreListener = refreshlayout -> getViewModel().getListData(true);
    OnViewModelCallback onViewModelCallback=new OnViewModelCallback() {
        @Override
        public void onLoadMoreComplete(boolean isMoreData) {
            getBinding().mRefreshLayout.finishLoadmore(isMoreData);
        }

        @Override
        public void onRefreshComplete() {
            // Unlike CourseFragment, no host activity is told that the refresh finished.
            getBinding().mRefreshLayout.finishRefresh();
        }


    };

    AdapterView.OnItemClickListener onItemClickListener = (parent, view, position, id) -> {
        FavorCourse item = getViewModel().adapter.getItem(position);
        if (item != null) {
            // Only type 2 goes to the audio player. Every other value, including 0 when unset,
            // goes to the video player.
            if (item.getCourseType() == 2) {
                AudioMediaPlayerActivity.start(getActivity(), item.getCourseGuid());
            } else {
                VideoMediaPlayerActivity.start(getActivity(), item.getCourseGuid());
            }
        }

    };
}
