/*
 * Hosts four network sub-fragments as pages of a ViewPager and binds a top tab strip to that
 * pager. onCreateView inflates the layout and calls initUI, which builds the page list and
 * adapter, then setUI, which attaches the strip.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.fragmentchild;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gigamole.library.navigationtabstrip.NavigationTabStrip;
import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.adapter.MyViewAdapter;
import com.zalranex.dangjiang.xiningzhihuidangjian.framentnetwork.Fragmentnetwork1;
import com.zalranex.dangjiang.xiningzhihuidangjian.framentnetwork.Fragmentnetwork2;
import com.zalranex.dangjiang.xiningzhihuidangjian.framentnetwork.Fragmentnetwork3;
import com.zalranex.dangjiang.xiningzhihuidangjian.framentnetwork.Fragmentnetwork4;

import java.util.ArrayList;
import java.util.List;

public class NetworkpartyFragent extends Fragment {

    private ViewPager mViewPager;
    private NavigationTabStrip mTopNavigationTabStrip;
    /**
     * The order in this list sets the tab order, with Fragmentnetwork1 at index 0.
     */
    private List<Fragment> fragments;
    private MyViewAdapter myViewAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_network, null);
        initUI(view);
        return view;
    }


    private void initUI(View v) {
        mViewPager = (ViewPager) v.findViewById(R.id.vp_wodedingdan);
        mTopNavigationTabStrip = (NavigationTabStrip) v.findViewById(R.id.nts_top);

        fragments = new ArrayList<Fragment>();
        Fragmentnetwork1 fragment1 = new Fragmentnetwork1();
        fragments.add(fragment1);
        Fragmentnetwork2 fragment2 = new Fragmentnetwork2();
        fragments.add(fragment2);
        Fragmentnetwork3 fragment3 = new Fragmentnetwork3();
        fragments.add(fragment3);
        Fragmentnetwork4 fragment4 = new Fragmentnetwork4();
        fragments.add(fragment4);

        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        myViewAdapter = new MyViewAdapter(fragmentManager, fragments);
        mViewPager.setAdapter(myViewAdapter);
        setUI();
    }

    private void setUI(){
        // Binds the strip to the pager with tab 0 selected; this runs after setAdapter so the
        // strip sees the pages.
        mTopNavigationTabStrip.setViewPager(mViewPager,0);
    }
}
