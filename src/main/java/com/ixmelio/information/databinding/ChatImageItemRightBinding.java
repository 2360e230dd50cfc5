/*
 * Exposes the same four kinds of view as the left picture item, an avatar, a photo, a name and a
 * date-time, for the chat_image_item_right layout. It can inflate the layout, optionally into a
 * parent, or attach to an existing view of it. Overloads without a DataBindingComponent use
 * DataBindingUtil's default component. The Impl subclass looks up the views by id and passes them
 * to the protected constructor.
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
import android.widget.TextView;

import com.cydadex.library.view.RoundImageView;
import com.ixmelio.information.R;

/**
 * Outgoing picture message.
 */
public abstract class ChatImageItemRightBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView headImage;
  @NonNull
  public final ImageView imagePhoto;
  @NonNull
  public final TextView textDateTime;
  @NonNull
  public final TextView textName;

  /**
   * The parameter order is head image, photo, date-time, name, the same as the left item, but the
   * Impl maps them from different slots.
   */
  protected ChatImageItemRightBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      RoundImageView headImage,
      ImageView imagePhoto,
      TextView textDateTime,
      TextView textName) {
    super(bindingComponent, root, localFieldCount);
    // The fields are final and assigned once, so each binding stays tied to the views it was built
    // with.
    this.headImage = headImage;
    this.imagePhoto = imagePhoto;
    this.textDateTime = textDateTime;
    this.textName = textName;
  }

  @NonNull
  public static ChatImageItemRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatImageItemRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only shapes the top view's layout parameters; when it is
    // true, the view is also added to root.
    return DataBindingUtil.<ChatImageItemRightBinding>inflate(inflater, R.layout.chat_image_item_right, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChatImageItemRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatImageItemRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the top view's layout parameters from the layout file are not applied.
    return DataBindingUtil.<ChatImageItemRightBinding>inflate(inflater, R.layout.chat_image_item_right, null, false, bindingComponent);
  }

  public static ChatImageItemRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ChatImageItemRightBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // view must be the top view of a chat_image_item_right layout; the returned binding is cast to
    // this class.
    return (ChatImageItemRightBinding)bind(bindingComponent, view, R.layout.chat_image_item_right);
  }
}
