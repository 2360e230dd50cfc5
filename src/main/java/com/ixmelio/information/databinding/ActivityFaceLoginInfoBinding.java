/*
 * Holds the four views of the activity_face_login_info layout and builds the binding either by
 * inflating that layout or by adopting a tree already inflated from it. Every factory overload
 * ends in DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.activity_face_login_info.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent(). The protected
 * constructor is the only place the final fields are set, so the subclass decides which found view
 * goes into each.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmelio.information.R;

/**
 * Face login: masked account and the face image to tap.
 */
public abstract class ActivityFaceLoginInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagePic;
  @NonNull
  public final LinearLayout layoutBody;
  @NonNull
  public final TextView textPhone;
  @NonNull
  public final TextView textSwitchAccount;

  /**
   * Parameters are in alphabetical order by field name; the subclass passes its cast views in this
   * order, whatever their slot numbers.
   */
  protected ActivityFaceLoginInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView imagePic,
      LinearLayout layoutBody,
      TextView textPhone,
      TextView textSwitchAccount) {
    super(bindingComponent, root, localFieldCount);
    this.imagePic = imagePic;
    this.layoutBody = layoutBody;
    this.textPhone = textPhone;
    this.textSwitchAccount = textSwitchAccount;
  }

  @NonNull
  public static ActivityFaceLoginInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new tree is added under root; with false, root only contributes
   * layout parameters.
   */
  @NonNull
  public static ActivityFaceLoginInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityFaceLoginInfoBinding>inflate(inflater, R.layout.activity_face_login_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFaceLoginInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFaceLoginInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityFaceLoginInfoBinding>inflate(inflater, R.layout.activity_face_login_info, null, false, bindingComponent);
  }

  /**
   * Adopts an existing tree inflated from activity_face_login_info, using the default component.
   */
  public static ActivityFaceLoginInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFaceLoginInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityFaceLoginInfoBinding)bind(bindingComponent, view, R.layout.activity_face_login_info);
  }
}
