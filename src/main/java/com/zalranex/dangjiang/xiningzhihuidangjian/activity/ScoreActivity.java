/*
 * Shows scores in two pages behind a tab strip: a personal page first and a unit page second.
 * intiview sets up the right-hand title view, which opens the scoring rules, and then calls
 * initUI. initUI builds the fragment list, wraps it in MyViewAdapter and sets it on the pager
 * before setUI binds the tab strip. As a result, the strip attaches to a pager that already has
 * its pages.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.gigamole.library.navigationtabstrip.NavigationTabStrip;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.adapter.MyViewAdapter;
import com.zalranex.dangjiang.xiningzhihuidangjian.fragmentscore.CompanyscoreFragment;
import com.zalranex.dangjiang.xiningzhihuidangjian.fragmentscore.PersenscoreFragment;
import com.zalranex.dangjiang.xiningzhihuidangjian.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class ScoreActivity extends BaseActivity{
    private TextView tvright;
    private NavigationTabStrip mTopNavigationTabStrip;
    private ViewPager mViewPager;
    private List<Fragment> fragments;
    private MyViewAdapter myViewAdapter;
    private SharePreferenceUtil util;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);
        setBarTitle("积分");
        setLeftClick();
        intiview();
    }

    private void intiview() {
       // util is created here but not read anywhere in this class.
       util=new SharePreferenceUtil(this);
        tvright=(TextView)findViewById(R.id.tvRight);
        tvright.setBackgroundResource(R.mipmap.wh);
        tvright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ScoreActivity.this,ScoreruleActivity.class);
                startActivity(intent);
            }
        });
        initUI();
    }
    private void initUI() {
        mTopNavigationTabStrip = (NavigationTabStrip) findViewById(R.id.wodegold_nts_top);
        mViewPager = (ViewPager) findViewById(R.id.vp_gold);
        fragments = new ArrayList<Fragment>();
        // List order sets tab order: index 0 is PersenscoreFragment and index 1 is
        // CompanyscoreFragment.
        fragments.add(new PersenscoreFragment());
        fragments.add(new CompanyscoreFragment());
        FragmentManager fragmentManager = getSupportFragmentManager();
        myViewAdapter = new MyViewAdapter(fragmentManager, fragments);
        mViewPager.setAdapter(myViewAdapter);
        setUI();
    }

    /**
     * Binds the tab strip to the pager with tab 0, the personal score page, selected at start.
     */
    private void setUI() {
        //我的积分
        mTopNavigationTabStrip.setViewPager(mViewPager, 0);
    }
}
