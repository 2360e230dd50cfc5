// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): the states of the layout.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullToUpLoad, ReleaseToRefresh, ReleaseToLoad, Refreshing, Loading;

    public boolean isDraging() {
        return this == PullDownToRefresh || this == PullToUpLoad || this == ReleaseToRefresh || this == ReleaseToLoad;
    }
}
