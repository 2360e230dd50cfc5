/*
 * Gives typed access to five views of the activity_modify_password layout: a Button, three
 * EditTexts and a TextView. The inflate overloads route through DataBindingUtil.inflate with that
 * layout id, filling in DataBindingUtil.getDefaultComponent() when no component is given. The bind
 * pair returns the binding for a view already inflated from the layout. A concrete subclass finds
 * the views and passes them to the protected constructor in field-name order; each is kept in a
 * final field.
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
import android.widget.TextView;

import com.ixmelio.information.R;

/**
 * Password change with old, new and confirmed password.
 */
public abstract class ActivityModifyPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDetermine;
  @NonNull
  public final EditText editConfirmNewPassword;
  @NonNull
  public final EditText editNewPassword;
  @NonNull
  public final EditText editOldPassword;
  @NonNull
  public final TextView textForgetOldPassword;

  /**
   * Three parameters are EditTexts, so the argument order alone decides which field gets the old,
   * new or confirm view.
   */
  protected ActivityModifyPasswordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      Button btnDetermine,
      EditText editConfirmNewPassword,
      EditText editNewPassword,
      EditText editOldPassword,
      TextView textForgetOldPassword) {
    super(bindingComponent, root, localFieldCount);
    this.btnDetermine = btnDetermine;
    this.editConfirmNewPassword = editConfirmNewPassword;
    this.editNewPassword = editNewPassword;
    this.editOldPassword = editOldPassword;
    this.textForgetOldPassword = textForgetOldPassword;
  }

  /**
   * attachToRoot decides whether the view joins root or only takes root's layout parameters.
   */
  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityModifyPasswordBinding>inflate(inflater, R.layout.activity_modify_password, root, attachToRoot, bindingComponent);
  }

  /**
   * The returned root has no parent; the caller attaches it.
   */
  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityModifyPasswordBinding>inflate(inflater, R.layout.activity_modify_password, null, false, bindingComponent);
  }

  /**
   * Uses the default component; the view must come from activity_modify_password.
   */
  public static ActivityModifyPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the library returning this binding type for the layout id.
   */
  public static ActivityModifyPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityModifyPasswordBinding)bind(bindingComponent, view, R.layout.activity_modify_password);
  }
}
