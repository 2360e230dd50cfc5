/*
 * Exposes the four views of the chat_item_right layout as final fields and provides static ways to
 * obtain them. The inflate overloads resolve to DataBindingUtil.inflate with
 * R.layout.chat_item_right, and the bind overloads resolve to ViewDataBinding.bind on an existing
 * view. Each overload that lacks a component supplies DataBindingUtil.getDefaultComponent().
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
import android.widget.TextView;

import com.cydadex.library.view.RoundImageView;
import com.ixmelio.information.R;

/**
 * Outgoing text message.
 */
public abstract class ChatItemRightBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView headImage;
  @NonNull
  public final TextView textDateTime;
  @NonNull
  public final TextView textMsg;
  @NonNull
  public final TextView textName;

  /**
   * A subclass calls this with views it found in the inflated layout; the fields are never
   * reassigned afterwards.
   */
  protected ChatItemRightBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      RoundImageView headImage,
      TextView textDateTime,
      TextView textMsg,
      TextView textName) {
    super(bindingComponent, root, localFieldCount);
    this.headImage = headImage;
    this.textDateTime = textDateTime;
    this.textMsg = textMsg;
    this.textName = textName;
  }

  @NonNull
  public static ChatItemRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is non-null, LayoutInflater uses it for the layout parameters of the new root view,
   * and attachToRoot decides whether the view is also added to it.
   */
  @NonNull
  public static ChatItemRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ChatItemRightBinding>inflate(inflater, R.layout.chat_item_right, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChatItemRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatItemRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ChatItemRightBinding>inflate(inflater, R.layout.chat_item_right, null, false, bindingComponent);
  }

  public static ChatItemRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from chat_item_right; the cast assumes the returned binding is
   * this type.
   */
  public static ChatItemRightBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ChatItemRightBinding)bind(bindingComponent, view, R.layout.chat_item_right);
  }
}
