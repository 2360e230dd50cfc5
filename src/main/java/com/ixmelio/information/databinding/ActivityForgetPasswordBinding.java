/*
 * Exposes the eight views of the activity_forget_password layout as final fields. Static factories
 * inflate that layout or attach to a tree already inflated from it. All inflate and bind overloads
 * pass R.layout.activity_forget_password on to DataBindingUtil.inflate or ViewDataBinding.bind,
 * using DataBindingUtil.getDefaultComponent() when no component is supplied. The fields have the
 * same names and types as in ActivityBundlePhoneBinding, but the two are unrelated types, so
 * neither can be cast to the other.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmelio.information.R;
import com.jungly.gridpasswordview.GridPasswordView;

/**
 * Password reset: phone, SMS code, then the new password.
 */
public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDetermine;
  @NonNull
  public final Button btnSendVerificationCode;
  @NonNull
  public final EditText editPhone;
  @NonNull
  public final LinearLayout linearEditVerificationCode;
  /**
   * A GridPasswordView from the gridpasswordview library; the layout must use this class, or the
   * subclass's cast fails with a ClassCastException.
   */
  @NonNull
  public final GridPasswordView mGridPasswordView;
  @NonNull
  public final TextView textAgainSend;
  @NonNull
  public final TextView textProgress;
  @NonNull
  public final TextView textReceivePhoneHint;

  /**
   * The subclass passes its views in this alphabetical field order; localFieldCount is the number
   * of observable fields the base class tracks.
   */
  protected ActivityForgetPasswordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      Button btnDetermine,
      Button btnSendVerificationCode,
      EditText editPhone,
      LinearLayout linearEditVerificationCode,
      GridPasswordView mGridPasswordView,
      TextView textAgainSend,
      TextView textProgress,
      TextView textReceivePhoneHint) {
    super(bindingComponent, root, localFieldCount);
    this.btnDetermine = btnDetermine;
    this.btnSendVerificationCode = btnSendVerificationCode;
    this.editPhone = editPhone;
    this.linearEditVerificationCode = linearEditVerificationCode;
    this.mGridPasswordView = mGridPasswordView;
    this.textAgainSend = textAgainSend;
    this.textProgress = textProgress;
    this.textReceivePhoneHint = textReceivePhoneHint;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated tree under root; false lets root, if any, only lend layout
   * parameters.
   */
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityForgetPasswordBinding>inflate(inflater, R.layout.activity_forget_password, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityForgetPasswordBinding>inflate(inflater, R.layout.activity_forget_password, null, false, bindingComponent);
  }

  public static ActivityForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is needed because ViewDataBinding.bind returns the base type; the view should be the
   * root of a tree inflated from activity_forget_password.
   */
  public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityForgetPasswordBinding)bind(bindingComponent, view, R.layout.activity_forget_password);
  }
}
