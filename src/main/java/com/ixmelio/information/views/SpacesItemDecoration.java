/*
 * Gives each RecyclerView item space pixels above it and the same below only the last item, so the
 * list ends with a gap too.
 */
package com.ixmelio.information.views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项之间的间距(像素)
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = space;
        outRect.bottom = parent.getChildAdapterPosition(view) == state.getItemCount() - 1 ? space : 0;
    }
}
