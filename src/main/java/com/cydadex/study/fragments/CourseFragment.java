/*
 * Shows one course category as a pull-to-refresh list and opens a player for the tapped course.
 * getNewFragment stores a CourseTabActivity.CourseType in the arguments. initViews reads it back,
 * builds both the CourseViewModel and the CourseListAdapter with it, and hands the adapter to the
 * view model to fill. Refresh and load-more gestures call getListData with false and true. The
 * view model reports completion through the callback, which stops the indicators and notifies a
 * hosting CourseTabActivity. setFilterParams forwards filters to the view model, so it needs
 * initViews to have run first.
 */
package com.cydadex.study.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cydadex.library.base.BaseFragment;
import com.cydadex.library.databinding.ActivityListBinding;
import com.cydadex.study.R;
import com.cydadex.study.activity.AudioMediaPlayerActivity;
import com.cydadex.study.activity.CourseTabActivity;
import com.cydadex.study.activity.VideoMediaPlayerActivity;
import com.cydadex.study.adapter.CourseListAdapter;
import com.cydadex.study.entity.CourseItem;
import com.cydadex.study.viewmodel.CourseViewModel;
import com.cydadex.study.viewmodel.callbacks.CourseViewModelCallBacks;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Map;

public class CourseFragment extends BaseFragment<CourseViewModel, ActivityListBinding> {
    /**
     * The type goes in as a Serializable under "key1", the same key initViews reads, so the two
     * must change together.
     */
    public static  CourseFragment getNewFragment(CourseTabActivity.CourseType type){
        CourseFragment fragment=new CourseFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("key1",type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onInit() {
        // Assumes initViews has already installed the view model, since this method calls straight
        // into it.
        getViewModel().init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void initViews() {
        // The arguments exist only when the fragment was given them, as getNewFragment does.
        // Without "key1", the cast yields null, and that null reaches both the view model and the
        // adapter.
        CourseTabActivity.CourseType  type= (CourseTabActivity.CourseType) getArguments().getSerializable("key1");
        setViewModel(new CourseViewModel(type));
        CourseListAdapter adapter=new CourseListAdapter(type);
        getBinding().mListView.setAdapter(adapter);
        // The view model pushes loaded rows into this adapter, and the click listener reads rows
        // back from it by position.
        getViewModel().mCourseListAdapter=adapter;
    }

    @Override
    public void setListener() {
        getBinding().mRefreshLayout.setOnRefreshListener(mRefreshListener);
        getBinding().mRefreshLayout.setOnLoadmoreListener(mLoadMoreListener);
        getBinding().mListView.setOnItemClickListener(onItemClickListener);
        getViewModel().setOnViewModelCallback(onViewModelCallback);
    }

    private AdapterView.OnItemClickListener onItemClickListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CourseItem item = getViewModel().mCourseListAdapter.getItem(position);
            if (item != null) {
                // Type 1 opens the video player. Any other value, including 0, opens the audio
                // player. Either way the course guid is passed as the id.
                if (item.getCourseType() == 1) {
                    VideoMediaPlayerActivity.start(getActivity(), item.getCourseGuid());
                } else {
                    AudioMediaPlayerActivity.start(getActivity(), item.getCourseGuid());
                }
            }

        }
    };

    CourseViewModelCallBacks onViewModelCallback=new CourseViewModelCallBacks() {
        @Override
        public void onLoadMoreComplete(boolean isMoreData) {
            getBinding().mRefreshLayout.finishLoadmore(isMoreData);
        }

        @Override
        public void onRefreshComplete() {
            getBinding().mRefreshLayout.finishRefresh();
            // Besides limiting the call to a CourseTabActivity host, the instanceof test is false
            // when getActivity() returns null, so a detached fragment skips it.
            if (getActivity() instanceof CourseTabActivity) {
                ((CourseTabActivity) getActivity()).refreshComplete();
            }
        }


    };

    /**
     * The refresh and load-more paths differ only in the boolean passed to getListData: false on
     * pull-down, true on pull-up.
     */
    OnRefreshListener mRefreshListener = refreshlayout -> getViewModel().getListData(false);
    com.scwang.smartrefresh.layout.listener.OnLoadmoreListener mLoadMoreListener = refreshlayout -> getViewModel().getListData(true);

    public void setFilterParams(Map<String, String> params) {
        // Only forwards the map; any reload that follows is up to the view model.
        getViewModel().setFilterParams(params);
    }
}
