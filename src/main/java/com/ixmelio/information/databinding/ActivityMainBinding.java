/*
 * Exposes the main screen's bottom navigation container and its BottomNavigationBar as fields, and
 * gives static entry points to inflate the main layout or bind to a view of it. Overloads without
 * a DataBindingComponent delegate to the ones that take one, filling in DataBindingUtil's default.
 * The single-argument inflate builds the views with no parent and leaves them unattached. The
 * protected constructor only stores the two views, which ActivityMainBindingImpl finds and passes
 * in.
 */
package com.ixmelio.information.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ixmelio.information.R;

/**
 * Main screen: the tab fragments above the bottom navigation bar.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * This container wraps the navigation bar; ActivityMainBindingImpl takes it from slot 1 and
   * takes the bar itself from slot 2.
   */
  @NonNull
  public final LinearLayout linearBottomNavigation;
  @NonNull
  public final BottomNavigationBar mBottomNavigationBar;

  protected ActivityMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      LinearLayout linearBottomNavigation,
      BottomNavigationBar mBottomNavigationBar) {
    super(bindingComponent, root, localFieldCount);
    this.linearBottomNavigation = linearBottomNavigation;
    this.mBottomNavigationBar = mBottomNavigationBar;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, null, false, bindingComponent);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Returns the binding for an already inflated view, and the cast assumes
    // R.layout.activity_main produced that view.
    return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
  }
}
