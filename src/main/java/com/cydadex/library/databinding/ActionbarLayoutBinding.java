/*
 * Binds the views of actionbar_layout to typed fields and carries one bindable ViewModel for them.
 * Each static inflate and bind overload ends in DataBindingUtil with R.layout.actionbar_layout,
 * filling in the default binding component when none is given. Callers therefore get back a
 * concrete subclass that implements setMViewModel. The constructor only stores the views it
 * receives; the subclass decides which inflated view goes into which field.
 */
package com.cydadex.library.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.fitsystemwindowlayout.FitSystemWindowsLinearLayout;
import com.cydadex.library.R;
import com.cydadex.library.viewmodel.ViewModel;

public abstract class ActionbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutContent;
  @NonNull
  public final RelativeLayout layoutTitleView;
  @NonNull
  public final RelativeLayout linearActionBar;
  @NonNull
  public final LinearLayout linearLeftLayout;
  @NonNull
  public final LinearLayout linearRightLayout;
  @NonNull
  public final LinearLayout linearTitleName;
  @NonNull
  public final LinearLayout linearViewGroup;
  @NonNull
  public final FitSystemWindowsLinearLayout mFitSystemWindowsLinearLayout;
  @NonNull
  public final TextView textTitle;
  /**
   * Current view model, set only through the subclass's setMViewModel and read back by
   * getMViewModel; it is null until one is set.
   */
  @Bindable
  protected ViewModel mMViewModel;

  protected ActionbarLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      FrameLayout layoutContent, RelativeLayout layoutTitleView, RelativeLayout linearActionBar,
      LinearLayout linearLeftLayout, LinearLayout linearRightLayout, LinearLayout linearTitleName,
      LinearLayout linearViewGroup, FitSystemWindowsLinearLayout mFitSystemWindowsLinearLayout, TextView textTitle) {
    // localFieldCount tells the base class how many observable objects this binding may watch at
    // once.
    super(bindingComponent, root, localFieldCount);
    this.layoutContent = layoutContent;
    this.layoutTitleView = layoutTitleView;
    this.linearActionBar = linearActionBar;
    this.linearLeftLayout = linearLeftLayout;
    this.linearRightLayout = linearRightLayout;
    this.linearTitleName = linearTitleName;
    this.linearViewGroup = linearViewGroup;
    this.mFitSystemWindowsLinearLayout = mFitSystemWindowsLinearLayout;
    this.textTitle = textTitle;
  }

  /**
   * The subclass implements this; it also registers for change events on the model and schedules a
   * rebind.
   */
  public abstract void setMViewModel(@Nullable ViewModel mViewModel);

  @Nullable
  public ViewModel getMViewModel() {
    return mMViewModel;
  }

  @NonNull
  public static ActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, so this overload behaves like the four-argument form with no
    // custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActionbarLayoutBinding>inflate(inflater, R.layout.actionbar_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return DataBindingUtil.<ActionbarLayoutBinding>inflate(inflater, R.layout.actionbar_layout, null, false, bindingComponent);
  }

  public static ActionbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActionbarLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binds a view that is already inflated, matched against R.layout.actionbar_layout, and casts
    // the result to this type.
    return (ActionbarLayoutBinding)bind(bindingComponent, view, R.layout.actionbar_layout);
  }
}
