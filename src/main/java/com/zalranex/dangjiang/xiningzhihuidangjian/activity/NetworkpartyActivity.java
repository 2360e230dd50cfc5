/*
 * Hosts the online party-school section as four fragment tabs. initUI creates the fragments in a
 * fixed order and gives the list to MyViewAdapter on a ViewPager. setUI then links the
 * NavigationTabStrip to that pager, so each tab position matches the same list position.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.gigamole.library.navigationtabstrip.NavigationTabStrip;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.adapter.MyViewAdapter;
import com.zalranex.dangjiang.xiningzhihuidangjian.framentnetwork.Fragmentnetwork1;
import com.zalranex.dangjiang.xiningzhihuidangjian.framentnetwork.Fragmentnetwork2;
import com.zalranex.dangjiang.xiningzhihuidangjian.framentnetwork.Fragmentnetwork3;
import com.zalranex.dangjiang.xiningzhihuidangjian.framentnetwork.Fragmentnetwork4;

import java.util.ArrayList;
import java.util.List;

/*
* 网络党校
* */
public class NetworkpartyActivity extends BaseActivity {
    private NavigationTabStrip mTopNavigationTabStrip;
    private MyViewAdapter myViewAdapter;
    private ViewPager mViewPager;
    private List<Fragment> fragments;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network);
        setBarTitle("网络党校");
        setLeftClick();
        initUI();
    }

    private void initUI(){
        mViewPager=(ViewPager)findViewById(R.id.vp_wodedingdan);
        mTopNavigationTabStrip=(NavigationTabStrip)findViewById(R.id.nts_top);
        //装Fragment的容器
        fragments=new ArrayList<>();
        fragments.add(new Fragmentnetwork1());
        fragments.add(new Fragmentnetwork2());
        fragments.add(new Fragmentnetwork3());
        fragments.add(new Fragmentnetwork4());
        FragmentManager fragmentManager=getSupportFragmentManager();
        myViewAdapter=new MyViewAdapter(fragmentManager, fragments);
        mViewPager.setAdapter(myViewAdapter);
        setUI();
    }

    private void setUI(){
        // Must run after the pager has its adapter; index 0 selects the first fragment.
        mTopNavigationTabStrip.setViewPager(mViewPager, 0);
    }

}
