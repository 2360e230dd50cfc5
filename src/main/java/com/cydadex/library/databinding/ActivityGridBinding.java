/*
 * Gives typed access to the views of the activity_grid layout: a root LinearLayout, a
 * SmartRefreshLayout, a GridView and a ClassicsFooter. It declares no bindable variables, so it
 * serves only as typed view access. Every inflate and bind overload resolves to DataBindingUtil
 * with R.layout.activity_grid, using the default binding component when none is passed.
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
import android.widget.GridView;
import android.widget.LinearLayout;

import com.cydadex.library.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public abstract class ActivityGridBinding extends ViewDataBinding {
  @NonNull
  public final ClassicsFooter footer;
  @NonNull
  public final LinearLayout linearGridBody;
  @NonNull
  public final GridView mGridView;
  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  /**
   * Only stores the views passed in; the subclass decides which inflated view becomes which field.
   */
  protected ActivityGridBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ClassicsFooter footer, LinearLayout linearGridBody, GridView mGridView,
      SmartRefreshLayout mRefreshLayout) {
    super(bindingComponent, root, localFieldCount);
    this.footer = footer;
    this.linearGridBody = linearGridBody;
    this.mGridView = mGridView;
    this.mRefreshLayout = mRefreshLayout;
  }

  @NonNull
  public static ActivityGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root supplies only layout parameters and the returned view is not
    // added to it.
    return DataBindingUtil.<ActivityGridBinding>inflate(inflater, R.layout.activity_grid, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the root view.
    return DataBindingUtil.<ActivityGridBinding>inflate(inflater, R.layout.activity_grid, null, false, bindingComponent);
  }

  public static ActivityGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGridBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Reuses an existing view from R.layout.activity_grid instead of inflating a new one.
    return (ActivityGridBinding)bind(bindingComponent, view, R.layout.activity_grid);
  }
}
