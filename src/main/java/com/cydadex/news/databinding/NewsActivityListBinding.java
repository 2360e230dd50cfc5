package com.cydadex.news.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * View references for R.layout.news_activity_list; its views are found by id.
 */
public abstract class NewsActivityListBinding extends ViewDataBinding {

  protected NewsActivityListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
