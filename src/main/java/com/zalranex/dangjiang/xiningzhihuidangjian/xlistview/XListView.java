/*
 * Wraps a ListView with two plain TextView bars, a header for refreshing and a footer for loading
 * more, and reports each start to one IXListViewListener. A refresh starts in onTouchEvent when a
 * press that began with the list at its top ends far enough below where it went down; a load
 * starts from a footer tap or when scrolling stops with the footer on screen. Each start sets a
 * busy flag that blocks repeats until the caller answers with stopRefresh or stopLoadMore.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with pull-to-refresh (drag down at the top past the header's height, then let go) and
 * load-more (the footer, shown only while setPullLoadEnable(true); tap it or scroll to it).
 */
public class XListView extends ListView {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private final TextView mHeader, mFooter;
    private IXListViewListener mListener;
    /**
     * The busy flags are set by startRefresh and startLoadMore and cleared only by stopRefresh and
     * stopLoadMore, so a listener that never calls stop gets no further callback of that kind.
     */
    private boolean mPullLoading, mPullRefreshing, mLoadEnabled;
    private String mRefreshTime = "";
    /**
     * Raw Y of a press that began at the top, or -1 when there is none.
     */
    private float mDownY = -1;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeader = bar(context);
        mHeader.setVisibility(GONE);
        mFooter = bar(context);
        mFooter.setText("查看更多");
        mFooter.setVisibility(GONE);
        mFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // Both bars are added as non-selectable rows, so getCount includes them and the footer is
        // the last position.
        addHeaderView(mHeader, null, false);
        addFooterView(mFooter, null, false);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(android.widget.AbsListView view, int scrollState) {
                // getCount() - 1 is the footer row, so this fires once scrolling has stopped with
                // it in view; startLoadMore drops the call when loading is off or already running.
                if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) startLoadMore();
            }

            @Override
            public void onScroll(android.widget.AbsListView view, int first, int visible, int total) {
            }
        });
    }

    private static TextView bar(Context context) {
        TextView v = new TextView(context);
        v.setGravity(Gravity.CENTER);
        // 12dp in pixels, e.g. 24px at density 2.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        v.setPadding(pad, pad, pad, pad);
        return v;
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        mLoadEnabled = enable;
        mFooter.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setRefreshTime(String time) {
        mRefreshTime = time;
    }

    public void stopRefresh() {
        mPullRefreshing = false;
        mHeader.setVisibility(GONE);
    }

    public void stopLoadMore() {
        mPullLoading = false;
        mFooter.setText("查看更多");
    }

    private void startLoadMore() {
        if (!mLoadEnabled || mPullLoading || mListener == null) return;
        mPullLoading = true;
        mFooter.setText("正在加载...");
        mListener.onLoadMore();
    }

    private void startRefresh() {
        if (mPullRefreshing || mListener == null) return;
        mPullRefreshing = true;
        mHeader.setText(mRefreshTime.isEmpty() ? "正在刷新..." : "正在刷新...  上次更新: " + mRefreshTime);
        mHeader.setVisibility(VISIBLE);
        mListener.onRefresh();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = getFirstVisiblePosition() == 0 ? ev.getRawY() : -1;
                break;
            case MotionEvent.ACTION_UP:
                // The threshold is 75dp: at density 2, 150 * 2 / 2 = 150, so the finger must end
                // more than 150px below where it went down.
                if (mDownY >= 0 && ev.getRawY() - mDownY > 150 * getResources().getDisplayMetrics().density / 2) {
                    startRefresh();
                }
                mDownY = -1;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
