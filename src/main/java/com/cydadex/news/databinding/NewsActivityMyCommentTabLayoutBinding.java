/*
 * Provides a TabLayout and a ViewPager from one layout as final fields, fixed once the subclass
 * constructor sets them.
 */
package com.cydadex.news.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * View references for the my-comments tabs and their pager.
 */
public abstract class NewsActivityMyCommentTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout mTabLayout;
  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass passes bindings[1] and bindings[2] here in that order, with a local field count
   * of 0.
   */
  protected NewsActivityMyCommentTabLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TabLayout mTabLayout, ViewPager viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.mTabLayout = mTabLayout;
    this.viewPager = viewPager;
  }
}
