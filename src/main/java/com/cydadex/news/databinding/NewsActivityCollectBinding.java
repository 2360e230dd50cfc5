package com.cydadex.news.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * View references for R.layout.news_activity_collect; no view of it is used.
 */
public abstract class NewsActivityCollectBinding extends ViewDataBinding {

  protected NewsActivityCollectBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
