/*
 * On each layout pass of the window, measures how much of the root view lies below the visible
 * frame and counts more than a quarter as an open keyboard. Only a change of that open or closed
 * state is sent to the listener, so repeated layouts with the keyboard open do not repeat the
 * callback.
 */
package com.cydadex.library.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * Layout that watches the visible window height and reports when the soft keyboard opens (with
 * its height) or closes.
 */
public class SoftKeyboardSizeWatchLayout extends RelativeLayout {

    public interface OnResizeListener {
        void OnSoftPop(int keyboardHeight);

        void OnSoftClose();
    }

    private OnResizeListener mListener = null;
    /**
     * Last state seen; starting false means a keyboard closed at start is not reported.
     */
    private boolean isSoftOpen = false;
    private final Rect visible = new Rect();

    public SoftKeyboardSizeWatchLayout(Context context) {
        this(context, null);
    }

    public SoftKeyboardSizeWatchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getWindowVisibleDisplayFrame(visible);
                int screenHeight = getRootView().getHeight();
                // For example, a root 1920 high with the visible frame ending at 1100 gives 820,
                // over 480, so OnSoftPop(820) is sent; a root not yet measured, height 0, counts
                // as closed.
                int keyboardHeight = screenHeight - visible.bottom;
                // More than a quarter of the screen hidden counts as an open keyboard.
                boolean open = screenHeight > 0 && keyboardHeight > screenHeight / 4;
                if (open != isSoftOpen) {
                    isSoftOpen = open;
                    if (mListener != null) {
                        if (open) {
                            mListener.OnSoftPop(keyboardHeight);
                        } else {
                            mListener.OnSoftClose();
                        }
                    }
                }
            }
        });
    }

    public void setOnResizeListener(OnResizeListener listener) {
        mListener = listener;
    }
}
