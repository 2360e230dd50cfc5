/*
 * Binds the activity_face_liveness_success layout, whose two named views are a close button and
 * the textHine text view. Static factories create the binding by inflating the layout or by
 * adopting an already inflated tree. All overloads reduce to DataBindingUtil.inflate or
 * ViewDataBinding.bind with R.layout.activity_face_liveness_success, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
 * Face enrolment finished.
 */
public abstract class ActivityFaceLivenessSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;
  @NonNull
  public final TextView textHine;

  /**
   * Called by the subclass with views it has already located; the two fields are assigned here
   * once and are final afterwards.
   */
  protected ActivityFaceLivenessSuccessBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      Button btnClose,
      TextView textHine) {
    super(bindingComponent, root, localFieldCount);
    this.btnClose = btnClose;
    this.textHine = textHine;
  }

  @NonNull
  public static ActivityFaceLivenessSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; otherwise root, if given, only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityFaceLivenessSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityFaceLivenessSuccessBinding>inflate(inflater, R.layout.activity_face_liveness_success, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFaceLivenessSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFaceLivenessSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityFaceLivenessSuccessBinding>inflate(inflater, R.layout.activity_face_liveness_success, null, false, bindingComponent);
  }

  /**
   * For a view tree inflated from activity_face_liveness_success without data binding; the default
   * component is used.
   */
  public static ActivityFaceLivenessSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFaceLivenessSuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityFaceLivenessSuccessBinding)bind(bindingComponent, view, R.layout.activity_face_liveness_success);
  }
}
