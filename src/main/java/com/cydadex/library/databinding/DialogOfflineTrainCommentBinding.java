/*
 * Wraps R.layout.dialog_offline_train_comment in a binding that exposes only its root view, with
 * no named child views or variables. The inflate overloads reduce to DataBindingUtil.inflate, and
 * the bind overloads reduce to ViewDataBinding.bind, both with this layout id. Overloads without a
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent(). The concrete subclass supplies
 * nothing beyond the root.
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

import com.cydadex.library.R;

/**
 * Binding for R.layout.dialog_offline_train_comment. The code looks up none of its views.
 */
public abstract class DialogOfflineTrainCommentBinding extends ViewDataBinding {

  /**
   * No view parameters are taken. localFieldCount sizes the base class's table of observed fields.
   */
  protected DialogOfflineTrainCommentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * attachToRoot true adds the new view to root. With false, root only provides layout parameters.
   */
  @NonNull
  public static DialogOfflineTrainCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOfflineTrainCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DialogOfflineTrainCommentBinding>inflate(inflater, R.layout.dialog_offline_train_comment, root, attachToRoot, bindingComponent);
  }

  /**
   * Uses no parent, so the caller has to attach getRoot() itself.
   */
  @NonNull
  public static DialogOfflineTrainCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOfflineTrainCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DialogOfflineTrainCommentBinding>inflate(inflater, R.layout.dialog_offline_train_comment, null, false, bindingComponent);
  }

  /**
   * Wraps an already inflated view of this layout. The cast narrows the base type that
   * ViewDataBinding.bind returns.
   */
  public static DialogOfflineTrainCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogOfflineTrainCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (DialogOfflineTrainCommentBinding)bind(bindingComponent, view, R.layout.dialog_offline_train_comment);
  }
}
