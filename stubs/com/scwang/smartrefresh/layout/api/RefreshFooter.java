// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): the footer shown below the content.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {
    View getView();

    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);

    /** Called when the load ends; returns how long (ms) the finished state should show. */
    int onFinish(RefreshLayout layout, boolean success);
}
