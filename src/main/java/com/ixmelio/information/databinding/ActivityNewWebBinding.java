/*
 * Gives typed access to the root LinearLayout of the activity_new_web layout, the only view this
 * binding exposes. Each inflate overload ends in DataBindingUtil.inflate with that layout id,
 * filling in DataBindingUtil.getDefaultComponent() when no component is given. The bind pair
 * returns the binding for a view already inflated from the layout. The concrete subclass passes
 * the root itself as webRoot through the protected constructor.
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

import com.ixmelio.information.R;

/**
 * Web page host: AgentWeb adds its view to webRoot.
 */
public abstract class ActivityNewWebBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout webRoot;

  /**
   * webRoot is the layout's root view, not a child, so inflating returns a binding whose getRoot()
   * and webRoot are the same view.
   */
  protected ActivityNewWebBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      LinearLayout webRoot) {
    super(bindingComponent, root, localFieldCount);
    this.webRoot = webRoot;
  }

  /**
   * attachToRoot true adds the view to root; false only borrows root's layout parameters.
   */
  @NonNull
  public static ActivityNewWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityNewWebBinding>inflate(inflater, R.layout.activity_new_web, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent and no attaching; the caller places webRoot.
   */
  @NonNull
  public static ActivityNewWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityNewWebBinding>inflate(inflater, R.layout.activity_new_web, null, false, bindingComponent);
  }

  /**
   * Uses the default component; the view must come from activity_new_web.
   */
  public static ActivityNewWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewWebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityNewWebBinding)bind(bindingComponent, view, R.layout.activity_new_web);
  }
}
