/*
 * Shows one list of meeting courses for the state type given at creation, with pull-to-refresh and
 * load-more. initViews passes the type to the view model and hands it the adapter through a field.
 * The list gestures call getListData, and the callback ends the indicators or shows an empty-list
 * hint. Tapping a row opens the course detail screen.
 */
package com.ixmelio.information.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.cydadex.library.base.BaseFragment;
import com.cydadex.library.configs.EmptyConfig;
import com.cydadex.library.databinding.ActivityRecyclerListBinding;
import com.cydadex.library.interfaces.OnItemClickListener;
import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixmelio.information.R;
import com.ixmelio.information.activity.MeetingCourseDetailTabActivity;
import com.ixmelio.information.adapter.MeetingCourseAdapter;
import com.ixmelio.information.entity.MeetingCourse;
import com.ixmelio.information.viewmodel.MeetingCourseViewModel;

public class MeetingCourseFragment extends BaseFragment<MeetingCourseViewModel, ActivityRecyclerListBinding> {

  //0     未启动
  //1     进行中
  //2     已完成 回顾
  public static final int MEETING_COURSE_NOT_STARTED = 0;
  public static final int MEETING_COURSE_PROGRESS = 1;
  public static final int MEETING_COURSE_STARTED = 2;

  /**
   * The type is stored under "key1" and read in initViews to build the view model.
   */
  public static MeetingCourseFragment getNewFragment(int type) {
    MeetingCourseFragment fragment = new MeetingCourseFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("key1", type);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onInit() {
    getViewModel().init();
  }

  @Override
  public void initViews() {
    // Requires arguments set by getNewFragment, since getArguments() is otherwise null.
    int type = getArguments().getInt("key1");
    setViewModel(new MeetingCourseViewModel(type));
    getBinding().mEmptyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    MeetingCourseAdapter adapter = new MeetingCourseAdapter();
    getBinding().mEmptyRecyclerView.setAdapter(adapter);
    // The view model fills the list through this field, and setListener reads it back to attach
    // the click listener, so initViews must run before setListener.
    getViewModel().adapter = adapter;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_recycler_list;
  }

  @Override
  public void setListener() {
    getBinding().mRefreshLayout.setOnRefreshListener(mRefreshListener);
    getBinding().mRefreshLayout.setOnLoadmoreListener(mLoadMoreListener);
    getViewModel().setOnViewModelCallback(onViewModelCallback);

    getViewModel().adapter.setOnItemClickListener(onItemClickListener);
  }

  OnItemClickListener onItemClickListener = new OnItemClickListener() {
    @Override
    public void onItemClick1(int position, Object entity) {
      // A null entity is ignored; any entity that is not a MeetingCourse makes the cast throw.
      MeetingCourse business = (MeetingCourse) entity;
      if (business != null) {
        // The detail screen receives both the course id and its meeting state.
        MeetingCourseDetailTabActivity.start(getActivity(), business.getId(), business.getMeetingState());
      }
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
      getViewModel().getListData(true);
    }
  };

  OnViewModelCallback onViewModelCallback = new OnViewModelCallback() {
    @Override
    public void onLoadMoreComplete(boolean enableLoadmore) {
      getBinding().mRefreshLayout.finishLoadmore(enableLoadmore);
    }

    @Override
    public void onRefreshComplete() {
      getBinding().mRefreshLayout.finishRefresh();
    }

    @Override
    public void onReminder(EmptyConfig config) {
      // The view model decides which hint to show, and the list displays it in place of rows.
      getBinding().mEmptyRecyclerView.showHint(config);
    }
  };
}
