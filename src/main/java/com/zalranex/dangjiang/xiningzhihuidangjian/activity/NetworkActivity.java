/*
 * Hosts two fragment pages in a pager that is switched by two buttons acting as tabs. onCreate
 * only sets the layout, title and back action. Each onResume looks up the views again, builds a
 * new fragment list and adapter, and resets the buttons and pager to the first tab, so returning
 * to this screen always shows the first page. onClick swaps the highlight colours between the
 * buttons and moves the pager to the matching index.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;

import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.adapter.MyViewAdapter;
import com.zalranex.dangjiang.xiningzhihuidangjian.fragmentchild.NetworkpartyFragent;
import com.zalranex.dangjiang.xiningzhihuidangjian.framentnetwork.FragmentnetworkHot;
import com.zalranex.dangjiang.xiningzhihuidangjian.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/***
 * 网络党校
 */
public class NetworkActivity extends BaseActivity implements View.OnClickListener {
    private Button button, button2;
    private NoScrollViewPager mViewPager;
    private List<Fragment> fragments;
    private MyViewAdapter myViewAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_networkall);
        setBarTitle("网络党校");
        setLeftClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, the adapter is replaced each time the screen returns
        // to the front. The fields it sets are not assigned in onCreate, so nothing may use them
        // before the first onResume.
        initUI();
        button.setBackgroundResource(R.color.title_bg);
        button.setTextColor(getResources().getColor(R.color.white));
        button2.setBackgroundResource(R.color.white);
        button2.setTextColor(getResources().getColor(R.color.text_line));
        mViewPager.setCurrentItem(0);
    }

    private void initUI() {
        mViewPager = (NoScrollViewPager) findViewById(R.id.vp_wodedingdan);
        button = (Button) findViewById(R.id.btn_class);
        button2 = (Button) findViewById(R.id.btn_hot);
        button.setOnClickListener(this);
        button2.setOnClickListener(this);
        fragments = new ArrayList<Fragment>();
        // Index 0 is the page shown for btn_class and index 1 the page for btn_hot; onClick and
        // onResume use these positions.
        fragments.add(new NetworkpartyFragent());
        fragments.add(new FragmentnetworkHot());
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        myViewAdapter = new MyViewAdapter(fragmentManager, fragments);
        mViewPager.setAdapter(myViewAdapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_class:
                // The selected button gets the title_bg background with white text, and the other
                // gets a white background with text_line text. These are the same four calls
                // onResume makes for the first tab.
                button.setBackgroundResource(R.color.title_bg);
                button.setTextColor(getResources().getColor(R.color.white));
                button2.setBackgroundResource(R.color.white);
                button2.setTextColor(getResources().getColor(R.color.text_line));
                mViewPager.setCurrentItem(0);
                break;
            case R.id.btn_hot:
                button.setBackgroundResource(R.color.white);
                button.setTextColor(getResources().getColor(R.color.text_line));
                button2.setBackgroundResource(R.color.title_bg);
                button2.setTextColor(getResources().getColor(R.color.white));
                mViewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }
}
