package com.cydadex.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.cydadex.library.R;
import com.cydadex.library.configs.EmptyConfig;

/**
 * RecyclerView that draws a hint (image above text) in its centre while its adapter has no items.
 */
public class EmptyRecyclerView extends RecyclerView {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private EmptyConfig config = null;

    public EmptyRecyclerView(Context context) {
        this(context, null);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(getResources().getColor(R.color.lib_text_999999));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        // Without this a RecyclerView with no children skips onDraw.
        setWillNotDraw(false);
    }

    public void showHint(EmptyConfig config) {
        this.config = config;
        invalidate();
    }

    /**
     * True while the hint is drawn: a hint was set and the adapter is missing or empty.
     */
    private boolean isShowingHint() {
        return config != null && (getAdapter() == null || getAdapter().getItemCount() == 0);
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        if (!isShowingHint()) {
            return;
        }
        float y = getHeight() / 2f;
        if (config.getImageRes() != 0) {
            Drawable image = getResources().getDrawable(config.getImageRes());
            int w = image.getIntrinsicWidth(), h = image.getIntrinsicHeight();
            int left = (getWidth() - w) / 2, top = (int) y - h;
            image.setBounds(left, top, left + w, top + h);
            image.draw(c);
            y += textPaint.getTextSize() * 1.5f;
        }
        if (config.getText() != null) {
            c.drawText(config.getText(), getWidth() / 2f, y, textPaint);
        }
    }
}
