/*
 * Gives typed access to the activity_face_liveness_tips layout's button and text view and offers
 * static inflate and bind factories for it. Each overload ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with R.layout.activity_face_liveness_tips. Those without a
 * DataBindingComponent argument pass DataBindingUtil.getDefaultComponent(). The concrete subclass
 * sets both final fields once through the protected constructor.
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
import android.widget.Button;
import android.widget.TextView;

import com.ixmelio.information.R;

/**
 * Offer to turn on face login.
 */
public abstract class ActivityFaceLivenessTipsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOpenFaceLiveness;
  @NonNull
  public final TextView textCloseOpen;

  /**
   * Reached only from a subclass, which passes the views already cast to Button and TextView.
   */
  protected ActivityFaceLivenessTipsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      Button btnOpenFaceLiveness,
      TextView textCloseOpen) {
    super(bindingComponent, root, localFieldCount);
    this.btnOpenFaceLiveness = btnOpenFaceLiveness;
    this.textCloseOpen = textCloseOpen;
  }

  @NonNull
  public static ActivityFaceLivenessTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root gives the inflated tree its layout parameters, and also becomes its parent when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityFaceLivenessTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityFaceLivenessTipsBinding>inflate(inflater, R.layout.activity_face_liveness_tips, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFaceLivenessTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null as root and false for attaching, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static ActivityFaceLivenessTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityFaceLivenessTipsBinding>inflate(inflater, R.layout.activity_face_liveness_tips, null, false, bindingComponent);
  }

  public static ActivityFaceLivenessTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFaceLivenessTipsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityFaceLivenessTipsBinding)bind(bindingComponent, view, R.layout.activity_face_liveness_tips);
  }
}
