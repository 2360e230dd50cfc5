// Stand-in for MultiLayout (com.ixiaow.multilayout): a tab bar laid out in rows of TAB_LINE_NUM tabs,
// linked to a ViewPager; collapsed it shows only the first row.
package com.ixiaow.multilayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MultiLayout extends LinearLayout {
    private static final int TAB_LINE_NUM = 4;

    public interface OnTabSelectListener {
        void select(TextView tv, int prePosition, int position);
    }

    private final List<TextView> tabs = new ArrayList<>();
    private OnTabSelectListener onTabSelectListener;
    private ViewPager viewPager;
    private boolean showAll = false;
    private int selected = -1;

    public MultiLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public int tabLineNum() {
        return TAB_LINE_NUM;
    }

    public void showAll(boolean showAll) {
        this.showAll = showAll;
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(showAll ? VISIBLE : GONE);
        }
    }

    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    public void initTabNames(List<String> names) {
        removeAllViews();
        tabs.clear();
        selected = -1;
        LinearLayout row = null;
        for (int i = 0; i < names.size(); i++) {
            if (i % TAB_LINE_NUM == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(names.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> {
                if (viewPager != null) viewPager.setCurrentItem(position);
                select(position);
            });
            row.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tabs.add(tab);
        }
        showAll(showAll);
        select(viewPager != null ? viewPager.getCurrentItem() : 0);
    }

    private void select(int position) {
        if (position == selected || position < 0 || position >= tabs.size()) return;
        int pre = selected;
        selected = position;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(i == position ? Color.RED : Color.DKGRAY);
        }
        if (onTabSelectListener != null) onTabSelectListener.select(tabs.get(position), pre, position);
    }
}
