/*
 * Carries four views of one layout as final fields of the imported TextView, SmartRefreshLayout,
 * EmptyRecyclerView and LinearLayout types. The subclass finds and casts them, then passes them up
 * through the constructor.
 */
package com.cydadex.news.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.cydadex.library.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * View references for the comment list, its count and the bottom bar container.
 */
public abstract class NewsActivityCommnetListBinding extends ViewDataBinding {
  @NonNull
  public final TextView textCommentNum;
  @NonNull
  public final SmartRefreshLayout mRefreshLayout;
  @NonNull
  public final EmptyRecyclerView mEmptyRecyclerView;
  @NonNull
  public final LinearLayout linearContentMore;

  /**
   * The argument order matches slots 1 to 4 in the Impl, so reordering these parameters needs the
   * same change in its super call.
   */
  protected NewsActivityCommnetListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView textCommentNum, SmartRefreshLayout mRefreshLayout, EmptyRecyclerView mEmptyRecyclerView, LinearLayout linearContentMore) {
    super(bindingComponent, root, localFieldCount);
    this.textCommentNum = textCommentNum;
    this.mRefreshLayout = mRefreshLayout;
    this.mEmptyRecyclerView = mEmptyRecyclerView;
    this.linearContentMore = linearContentMore;
  }
}
