/*
 * A view group that consumes every touch event and never positions its children, so nothing inside
 * it can be scrolled or clicked.
 */
package com.ixmelio.information.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

public class NoScrollAndClick extends ViewGroup {

    public NoScrollAndClick(Context context) {
        super(context);
    }

    /**
     * Constructor used when the view is inflated from XML.
     */
    public NoScrollAndClick(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public NoScrollAndClick(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Children are never given positions or sizes here.
     */
    @Override
    protected void onLayout(boolean b, int i, int i1, int i2, int i3) {

    }

    /**
     * Returning true without calling super keeps each event from the children and from this
     * group's own touch handling.
     */
    @Override

    public boolean dispatchTouchEvent(MotionEvent ev) {

        // 消费所有触摸事件，不向子View分发，屏蔽滑动和点击

        return true;

    }

}
