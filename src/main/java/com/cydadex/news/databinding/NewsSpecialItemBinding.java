package com.cydadex.news.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * View references for R.layout.news_special_item; its views are found by id.
 */
public abstract class NewsSpecialItemBinding extends ViewDataBinding {

  protected NewsSpecialItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
