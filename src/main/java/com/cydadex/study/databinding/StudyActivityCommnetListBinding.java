/*
 * Exposes the comment count text, the refresh layout, its RecyclerView and the "more" container of
 * the comment-list screen as final fields. All four are assigned once, by the subclass, through
 * the single constructor.
 */
package com.cydadex.study.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * View references for R.layout.study_activity_commnet_list; the layout has no bound variables.
 */
public abstract class StudyActivityCommnetListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearContentMore;
  @NonNull
  public final RecyclerView mEmptyRecyclerView;
  @NonNull
  public final SmartRefreshLayout mRefreshLayout;
  @NonNull
  public final TextView textCommentNum;

  /**
   * The parameters are in name order, not layout order, so the subclass has to map each one to its
   * own slot.
   */
  protected StudyActivityCommnetListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      LinearLayout linearContentMore,
      RecyclerView mEmptyRecyclerView,
      SmartRefreshLayout mRefreshLayout,
      TextView textCommentNum) {
    super(bindingComponent, root, localFieldCount);
    this.linearContentMore = linearContentMore;
    this.mEmptyRecyclerView = mEmptyRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.textCommentNum = textCommentNum;
  }
}
