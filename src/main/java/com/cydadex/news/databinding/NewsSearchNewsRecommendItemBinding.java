/*
 * Keeps the single name view of a recommendation row as a public final field, set once by the
 * constructor from the view its subclass looked up.
 */
package com.cydadex.news.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * View references for R.layout.news_search_news_recommend_item.
 */
public abstract class NewsSearchNewsRecommendItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textName;

  /**
   * localFieldCount is forwarded as is.
   */
  protected NewsSearchNewsRecommendItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView textName) {
    super(bindingComponent, root, localFieldCount);
    this.textName = textName;
  }
}
