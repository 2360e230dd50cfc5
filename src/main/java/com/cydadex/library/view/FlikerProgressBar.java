/*
 * Draws a rounded track, fills it from the left in proportion to the progress, and centres a
 * status label over both; setProgress clamps and stores the value and invalidates, and onDraw
 * reads it.
 */
package com.cydadex.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Download progress bar of the update screen: a filled bar with the percentage written on it.
 */
public class FlikerProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress = 0;

    public FlikerProgressBar(Context context) {
        this(context, null);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param progress 0..100; values outside are clamped.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height as corner radius gives both rects round ends.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.parseColor("#F2C6C2"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Reuses the rect for the filled part: at width 300 and progress 40 it ends at 120, and at
        // 0 it is empty.
        rect.right = getWidth() * progress / 100f;
        paint.setColor(Color.parseColor("#E03325"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(getHeight() * 0.6f);
        paint.setTextAlign(Paint.Align.CENTER);
        String text = progress >= 100 ? "下载完成" : "下载中 " + progress + "%";
        // Subtracting half of descent plus ascent from the middle places the baseline so the
        // glyphs sit centred vertically.
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
