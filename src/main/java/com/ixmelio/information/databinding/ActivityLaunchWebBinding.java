/*
 * Gives the web-launch screen's layout a binding type with no view fields, plus static entry
 * points that either inflate that layout or attach to a view already inflated from it. Each
 * inflate overload without a DataBindingComponent passes DataBindingUtil's default component to
 * the overload that takes one. The single-argument form inflates with no parent and without
 * attaching. Both bind overloads end in ViewDataBinding.bind with R.layout.activity_launch_web, so
 * the view passed in is expected to come from that layout.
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

import com.ixmelio.information.R;

/**
 * Launch web page; nothing is looked up.
 */
public abstract class ActivityLaunchWebBinding extends ViewDataBinding {

  /**
   * localFieldCount is the number of observable fields the subclass watches;
   * ActivityLaunchWebBindingImpl passes 0, so nothing is observed.
   */
  protected ActivityLaunchWebBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @NonNull
  public static ActivityLaunchWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLaunchWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityLaunchWebBinding>inflate(inflater, R.layout.activity_launch_web, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLaunchWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLaunchWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityLaunchWebBinding>inflate(inflater, R.layout.activity_launch_web, null, false, bindingComponent);
  }

  public static ActivityLaunchWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLaunchWebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityLaunchWebBinding)bind(bindingComponent, view, R.layout.activity_launch_web);
  }
}
