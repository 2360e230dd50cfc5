/*
 * Lists meeting rooms with pull-to-refresh. initViews creates a MeetingRoomViewModel and a
 * MeetingRoomAdapter, sets the adapter on the list, and also stores it in the view model's public
 * field, so item clicks read rows back through the view model. onInit and each swipe call init on
 * the view model, and its onRefreshComplete callback stops the spinner. The history link and taps
 * on list items record a "meeting_room" count event with JAnalytics, and the scan icon forwards to
 * MainActivity.scan.
 */
package com.ixmelio.information.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.cydadex.library.base.BaseFragment;
import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.ixmelio.information.R;
import com.ixmelio.information.activity.MainActivity;
import com.ixmelio.information.adapter.MeetingRoomAdapter;
import com.ixmelio.information.databinding.FragmentMeetingRoomListBinding;
import com.ixmelio.information.entity.MeetingList;
import com.ixmelio.information.viewmodel.MeetingRoomViewModel;

public class MeetingRoomFragment extends BaseFragment<MeetingRoomViewModel, FragmentMeetingRoomListBinding> {

    public static MeetingRoomFragment getNewFragment(){
        MeetingRoomFragment fragment = new MeetingRoomFragment();
        return fragment;
    }

    private View.OnClickListener mBtnlickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.linearHistoryMeeting:
                    CountEvent event = new CountEvent("meeting_room");
                    JAnalyticsInterface.onEvent(getActivity().getApplication(), event);
                    break;
            }
        }
    };

    /**
     * Looks up the tapped row through the adapter held by the view model. An event is counted only
     * when the item at that position is non-null.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            MeetingList bean = (MeetingList)getViewModel().mMeetingRoomAdapter.getItem(position);
            if(bean != null){
                CountEvent event = new CountEvent("meeting_room");
                JAnalyticsInterface.onEvent(getActivity().getApplication(), event);
            }
        }
    };

    /**
     * scan is called only when there is a host activity, which is cast to MainActivity.
     */
    private View.OnClickListener mBtnClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(view.getId() == R.id.imageScan){
                MainActivity activity = (MainActivity)getActivity();
                if(activity != null){
                    activity.scan();
                }
            }
        }
    };

    OnViewModelCallback onViewModelCallback = new OnViewModelCallback() {
        @Override
        public void onRefreshComplete() {
            getBinding().mSwipeRefreshLayout.setRefreshing(false);
        }
    };

    /**
     * A swipe reloads through the same init as the first load, and the spinner keeps turning until
     * onRefreshComplete arrives.
     */
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getViewModel().init();
        }
    };


    @Override
    public void onInit() {
        getViewModel().init();
    }

    @Override
    public void initViews() {
        setViewModel(new MeetingRoomViewModel());
        MeetingRoomAdapter adapter = new MeetingRoomAdapter();
        getBinding().mListView.setAdapter(adapter);
        getViewModel().mMeetingRoomAdapter = adapter;
        // The colours the refresh spinner cycles through while loading.
        getBinding().mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light);
    }

    @Override
    public void setListener() {

        getBinding().linearHistoryMeeting.setOnClickListener(mBtnlickListener);
        getBinding().mListView.setOnItemClickListener(onItemClickListener);
        getBinding().imageScan.setOnClickListener(mBtnClickListner);
        getBinding().mSwipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        getViewModel().setOnViewModelCallback(onViewModelCallback);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_meeting_room_list;
    }

}
