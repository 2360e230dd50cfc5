/*
 * Shows the organisation life screen as three swipeable fragment pages under a top tab strip.
 * Everything is built once from onCreate: initUI finds the strip and pager, adds one instance of
 * each fragment in tab order, sets a MyViewAdapter on the pager and binds the strip on the first
 * tab. Nothing is rebuilt on resume, so the pages keep their state while the activity lives.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.gigamole.library.navigationtabstrip.NavigationTabStrip;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.adapter.MyViewAdapter;
import com.zalranex.dangjiang.xiningzhihuidangjian.fragmentorgnizat.OrgniazitFragment1;
import com.zalranex.dangjiang.xiningzhihuidangjian.fragmentorgnizat.OrgniazitFragment2;
import com.zalranex.dangjiang.xiningzhihuidangjian.fragmentorgnizat.OrgniazitallFragment;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class OrgniztionActivity extends BaseActivity {

    private ViewPager mViewPager;
    private NavigationTabStrip mTopNavigationTabStrip;
    private List<Fragment> fragments;
    private MyViewAdapter myViewAdapter;
    private SharePreferenceUtil util;
    private TextView tvright;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orgnition);
        setBarTitle("组织生活");
        setLeftClick();
        initUI();
    }

    private void initUI() {
        mTopNavigationTabStrip = (NavigationTabStrip) findViewById(R.id.wodegold_nts_top);
        mViewPager = (ViewPager) findViewById(R.id.vp_gold);
        fragments = new ArrayList<>();
        // The order of these adds is the page order, so position 0 is OrgniazitallFragment.
        fragments.add(new OrgniazitallFragment());
        fragments.add(new OrgniazitFragment1());
        fragments.add(new OrgniazitFragment2());
        FragmentManager fragmentManager = getSupportFragmentManager();
        myViewAdapter = new MyViewAdapter(fragmentManager, fragments);
        mViewPager.setAdapter(myViewAdapter);
        setUI();
    }

    private void setUI() {
        // Links the strip and pager with tab 0 selected, so tapping a tab and swiping a page stay
        // in step.
        mTopNavigationTabStrip.setViewPager(mViewPager, 0);
    }
}
