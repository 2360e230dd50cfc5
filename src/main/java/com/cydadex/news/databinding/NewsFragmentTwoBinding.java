/*
 * Holds a TabLayout and a ViewPager as public final fields, set once from the views the concrete
 * binding maps.
 */
package com.cydadex.news.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * View references for the second-level tabs and their pager.
 */
public abstract class NewsFragmentTwoBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout mTwoTabLayout;
  @NonNull
  public final ViewPager mFragTabViewPager;

  /**
   * The tabs come from slot 1 and the pager from slot 2 of the subclass's mapped array.
   */
  protected NewsFragmentTwoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TabLayout mTwoTabLayout, ViewPager mFragTabViewPager) {
    super(bindingComponent, root, localFieldCount);
    this.mTwoTabLayout = mTwoTabLayout;
    this.mFragTabViewPager = mFragTabViewPager;
  }
}
