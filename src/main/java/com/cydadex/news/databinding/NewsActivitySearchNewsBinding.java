/*
 * Holds six views of one layout as final fields: two TextViews, an EditText, a LinearLayout, a
 * ListView and a FrameLayout. The subclass finds and casts them before passing them to the
 * constructor.
 */
package com.cydadex.news.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * View references for the search bar, the history list and the result panel.
 */
public abstract class NewsActivitySearchNewsBinding extends ViewDataBinding {
  @NonNull
  public final TextView layoutCancel;
  /**
   * editSearch is the only input view among the six.
   */
  @NonNull
  public final EditText editSearch;
  @NonNull
  public final TextView layoutSearch;
  @NonNull
  public final LinearLayout layoutHistoryLayout;
  @NonNull
  public final ListView mHistoryListView;
  @NonNull
  public final FrameLayout layoutNewsList;

  /**
   * The parameter order mirrors slots 1 to 6 of the Impl; the subclass passes 0 for
   * localFieldCount because no field is observed.
   */
  protected NewsActivitySearchNewsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView layoutCancel, EditText editSearch, TextView layoutSearch, LinearLayout layoutHistoryLayout, ListView mHistoryListView, FrameLayout layoutNewsList) {
    super(bindingComponent, root, localFieldCount);
    this.layoutCancel = layoutCancel;
    this.editSearch = editSearch;
    this.layoutSearch = layoutSearch;
    this.layoutHistoryLayout = layoutHistoryLayout;
    this.mHistoryListView = mHistoryListView;
    this.layoutNewsList = layoutNewsList;
  }
}
