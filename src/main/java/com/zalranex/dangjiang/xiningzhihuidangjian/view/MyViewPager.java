/*
 * Gates ViewPager's touch handling behind one flag: while mScanScroll is true both touch hooks
 * defer to ViewPager, and while it is false both report the event unhandled, so child views still
 * get their touches and no drag ever begins. setCurrentItem is not touched by these overrides and
 * keeps working.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** A ViewPager whose swiping can be switched off with setScanScroll(false). */
public class MyViewPager extends ViewPager {

    private boolean mScanScroll = true;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scanScroll) {
        mScanScroll = scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mScanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mScanScroll && super.onTouchEvent(ev);
    }
}
