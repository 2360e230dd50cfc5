/*
 * Exposes the name text and delete image of a history row as public final fields, fixed at
 * construction from views the subclass found.
 */
package com.cydadex.news.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View references for one history row with its delete mark.
 */
public abstract class NewsSearchNewsHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textName;
  @NonNull
  public final ImageView imageDel;

  /**
   * localFieldCount is forwarded to ViewDataBinding unchanged; the views are only stored.
   */
  protected NewsSearchNewsHistoryItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView textName, ImageView imageDel) {
    super(bindingComponent, root, localFieldCount);
    this.textName = textName;
    this.imageDel = imageDel;
  }
}
