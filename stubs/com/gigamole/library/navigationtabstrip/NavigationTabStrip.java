// Stand-in for NavigationTabStrip (com.gigamole.library.navigationtabstrip): a row of titles (attribute
// nts_titles, a string array) with the selected one underlined; a tap selects a tab and, when bound,
// turns the ViewPager; paging the ViewPager selects the tab.
package com.gigamole.library.navigationtabstrip;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class NavigationTabStrip extends View implements ViewPager.OnPageChangeListener {

    public interface OnTabStripSelectedIndexListener {
        void onStartTabSelected(String title, int index);

        void onEndTabSelected(String title, int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] titles = new String[0];
    private int index;
    private ViewPager viewPager;
    private OnTabStripSelectedIndexListener listener;

    public NavigationTabStrip(Context context) {
        this(context, null);
    }

    public NavigationTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        int attr = context.getResources().getIdentifier("nts_titles", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            int id = a.getResourceId(0, 0);
            a.recycle();
            if (id != 0) titles = context.getResources().getStringArray(id);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setViewPager(ViewPager viewPager, int index) {
        if (this.viewPager != null) this.viewPager.removeOnPageChangeListener(this);
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        setTabIndex(index, true);
    }

    public int getTabIndex() {
        return index;
    }

    public void setTabIndex(int tabIndex) {
        setTabIndex(tabIndex, false);
    }

    /** Selects a tab; the listener hears of it unless it is the selected one (force: always). */
    public void setTabIndex(int tabIndex, boolean force) {
        if (titles.length > 0) tabIndex = Math.max(0, Math.min(titles.length - 1, tabIndex));
        if (tabIndex == index && !force) return;
        index = tabIndex;
        String title = index < titles.length ? titles[index] : "";
        // Both listener calls run at once here; NavigationTabStrip calls onStartTabSelected when
        // its indicator animation starts and onEndTabSelected when the animation ends.
        if (listener != null) listener.onStartTabSelected(title, index);
        if (viewPager != null && viewPager.getCurrentItem() != index) viewPager.setCurrentItem(index, true);
        if (listener != null) listener.onEndTabSelected(title, index);
        invalidate();
    }

    public void setOnTabStripSelectedIndexListener(OnTabStripSelectedIndexListener listener) {
        this.listener = listener;
    }

    /**
     * Empty, so the underline jumps when the page changes instead of following the swipe as it
     * does in the library.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setTabIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && titles.length > 0 && getWidth() > 0) {
            setTabIndex((int) (event.getX() * titles.length / getWidth()));
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles.length == 0) return;
        float w = (float) getWidth() / titles.length;
        for (int i = 0; i < titles.length; i++) {
            // Colours are fixed in this stub; the library reads the active and inactive colours
            // from its attributes.
            paint.setColor(i == index ? Color.RED : Color.DKGRAY);
            canvas.drawText(titles[i], w * i + w / 2, getHeight() / 2f + paint.getTextSize() / 3, paint);
        }
        paint.setColor(Color.RED);
        canvas.drawRect(w * index, getHeight() - 4, w * (index + 1), getHeight(), paint);
    }
}
