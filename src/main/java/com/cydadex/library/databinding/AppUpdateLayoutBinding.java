/*
 * Exposes the views of the app update layout as typed, non-null fields, and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every inflate
 * overload ends in DataBindingUtil.inflate with R.layout.app_update_layout. Every bind overload
 * ends in ViewDataBinding.bind with the same layout id. Overloads that take no
 * DataBindingComponent fill in DataBindingUtil.getDefaultComponent(). The binding holds no
 * variables or observed data, so the concrete subclass only has to find the views and pass them
 * in.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydadex.library.R;
import com.cydadex.library.view.FlikerProgressBar;

/**
 * View references for R.layout.app_update_layout: update text, the two buttons and the download
 * progress. No variables.
 */
public abstract class AppUpdateLayoutBinding extends ViewDataBinding {
  /**
   * The fields are final and assigned only in the constructor, so a caller can keep the binding
   * and read views from it directly instead of searching the view tree each time.
   */
  @NonNull
  public final TextView btnNoUpdate;
  @NonNull
  public final TextView btnUpdate;
  @NonNull
  public final View line;
  @NonNull
  public final LinearLayout linearButton;
  @NonNull
  public final LinearLayout linearProgress;
  @NonNull
  public final FlikerProgressBar mFlikerProgressBar;
  @NonNull
  public final TextView textUpdateText;

  /**
   * The subclass passes the views it found in the order of these parameters, and a view in the
   * wrong position would fail its cast there. localFieldCount sizes the base class's table of
   * observed fields.
   */
  protected AppUpdateLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView btnNoUpdate, TextView btnUpdate, View line, LinearLayout linearButton, LinearLayout linearProgress, FlikerProgressBar mFlikerProgressBar, TextView textUpdateText) {
    super(bindingComponent, root, localFieldCount);
    this.btnNoUpdate = btnNoUpdate;
    this.btnUpdate = btnUpdate;
    this.line = line;
    this.linearButton = linearButton;
    this.linearProgress = linearProgress;
    this.mFlikerProgressBar = mFlikerProgressBar;
    this.textUpdateText = textUpdateText;
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout parameters, and a null root gives neither.
   */
  @NonNull
  public static AppUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AppUpdateLayoutBinding>inflate(inflater, R.layout.app_update_layout, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static AppUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AppUpdateLayoutBinding>inflate(inflater, R.layout.app_update_layout, null, false, bindingComponent);
  }

  /**
   * Wraps a view that was already inflated from app_update_layout instead of inflating a new one.
   */
  public static AppUpdateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AppUpdateLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast narrows the plain ViewDataBinding that the base method returns to this layout's
    // binding type.
    return (AppUpdateLayoutBinding)bind(bindingComponent, view, R.layout.app_update_layout);
  }
}
