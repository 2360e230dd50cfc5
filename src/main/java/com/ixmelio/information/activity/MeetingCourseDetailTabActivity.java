/*
 * Hosts two tabs for one meeting: a detail fragment and a live-chat fragment, both built from the
 * meeting id (int extra "key1") and state (extra "key2") read in initViews. Back presses go to the
 * chat fragment first, and the activity closes only when that fragment does not consume them.
 */
package com.ixmelio.information.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.cydadex.library.adapter.TabPagerAdapter;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.viewmodel.ViewModel;
import com.ixmelio.information.R;
import com.ixmelio.information.databinding.ActivityMeetingCourseTabBinding;
import com.ixmelio.information.fragments.MeetingDetailFragment;
import com.ixmelio.information.fragments.MeetingLiveChatFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @描述： 会议课程内里TabActivity
 */

public class MeetingCourseDetailTabActivity extends MTitleBaseActivity<ViewModel, ActivityMeetingCourseTabBinding> {

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Stays 0 when the intent has no "key1".
     */
    private int id = 0;
    private String mMeetingState;

    public static void start(Activity activity, int key1, String key2) {
        Intent intent = new Intent();
        intent.putExtra("key1", key1);
        intent.putExtra("key2", key2);
        intent.setClass(activity, MeetingCourseDetailTabActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initViews() {
        id = getIntent().getIntExtra("key1", 0);
        mMeetingState = getIntent().getStringExtra("key2");
        setToolBarTitle("会议详情");
        setViewModel(new ViewModel<>());
        initFragments();
    }

    private void initFragments() {
        // The detail fragment takes the id as a string, while the chat fragment takes the int id
        // and the meeting state.
        Fragment detailFragment = MeetingDetailFragment.getNewFragment(id + "");
        Fragment logFragment = MeetingLiveChatFragment.getNewFragment(id,mMeetingState);
        fragments.add(detailFragment);
        fragments.add(logFragment);
        // Titles are paired with fragments by position, so the array order must match the order in
        // which the fragments are added.
        List<String> titleList = Arrays.asList(getResources().getStringArray(R.array.meeting_course_detail_tab));
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titleList);
        getBinding().viewPager.setAdapter(adapter);
        getBinding().mTabLayout.setupWithViewPager(getBinding().viewPager);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onBackPressed() {
        // Index 1 is the chat fragment added second in initFragments; a true result from
        // backPressed means it handled the press.
        MeetingLiveChatFragment mMeetingLiveChatFragment = (MeetingLiveChatFragment) fragments.get(1);
        if(!mMeetingLiveChatFragment.backPressed()){
            super.onBackPressed();
        }else{
            //do nothing
            System.out.println("");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meeting_course_tab;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is emptied and released after super.onDestroy, so it must not be used after
        // this point.
        fragments.clear();
        fragments = null;
    }
}
