/*
 * Keeps the title and time views of a notice row as public final fields, assigned once in the
 * constructor from views the subclass has already found.
 */
package com.cydadex.news.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * View references for one notice row.
 */
public abstract class NewsNoticeListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTitle;
  @NonNull
  public final TextView textTime;

  /**
   * localFieldCount passes through to ViewDataBinding.
   */
  protected NewsNoticeListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView textTitle, TextView textTime) {
    super(bindingComponent, root, localFieldCount);
    this.textTitle = textTitle;
    this.textTime = textTime;
  }
}
