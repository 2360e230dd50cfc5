// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): the header shown above the content.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {
    View getView();

    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);

    /** Called when the refresh ends; returns how long (ms) the finished state should show. */
    int onFinish(RefreshLayout layout, boolean success);
}
