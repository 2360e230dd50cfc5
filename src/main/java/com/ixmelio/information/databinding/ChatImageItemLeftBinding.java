/*
 * Exposes the avatar, photo, name and time views of the chat_image_item_left layout as public
 * final fields. It either inflates that layout or attaches to an existing view of it. Overloads
 * without a DataBindingComponent pass DataBindingUtil's default component on to the overload that
 * takes one. The Impl subclass finds the views through its own slot table and supplies them to the
 * protected constructor in parameter order.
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
 * Incoming picture message.
 */
public abstract class ChatImageItemLeftBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView headImage;
  @NonNull
  public final ImageView imagePhoto;
  @NonNull
  public final TextView textDateTime;
  @NonNull
  public final TextView textName;

  /**
   * Parameters arrive in the order head image, photo, date-time, name; the Impl's casts must line
   * up with this.
   */
  protected ChatImageItemLeftBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      RoundImageView headImage,
      ImageView imagePhoto,
      TextView textDateTime,
      TextView textName) {
    super(bindingComponent, root, localFieldCount);
    // Each field is final and set once, so it keeps referring to the view of the item this binding
    // was made for.
    this.headImage = headImage;
    this.imagePhoto = imagePhoto;
    this.textDateTime = textDateTime;
    this.textName = textName;
  }

  @NonNull
  public static ChatImageItemLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatImageItemLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies the top view's layout parameters, which is how
    // list rows are usually inflated.
    return DataBindingUtil.<ChatImageItemLeftBinding>inflate(inflater, R.layout.chat_image_item_left, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChatImageItemLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatImageItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent means the layout parameters on the top view are ignored until the caller adds
    // the view.
    return DataBindingUtil.<ChatImageItemLeftBinding>inflate(inflater, R.layout.chat_image_item_left, null, false, bindingComponent);
  }

  public static ChatImageItemLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ChatImageItemLeftBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // view must be the top view of a chat_image_item_left layout; the returned binding is cast to
    // this class.
    return (ChatImageItemLeftBinding)bind(bindingComponent, view, R.layout.chat_image_item_left);
  }
}
