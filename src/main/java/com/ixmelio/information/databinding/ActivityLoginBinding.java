/*
 * Holds the login screen's views as public final fields so callers reach them directly, and offers
 * static ways to inflate the login layout or bind an existing view of it. The protected
 * constructor only stores the views it receives; ActivityLoginBindingImpl supplies them from the
 * slots mapBindings found. Inflate overloads without a component pass DataBindingUtil's default
 * component along. The single-argument inflate uses no parent and does not attach, so the caller
 * must place the root itself.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmelio.information.R;

/**
 * Password login: account, password with eye toggle, remember box, face login, reset and register links.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;
  /**
   * btnLogin2 and btnLogin3 are TextViews, not Buttons, despite sharing the btnLogin prefix.
   */
  @NonNull
  public final TextView btnLogin2;
  @NonNull
  public final TextView btnLogin3;
  @NonNull
  public final CheckBox checkAccount;
  @NonNull
  public final EditText editName;
  @NonNull
  public final EditText editPassword;
  @NonNull
  public final ImageView imageBack;
  /**
   * This is a second CheckBox, held apart from checkAccount; the two take slots 4 and 5 in
   * ActivityLoginBindingImpl.
   */
  @NonNull
  public final CheckBox mPasswordCheck;
  @NonNull
  public final TextView textRegister;

  protected ActivityLoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      Button btnLogin,
      TextView btnLogin2,
      TextView btnLogin3,
      CheckBox checkAccount,
      EditText editName,
      EditText editPassword,
      ImageView imageBack,
      CheckBox mPasswordCheck,
      TextView textRegister) {
    // super must run first, and because the fields are final each is assigned exactly once here
    // and stays fixed for the binding's life.
    super(bindingComponent, root, localFieldCount);
    this.btnLogin = btnLogin;
    this.btnLogin2 = btnLogin2;
    this.btnLogin3 = btnLogin3;
    this.checkAccount = checkAccount;
    this.editName = editName;
    this.editPassword = editPassword;
    this.imageBack = imageBack;
    this.mPasswordCheck = mPasswordCheck;
    this.textRegister = textRegister;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With a parent and attachToRoot true, the inflated root is added to that parent.
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityLoginBinding)bind(bindingComponent, view, R.layout.activity_login);
  }
}
