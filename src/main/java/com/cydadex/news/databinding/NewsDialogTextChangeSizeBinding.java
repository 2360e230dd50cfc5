/*
 * Holds two public final views, a cancel TextView and a SlideSelectView, which the concrete
 * binding assigns once.
 */
package com.cydadex.news.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;
import com.cydadex.library.view.SlideSelectView;

/**
 * View references for the text size sheet.
 */
public abstract class NewsDialogTextChangeSizeBinding extends ViewDataBinding {
  @NonNull
  public final TextView layoutCancel;
  @NonNull
  public final SlideSelectView mSlideSelectView;

  /**
   * The subclass passes slot 1 of its mapped array as layoutCancel and slot 2 as mSlideSelectView,
   * casting both before this call.
   */
  protected NewsDialogTextChangeSizeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView layoutCancel, SlideSelectView mSlideSelectView) {
    super(bindingComponent, root, localFieldCount);
    this.layoutCancel = layoutCancel;
    this.mSlideSelectView = mSlideSelectView;
  }
}
