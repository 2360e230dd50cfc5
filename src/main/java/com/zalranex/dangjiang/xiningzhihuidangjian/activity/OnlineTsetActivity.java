/*
 * Shows the online exam screen as four swipeable fragment pages bound to a top tab strip. onCreate
 * only finds the views and creates an empty fragment list. Each onResume empties that list and
 * calls initUI, which adds four new fragment instances, sets a new MyViewAdapter on the pager and
 * binds the strip.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.gigamole.library.navigationtabstrip.NavigationTabStrip;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.adapter.MyViewAdapter;
import com.zalranex.dangjiang.xiningzhihuidangjian.fragmentweekly.FragmentOnline1;
import com.zalranex.dangjiang.xiningzhihuidangjian.fragmentweekly.FragmentOnline2;
import com.zalranex.dangjiang.xiningzhihuidangjian.fragmentweekly.FragmentOnline3;
import com.zalranex.dangjiang.xiningzhihuidangjian.fragmentweekly.FragmentOnline4;

import java.util.ArrayList;
import java.util.List;

public class OnlineTsetActivity extends BaseActivity {

    private ViewPager mViewPager;
    private NavigationTabStrip mTopNavigationTabStrip;
    private List<Fragment> fragments;
    private MyViewAdapter myViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlinetest);
        setBarTitle("在线考试");
        setLeftClick();
        mViewPager = (ViewPager) findViewById(R.id.vp_wodedingdan);
        mTopNavigationTabStrip = (NavigationTabStrip) findViewById(R.id.nts_top);
        fragments = new ArrayList<>();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first keeps the list at four pages; without it, each return to the screen would
        // add four more.
        fragments.clear();
        initUI();
    }

    private void initUI() {

        fragments.add(new FragmentOnline1());
        fragments.add(new FragmentOnline2());
        fragments.add(new FragmentOnline3());
        fragments.add(new FragmentOnline4());
        FragmentManager fragmentManager = getSupportFragmentManager();
        myViewAdapter = new MyViewAdapter(fragmentManager, fragments);
        mViewPager.setAdapter(myViewAdapter);

        setUI();
    }

    private void setUI() {
        // Binds the strip to the pager with tab 0 selected, so every resume starts again on the
        // first tab.
        mTopNavigationTabStrip.setViewPager(mViewPager, 0);
    }
}
