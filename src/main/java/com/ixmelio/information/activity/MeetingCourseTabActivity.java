/*
 * Lists meetings in three tabs, each a MeetingCourseFragment created with index 0, 1 or 2 and
 * paired by position with a title from the meeting_course_tab array inside a ViewPager.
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
import com.ixmelio.information.fragments.MeetingCourseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @描述：“支部三会一课”
 */

public class MeetingCourseTabActivity extends MTitleBaseActivity<ViewModel,
        ActivityMeetingCourseTabBinding> {

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, MeetingCourseTabActivity.class);
        activity.startActivity(intent);
    }


    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initViews() {
        setToolBarTitle("三会一课");
        setViewModel(new ViewModel<>());
        initFragments();
    }

    @Override
    protected void setListener() {

    }

    private void initFragments() {
        // The index passed to getNewFragment selects that tab's list, and the add order must match
        // the title array.
        Fragment complete = MeetingCourseFragment.getNewFragment(0);
        Fragment notHeld = MeetingCourseFragment.getNewFragment(1);
        Fragment hasOpened = MeetingCourseFragment.getNewFragment(2);
        fragments.add(complete);
        fragments.add(notHeld);
        fragments.add(hasOpened);
        List<String> titleList = Arrays.asList(getResources().getStringArray(R.array.meeting_course_tab));
        TabPagerAdapter adapter =
                new TabPagerAdapter(getSupportFragmentManager(), fragments, titleList);

        getBinding().viewPager.setAdapter(adapter);
        getBinding().mTabLayout.setupWithViewPager(getBinding().viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meeting_course_tab;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is emptied and set to null on destroy, so any later use would see null.
        fragments.clear();
        fragments = null;
    }
}
