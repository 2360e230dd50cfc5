/*
 * Shows a centred hint over a wrapped list and hides it while the list's adapter has rows.
 * showHint builds the hint view once, fills it from the config, finds the first AdapterView among
 * the descendants and moves the single observer onto its adapter. Both showHint and the observer
 * end in updateHint, which shows the hint while there is no adapter or the adapter is empty, so
 * call showHint once the list has its adapter.
 */
package com.cydadex.library.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cydadex.library.R;
import com.cydadex.library.configs.EmptyConfig;

/**
 * Wraps a list and shows a hint (image above text) over it while the list's adapter is empty.
 */
public class EmptyLayout extends FrameLayout {

    private TextView hintView = null;
    /**
     * The adapter the observer is registered with, kept so a later showHint can unregister it
     * before observing another one.
     */
    private Adapter observed = null;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateHint();
        }

        @Override
        public void onInvalidated() {
            updateHint();
        }
    };

    public EmptyLayout(Context context) {
        super(context);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the hint; it stays visible until the wrapped list has rows.
     */
    public void showHint(EmptyConfig config) {
        if (hintView == null) {
            hintView = new TextView(getContext());
            hintView.setGravity(Gravity.CENTER);
            hintView.setTextColor(getResources().getColor(R.color.lib_text_999999));
            hintView.setCompoundDrawablePadding(20);
            // Added last, so it is drawn above the list; later calls only change its text and
            // image.
            addView(hintView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        hintView.setText(config.getText());
        // The image goes above the text; a zero resource id leaves no image.
        hintView.setCompoundDrawablesWithIntrinsicBounds(0, config.getImageRes(), 0, 0);
        AdapterView list = findList(this);
        Adapter adapter = list == null ? null : list.getAdapter();
        if (adapter != observed) {
            if (observed != null) {
                observed.unregisterDataSetObserver(observer);
            }
            observed = adapter;
            if (adapter != null) {
                adapter.registerDataSetObserver(observer);
            }
        }
        updateHint();
    }

    private void updateHint() {
        if (hintView != null) {
            // For example, an adapter with 0 rows shows the hint; once notifyDataSetChanged runs
            // with 3 rows, onChanged comes here and hides it.
            hintView.setVisibility(observed == null || observed.isEmpty() ? VISIBLE : GONE);
        }
    }

    /**
     * Searches depth-first in child order and returns the first AdapterView, so any later list in
     * the layout is not observed.
     */
    private static AdapterView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof AdapterView) {
                return (AdapterView) child;
            }
            if (child instanceof ViewGroup) {
                AdapterView found = findList((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
