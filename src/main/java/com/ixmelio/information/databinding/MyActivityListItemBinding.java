/*
 * Gives typed access to the single TextView textIntroducation in the my_activity_list_item layout
 * and offers static inflate and bind helpers for it. Inflating goes through
 * DataBindingUtil.inflate with R.layout.my_activity_list_item, and binding wraps a view that
 * already exists. Overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the TextView through the
 * protected constructor.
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
import android.widget.TextView;

import com.ixmelio.information.R;

/**
 * One activity record.
 */
public abstract class MyActivityListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textIntroducation;

  /**
   * textIntroducation is assigned once here and is final afterwards.
   */
  protected MyActivityListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView textIntroducation) {
    super(bindingComponent, root, localFieldCount);
    this.textIntroducation = textIntroducation;
  }

  @NonNull
  public static MyActivityListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyActivityListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the tree is added to root; with it false, root only supplies layout
    // params, or none when root is null.
    return DataBindingUtil.<MyActivityListItemBinding>inflate(inflater, R.layout.my_activity_list_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MyActivityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyActivityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns a detached row, because there is no parent and no attachment.
    return DataBindingUtil.<MyActivityListItemBinding>inflate(inflater, R.layout.my_activity_list_item, null, false, bindingComponent);
  }

  public static MyActivityListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MyActivityListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The result is cast to MyActivityListItemBinding, and the layout id names the layout the view
    // must come from.
    return (MyActivityListItemBinding)bind(bindingComponent, view, R.layout.my_activity_list_item);
  }
}
