/*
 * Keeps the TabLayout and ViewPager of one layout as final fields; the pager field is mViewPager,
 * unlike viewPager in the other tab bindings.
 */
package com.cydadex.news.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * View references for the channel tabs and their pager.
 */
public abstract class NewsActivityNewsTabBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout mTabLayout;
  @NonNull
  public final ViewPager mViewPager;

  /**
   * Receives bindings[1] and bindings[2] from the Impl, already cast.
   */
  protected NewsActivityNewsTabBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TabLayout mTabLayout, ViewPager mViewPager) {
    super(bindingComponent, root, localFieldCount);
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
  }
}
