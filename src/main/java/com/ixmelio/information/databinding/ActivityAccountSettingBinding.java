/*
 * Gives typed access to nine views of the activity_account_setting layout: the avatar row, the
 * name, identity and sex texts, the bound-phone row and its text, the password entry and the exit
 * button. The inflate overloads all end in DataBindingUtil.inflate with that layout id, and the
 * bind overloads in the base class's bind. The default component is used when none is given. The
 * protected constructor receives views already mapped by a subclass and stores each one once.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydadex.library.view.RoundImageView;
import com.ixmelio.information.R;

/**
 * Account settings: avatar, personal details, bound phone, password and logout.
 */
public abstract class ActivityAccountSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnExit;
  @NonNull
  public final RoundImageView imageAvatar;
  @NonNull
  public final LinearLayout layoutBundlePhone;
  @NonNull
  public final LinearLayout linearItemHead;
  @NonNull
  public final TextView linearPassword;
  @NonNull
  public final TextView textBundlePhone;
  @NonNull
  public final TextView textIdentity;
  @NonNull
  public final TextView textName;
  @NonNull
  public final TextView textSex;

  /**
   * Parameters run in alphabetical field order, which differs from the layout's slot order, so the
   * subclass reorders its mapped array to match.
   */
  protected ActivityAccountSettingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      Button btnExit,
      RoundImageView imageAvatar,
      LinearLayout layoutBundlePhone,
      LinearLayout linearItemHead,
      TextView linearPassword,
      TextView textBundlePhone,
      TextView textIdentity,
      TextView textName,
      TextView textSex) {
    super(bindingComponent, root, localFieldCount);
    this.btnExit = btnExit;
    this.imageAvatar = imageAvatar;
    this.layoutBundlePhone = layoutBundlePhone;
    this.linearItemHead = linearItemHead;
    this.linearPassword = linearPassword;
    this.textBundlePhone = textBundlePhone;
    this.textIdentity = textIdentity;
    this.textName = textName;
    this.textSex = textSex;
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // If root is non-null it supplies layout params for the top view, and with attachToRoot true
    // the tree is also added to it.
    return DataBindingUtil.<ActivityAccountSettingBinding>inflate(inflater, R.layout.activity_account_setting, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the top view's layout_ attributes produce no params until it
    // is placed in a container.
    return DataBindingUtil.<ActivityAccountSettingBinding>inflate(inflater, R.layout.activity_account_setting, null, false, bindingComponent);
  }

  public static ActivityAccountSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAccountSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only valid on the root of an inflated activity_account_setting; the cast relies on the
    // binding returned for that layout id being this type.
    return (ActivityAccountSettingBinding)bind(bindingComponent, view, R.layout.activity_account_setting);
  }
}
