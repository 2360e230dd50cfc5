/*
 * Gives typed access to the message detail layout and carries one bindable variable, the
 * NotifiEntity whose title the layout shows. Inflate overloads end in DataBindingUtil.inflate with
 * activity_my_message_detail, using DataBindingUtil.getDefaultComponent() when no component is
 * given. The concrete subclass fills the two view fields and implements setMNotifiEntity. That
 * setter stores the entity in mMNotifiEntity, which getMNotifiEntity reads back. The title
 * TextView is not exposed here; only the subclass writes it.
 */
package com.ixmelio.information.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmelio.information.R;
import com.ixmelio.information.entity.NotifiEntity;
import wendu.dsbridge.DWebView;

/**
 * Message detail: title bound to mNotifiEntity, time and the HTML body.
 */
public abstract class ActivityMyMessageDetailBinding extends ViewDataBinding {
  @NonNull
  public final DWebView mWebView;
  @NonNull
  public final TextView textTime;

  /**
   * Holds the last entity passed to setMNotifiEntity, and stays null until that call.
   */
  @Bindable
  protected NotifiEntity mMNotifiEntity;

  /**
   * The title view is absent from the parameters because the subclass keeps it privately.
   */
  protected ActivityMyMessageDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      DWebView mWebView,
      TextView textTime) {
    super(bindingComponent, root, localFieldCount);
    this.mWebView = mWebView;
    this.textTime = textTime;
  }

  /**
   * The subclass stores the value and schedules a rebind, so the title changes on the next pass,
   * not during this call.
   */
  public abstract void setMNotifiEntity(@Nullable NotifiEntity mNotifiEntity);

  @Nullable
  public NotifiEntity getMNotifiEntity() {
    return mMNotifiEntity;
  }

  /**
   * attachToRoot true adds the view to root; false takes only root's layout parameters.
   */
  @NonNull
  public static ActivityMyMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityMyMessageDetailBinding>inflate(inflater, R.layout.activity_my_message_detail, root, attachToRoot, bindingComponent);
  }

  /**
   * The returned root has no parent; the caller places it.
   */
  @NonNull
  public static ActivityMyMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityMyMessageDetailBinding>inflate(inflater, R.layout.activity_my_message_detail, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityMyMessageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMyMessageDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityMyMessageDetailBinding)bind(bindingComponent, view, R.layout.activity_my_message_detail);
  }
}
