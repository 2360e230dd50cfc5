package com.cydadex.news.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * View references for R.layout.news_search_news_recommend_item; no view of it is used.
 */
public abstract class NewsSearchNewsRecommendItemBinding extends ViewDataBinding {

  protected NewsSearchNewsRecommendItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
