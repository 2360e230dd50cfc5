package com.cydadex.news.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * View references for R.layout.news_search_layout; no view of it is used.
 */
public abstract class NewsSearchLayoutBinding extends ViewDataBinding {

  protected NewsSearchLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
