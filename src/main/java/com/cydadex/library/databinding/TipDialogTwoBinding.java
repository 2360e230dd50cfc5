/*
 * Gives typed references to the four text views of the two-button tip dialog and static factories
 * that inflate or bind that layout. Every inflate overload ends in DataBindingUtil with
 * R.layout.tip_dialog_two, and bind goes through ViewDataBinding.bind, so the binding framework,
 * not a caller's constructor call, creates the concrete instance. Overloads without a component
 * argument use DataBindingUtil's default component.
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
import android.widget.TextView;

import com.cydadex.library.R;

/**
 * View references for R.layout.tip_dialog_two: title, message, cancel and confirm.
 */
public abstract class TipDialogTwoBinding extends ViewDataBinding {
  @NonNull
  public final TextView cameraCancel;
  @NonNull
  public final TextView cameraKnown;
  @NonNull
  public final TextView contentView;
  @NonNull
  public final TextView dialogTitle;

  /**
   * localFieldCount is the number of observed fields the subclass tracks; TipDialogTwoBindingImpl
   * passes 0.
   */
  protected TipDialogTwoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView cameraCancel, TextView cameraKnown, TextView contentView, TextView dialogTitle) {
    super(bindingComponent, root, localFieldCount);
    this.cameraCancel = cameraCancel;
    this.cameraKnown = cameraKnown;
    this.contentView = contentView;
    this.dialogTitle = dialogTitle;
  }

  @NonNull
  public static TipDialogTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TipDialogTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With a non-null root the root's layout params apply, and attachToRoot true also adds the
    // inflated view to root.
    return DataBindingUtil.<TipDialogTwoBinding>inflate(inflater, R.layout.tip_dialog_two, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TipDialogTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TipDialogTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attaching, so the caller must place the root view, as
    // TipDialogTwo does with Dialog.setContentView.
    return DataBindingUtil.<TipDialogTwoBinding>inflate(inflater, R.layout.tip_dialog_two, null, false, bindingComponent);
  }

  public static TipDialogTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TipDialogTwoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a tip_dialog_two inflation; the cast assumes the framework
    // returns this layout's binding for it.
    return (TipDialogTwoBinding)bind(bindingComponent, view, R.layout.tip_dialog_two);
  }
}
