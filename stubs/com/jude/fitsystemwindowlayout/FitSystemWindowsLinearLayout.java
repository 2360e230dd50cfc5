// Stand-in for FitSystemWindowsLayout (com.jude.fitsystemwindowlayout.FitSystemWindowsLinearLayout): a
// LinearLayout that keeps its content below the status bar and paints the area behind the bar in one colour.
package com.jude.fitsystemwindowlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.LinearLayout;

public class FitSystemWindowsLinearLayout extends LinearLayout {

    private final Paint mPaint = new Paint();
    private int mStatusBarHeight;
    private int mBasePaddingTop;

    public FitSystemWindowsLinearLayout(Context context) {
        this(context, null);
    }

    public FitSystemWindowsLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitSystemWindowsLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBasePaddingTop = getPaddingTop();
        mPaint.setColor(0);
        setWillNotDraw(false);
    }

    public void setStatusBarColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        mStatusBarHeight = insets.getSystemWindowInsetTop();
        setPadding(getPaddingLeft(), mBasePaddingTop + mStatusBarHeight, getPaddingRight(), getPaddingBottom());
        return insets;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mStatusBarHeight > 0) {
            canvas.drawRect(0, 0, getWidth(), mStatusBarHeight, mPaint);
        }
    }
}
