/*
 * Serves a fixed list of views as ViewPager pages, with an optional parallel list of titles.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/** Pages of a ViewPager, one view each, with optional titles. */
public class MyNormalPagerAdapter extends PagerAdapter {

    private final ArrayList<View> views;
    private final ArrayList<String> titles;

    public MyNormalPagerAdapter(ArrayList<View> views, ArrayList<String> titles) {
        this.views = views;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        // The view itself is the page key, which is why isViewFromObject compares identity. A view
        // must have no parent when it is added here.
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null title list, or one shorter than the pages, gives a null title for the pages
        // without one; for example, 3 pages and 2 titles leaves page 2 untitled.
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
