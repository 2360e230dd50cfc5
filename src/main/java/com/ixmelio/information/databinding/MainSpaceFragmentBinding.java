/*
 * Gives typed access to the two views of the main_space_fragment layout, the SmartRefreshLayout
 * mSpaceRefreshLayout and the RecyclerView spaceRecyclerView, and offers the static ways to get a
 * binding for that layout. Each inflate overload ends in DataBindingUtil.inflate with
 * R.layout.main_space_fragment. Each bind overload wraps a view that already exists. Overloads
 * without a DataBindingComponent fill in DataBindingUtil.getDefaultComponent(). A concrete
 * subclass supplies the view references through the protected constructor.
 */
package com.ixmelio.information.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixmelio.information.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Space feed list.
 */
public abstract class MainSpaceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout mSpaceRefreshLayout;
  @NonNull
  public final RecyclerView spaceRecyclerView;

  /**
   * localFieldCount is the number of observed fields the subclass tracks, and
   * MainSpaceFragmentBindingImpl passes 0. Both views go into final fields, so a binding keeps the
   * same two views for its whole life.
   */
  protected MainSpaceFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      SmartRefreshLayout mSpaceRefreshLayout,
      RecyclerView spaceRecyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.mSpaceRefreshLayout = mSpaceRefreshLayout;
    this.spaceRecyclerView = spaceRecyclerView;
  }

  @NonNull
  public static MainSpaceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so a custom component set
    // globally also applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainSpaceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<MainSpaceFragmentBinding>inflate(inflater, R.layout.main_space_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MainSpaceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainSpaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The parent is null and attachToRoot is false, so the inflated tree is not attached anywhere
    // and gets no layout params from a parent; the caller must add getRoot() to a container
    // itself.
    return DataBindingUtil.<MainSpaceFragmentBinding>inflate(inflater, R.layout.main_space_fragment, null, false, bindingComponent);
  }

  public static MainSpaceFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MainSpaceFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells bind which layout the view is expected to come from, and the result is
    // cast to this type.
    return (MainSpaceFragmentBinding)bind(bindingComponent, view, R.layout.main_space_fragment);
  }
}
