/*
 * Declares the binding type for activity_user_center, which exposes no view fields, and creates
 * instances of it. Overloads without a DataBindingComponent pass DataBindingUtil's default one to
 * the overloads that take it. inflate builds the layout through DataBindingUtil, and bind wraps a
 * view already inflated from that layout, casting the result to this type.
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
 * User centre; nothing is looked up.
 */
public abstract class ActivityUserCenterBinding extends ViewDataBinding {

  /**
   * With no views to store, the constructor only forwards the component, root and observed-field
   * count to ViewDataBinding.
   */
  protected ActivityUserCenterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // A non-null root gives the new top view its layout parameters and, when attachToRoot is true,
    // receives it as a child.
    return DataBindingUtil.<ActivityUserCenterBinding>inflate(inflater, R.layout.activity_user_center, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the view is returned unattached and its top-level
    // layout attributes are not resolved against any container.
    return DataBindingUtil.<ActivityUserCenterBinding>inflate(inflater, R.layout.activity_user_center, null, false, bindingComponent);
  }

  public static ActivityUserCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUserCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityUserCenterBinding)bind(bindingComponent, view, R.layout.activity_user_center);
  }
}
