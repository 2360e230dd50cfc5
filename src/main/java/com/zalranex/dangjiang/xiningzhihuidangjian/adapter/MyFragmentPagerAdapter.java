/*
 * Supplies a fixed list of fragments to a ViewPager and labels each page from a built-in array of
 * eight tab titles.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private String[] titles = new String[]{"要闻速递", "党教视频", "党史撷萃", "先锋风采", "理论平台", "生活服务", "区县风采", "市直单位"};
    private Context context;
    private List<Fragment> myPage;

    public MyFragmentPagerAdapter(FragmentManager fm, Context context, List<Fragment> myPage) {
        super(fm);
        this.context = context;
        this.myPage = myPage;
    }

    @Override
    public Fragment getItem(int position) {
        return myPage.get(position);
    }

    @Override
    public int getCount() {
        return myPage.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are matched by index. The fragment list must hold at most eight pages in the same
        // order as these titles, or a higher position throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }

}
