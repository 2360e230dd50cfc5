/*
 * Binds the activity_ar layout without exposing any view fields; callers reach its views through
 * the root that the base class holds. The inflate overloads end in DataBindingUtil.inflate with
 * that layout id, and the bind overloads in the base class's bind. Each overload uses the default
 * component when none is passed.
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
 * AR screen: the AR fragment goes into the container found by its id.
 */
public abstract class ActivityArBinding extends ViewDataBinding {

  protected ActivityArBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @NonNull
  public static ActivityArBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityArBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // If root is non-null it supplies layout params for the top view, and attachToRoot true adds
    // the tree to it.
    return DataBindingUtil.<ActivityArBinding>inflate(inflater, R.layout.activity_ar, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityArBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityArBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Without a parent, the top view's layout_ attributes are dropped until it is added to a
    // container.
    return DataBindingUtil.<ActivityArBinding>inflate(inflater, R.layout.activity_ar, null, false, bindingComponent);
  }

  public static ActivityArBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityArBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated activity_ar, or the cast's assumption about the
    // returned type does not hold.
    return (ActivityArBinding)bind(bindingComponent, view, R.layout.activity_ar);
  }
}
