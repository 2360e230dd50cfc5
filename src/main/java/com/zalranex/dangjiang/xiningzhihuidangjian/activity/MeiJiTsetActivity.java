/*
 * Shows three quiz pages in a pager and keeps a row of three labels, each with an underline view,
 * in step with the page on screen. onCreate builds the pager and its fragments in initUI, then
 * wires the labels in initTextView. Tapping a label moves the pager, and the page-change listener
 * then recolours the labels and shows only the matching underline. The labels and underlines are
 * fields shared between initTextView and the listener, so the listener needs initTextView to have
 * run before any page change.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.adapter.MyViewAdapter;
import com.zalranex.dangjiang.xiningzhihuidangjian.fragmentweekly.Fragmentmeiji1;
import com.zalranex.dangjiang.xiningzhihuidangjian.fragmentweekly.Fragmentmeiji2;
import com.zalranex.dangjiang.xiningzhihuidangjian.fragmentweekly.Fragmentmeiji3;

import java.util.ArrayList;
import java.util.List;

public class MeiJiTsetActivity extends BaseActivity {


    private ViewPager mViewPager;
    private List<Fragment> fragments;
    private MyViewAdapter myViewAdapter;
    private TextView t1, t2, t3;
    private View view1, view2, view3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weeklytest);
        setBarTitle("每季一测");
        setLeftClick();
        mViewPager = (ViewPager) findViewById(R.id.vp_wodedingdan);
        fragments = new ArrayList<Fragment>();
        initUI();
        initTextView();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initTextView() {
        t1 = (TextView) findViewById(R.id.tvSubject1);
        t2 = (TextView) findViewById(R.id.tvSubject2);
        t3 = (TextView) findViewById(R.id.tvSubject3);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        // set OnClickListener for textviews
        t1.setOnClickListener(new MyOnClickListener(0));
        t2.setOnClickListener(new MyOnClickListener(1));
        t3.setOnClickListener(new MyOnClickListener(2));

    }

    private void initUI() {
        // The order of these adds sets the page positions that the label listeners and the switch
        // in onPageSelected rely on.
        fragments.add(new Fragmentmeiji1());
        fragments.add(new Fragmentmeiji2());
        fragments.add(new Fragmentmeiji3());

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        myViewAdapter = new MyViewAdapter(fragmentManager, fragments);
        mViewPager.setAdapter(myViewAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The chosen label turns red and the other two black, and only its underline stays
                // visible; GONE also takes the other underlines out of layout. For example,
                // tapping the second label calls setCurrentItem(1), which arrives here with
                // position 1.
                switch (position) {
                    case 0:
                        t1.setTextColor(Color.parseColor("#de3031"));
                        t2.setTextColor(getResources().getColor(R.color.black));
                        t3.setTextColor(getResources().getColor(R.color.black));
                        view1.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                        break;
                    case 1:
                        t2.setTextColor(Color.parseColor("#de3031"));
                        t1.setTextColor(getResources().getColor(R.color.black));
                        t3.setTextColor(getResources().getColor(R.color.black));
                        view1.setVisibility(View.GONE);
                        view2.setVisibility(View.VISIBLE);
                        view3.setVisibility(View.GONE);
                        break;
                    case 2:
                        t3.setTextColor(Color.parseColor("#de3031"));
                        t1.setTextColor(getResources().getColor(R.color.black));
                        t2.setTextColor(getResources().getColor(R.color.black));
                        view1.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                        view3.setVisibility(View.VISIBLE);
                        break;

                    // Positions outside 0 to 2 leave the labels unchanged; with three fragments
                    // the pager yields no other positions.
                    default:
                        break;
                }

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

    }

    /**
     * On click it asks the pager for its stored page. The highlight change then comes from
     * onPageSelected, not from this listener.
     */
    public class MyOnClickListener implements View.OnClickListener {
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            mViewPager.setCurrentItem(index);
        }

    }

}
