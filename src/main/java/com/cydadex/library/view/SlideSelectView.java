/*
 * Places one stop per label evenly along a track and draws the track, stops, labels and thumb.
 * thumbX carries the drag: at -1 the thumb sits on currentPosition, during a gesture it follows
 * the finger within the track, and on release it snaps to the nearest stop, returns to -1 and the
 * listener hears of a changed stop.
 */
package com.cydadex.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal slider with labelled stops (e.g. text sizes); the thumb snaps to the nearest stop
 * when released and the chosen stop is reported.
 */
public class SlideSelectView extends View {

    public interface onSelectListener {
        void onSelect(int position);
    }

    private String[] strings = new String[0];
    private int currentPosition = 0;
    /**
     * Thumb x during a drag; -1 means draw it at the current stop.
     */
    private float thumbX = -1;
    private onSelectListener listener = null;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SlideSelectView(Context context) {
        this(context, null);
    }

    public SlideSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(13 * getResources().getDisplayMetrics().scaledDensity);
        paint.setStrokeWidth(3);
    }

    public void setString(String[] strings) {
        this.strings = strings == null ? new String[0] : strings;
        invalidate();
    }

    public void setCurrentPosition(int position) {
        currentPosition = Math.max(0, Math.min(strings.length - 1, position));
        // Drops any drag position so the thumb shows at the new stop.
        thumbX = -1;
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    private float padding() {
        // Half the height kept free at each end leaves room for the end stops' thumb.
        return getHeight() / 2f;
    }

    private float stopX(int i) {
        float w = getWidth() - 2 * padding();
        // Width 400 and height 40 give padding 20 and, for four labels, stops at 20, 140, 260 and
        // 380; a single label sits at the padding.
        return padding() + (strings.length <= 1 ? 0 : w * i / (strings.length - 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (strings.length == 0) {
            return;
        }
        float lineY = getHeight() * 0.7f;
        paint.setColor(Color.parseColor("#CCCCCC"));
        canvas.drawLine(stopX(0), lineY, stopX(strings.length - 1), lineY, paint);
        for (int i = 0; i < strings.length; i++) {
            paint.setColor(i == currentPosition ? Color.parseColor("#E03325") : Color.parseColor("#666666"));
            canvas.drawCircle(stopX(i), lineY, 6, paint);
            canvas.drawText(strings[i], stopX(i), getHeight() * 0.35f, paint);
        }
        paint.setColor(Color.parseColor("#E03325"));
        canvas.drawCircle(thumbX >= 0 ? thumbX : stopX(currentPosition), lineY, getHeight() * 0.15f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (strings.length == 0) {
            // With no labels the touch is not taken, leaving it to other views.
            return false;
        }
        // Clamped to the end stops, so the thumb stays on the track.
        thumbX = Math.max(stopX(0), Math.min(stopX(strings.length - 1), event.getX()));
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Snaps to the nearest stop.
            int nearest = 0;
            for (int i = 1; i < strings.length; i++) {
                // The strict comparison keeps the lower stop on a tie: with the stops above, a
                // release at 200 is 60 from both 140 and 260 and picks stop 1.
                if (Math.abs(stopX(i) - thumbX) < Math.abs(stopX(nearest) - thumbX)) {
                    nearest = i;
                }
            }
            thumbX = -1;
            // Releasing on the selected stop reports nothing.
            if (nearest != currentPosition) {
                currentPosition = nearest;
                if (listener != null) {
                    listener.onSelect(nearest);
                }
            }
        }
        invalidate();
        return true;
    }
}
