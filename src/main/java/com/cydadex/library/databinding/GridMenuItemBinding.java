/*
 * Wraps R.layout.grid_menu_item in a binding that exposes only the root view, with no child fields
 * or variables. Inflate overloads lead to DataBindingUtil.inflate, and bind overloads lead to
 * ViewDataBinding.bind, both with this layout id. Where no DataBindingComponent is given,
 * DataBindingUtil.getDefaultComponent() is used.
 */
package com.cydadex.library.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.R;

/**
 * Binding for R.layout.grid_menu_item. The code looks up none of its views.
 */
public abstract class GridMenuItemBinding extends ViewDataBinding {

  /**
   * Takes no views. localFieldCount sizes the base class's table of observed fields.
   */
  protected GridMenuItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true the item view is added to root. Otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static GridMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GridMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<GridMenuItemBinding>inflate(inflater, R.layout.grid_menu_item, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static GridMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GridMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<GridMenuItemBinding>inflate(inflater, R.layout.grid_menu_item, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from grid_menu_item. The cast narrows the base ViewDataBinding.
   */
  public static GridMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GridMenuItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (GridMenuItemBinding)bind(bindingComponent, view, R.layout.grid_menu_item);
  }
}
