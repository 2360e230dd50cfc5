/*
 * Exposes the single ImageView of the chat_image_video_message_item layout, and either inflates
 * that layout or attaches to an existing view of it. Overloads without a DataBindingComponent pass
 * DataBindingUtil's default component on to the overloads that take one. The Impl subclass locates
 * the image view and passes it to the protected constructor.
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

import com.ixmelio.information.R;

/**
 * One picture or video cover in the media grid.
 */
public abstract class ChatImageVideoMessageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagePic;

  protected ChatImageVideoMessageItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView imagePic) {
    super(bindingComponent, root, localFieldCount);
    // The field is final and set once here, so it keeps pointing at the image view found when the
    // binding was built.
    this.imagePic = imagePic;
  }

  @NonNull
  public static ChatImageVideoMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatImageVideoMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, a grid parent passed as root only provides the layout parameters
    // for the item's top view.
    return DataBindingUtil.<ChatImageVideoMessageItemBinding>inflate(inflater, R.layout.chat_image_video_message_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChatImageVideoMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatImageVideoMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent leaves the top view without the layout parameters from its layout file until
    // it is added somewhere.
    return DataBindingUtil.<ChatImageVideoMessageItemBinding>inflate(inflater, R.layout.chat_image_video_message_item, null, false, bindingComponent);
  }

  public static ChatImageVideoMessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ChatImageVideoMessageItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // view must be the top view of a chat_image_video_message_item layout; the result is cast to
    // this class.
    return (ChatImageVideoMessageItemBinding)bind(bindingComponent, view, R.layout.chat_image_video_message_item);
  }
}
