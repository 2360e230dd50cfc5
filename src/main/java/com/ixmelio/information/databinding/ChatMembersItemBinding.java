/*
 * Wraps the chat_members_item layout, giving final fields for its avatar image and name text, and
 * static factories that create or attach the binding. The inflate overloads call
 * DataBindingUtil.inflate with R.layout.chat_members_item, and the bind overloads cast the result
 * of ViewDataBinding.bind on an existing view. Where no component is passed,
 * DataBindingUtil.getDefaultComponent() is used.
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
 * One member of the meeting chat.
 */
public abstract class ChatMembersItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView imageAvatar;
  @NonNull
  public final TextView textName;

  /**
   * Only two views are held, so subclasses pass exactly imageAvatar and textName after the base
   * arguments.
   */
  protected ChatMembersItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      RoundImageView imageAvatar,
      TextView textName) {
    super(bindingComponent, root, localFieldCount);
    this.imageAvatar = imageAvatar;
    this.textName = textName;
  }

  /**
   * Delegates to the four-argument overload with the default component, keeping a single path to
   * DataBindingUtil.inflate.
   */
  @NonNull
  public static ChatMembersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatMembersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ChatMembersItemBinding>inflate(inflater, R.layout.chat_members_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChatMembersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatMembersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the layout's root parameters are not applied and the view is not attached to
    // anything.
    return DataBindingUtil.<ChatMembersItemBinding>inflate(inflater, R.layout.chat_members_item, null, false, bindingComponent);
  }

  public static ChatMembersItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ChatMembersItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ChatMembersItemBinding)bind(bindingComponent, view, R.layout.chat_members_item);
  }
}
