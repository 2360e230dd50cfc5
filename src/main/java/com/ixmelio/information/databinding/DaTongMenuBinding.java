/*
 * Exposes the five views of the da_tong_menu layout as public final fields, including a
 * RecyclerView, all set once by the constructor. The inflate overloads create the tree from
 * R.layout.da_tong_menu through DataBindingUtil. The bind overloads wrap a view already built from
 * that layout. Where no DataBindingComponent is passed, DataBindingUtil's default component is
 * used.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmelio.information.R;

public abstract class DaTongMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView daTongMenuClose;

  @NonNull
  public final LinearLayout daTongMenuLinear;

  @NonNull
  public final TextView daTongMenuPin;

  @NonNull
  public final RecyclerView daTongMenuRecyclerView;

  @NonNull
  public final TextView daTongMenuTitle;

  /**
   * Stores the views located by a concrete subclass; _localFieldCount is handed to ViewDataBinding
   * as the number of observable fields it tracks.
   */
  protected DaTongMenuBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView daTongMenuClose, LinearLayout daTongMenuLinear,
      TextView daTongMenuPin, RecyclerView daTongMenuRecyclerView, TextView daTongMenuTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.daTongMenuClose = daTongMenuClose;
    this.daTongMenuLinear = daTongMenuLinear;
    this.daTongMenuPin = daTongMenuPin;
    this.daTongMenuRecyclerView = daTongMenuRecyclerView;
    this.daTongMenuTitle = daTongMenuTitle;
  }

  @NonNull
  public static DaTongMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DaTongMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the new tree under root; false uses root only for the top view's
    // layout parameters.
    return (DaTongMenuBinding)DataBindingUtil.<DaTongMenuBinding>inflate(inflater, R.layout.da_tong_menu, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DaTongMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DaTongMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached with a null parent, so no parent layout parameters are applied.
    return (DaTongMenuBinding)DataBindingUtil.<DaTongMenuBinding>inflate(inflater, R.layout.da_tong_menu, null, false, bindingComponent);
  }

  public static DaTongMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DaTongMenuBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id makes ViewDataBinding's bind treat the view as a da_tong_menu binding.
    return (DaTongMenuBinding)bind(bindingComponent, view, R.layout.da_tong_menu);
  }
}
