/*
 * Offers typed handles to the five views of the chat_video_item_left layout, among them an
 * ImageView and a ProgressBar, together with static factories. The inflate overloads converge on
 * DataBindingUtil.inflate with R.layout.chat_video_item_left. The bind overloads turn an already
 * inflated view into this type through ViewDataBinding.bind and a cast. Factories that omit a
 * DataBindingComponent fill in DataBindingUtil.getDefaultComponent().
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cydadex.library.view.RoundImageView;
import com.ixmelio.information.R;

/**
 * Incoming video message with its upload progress.
 */
public abstract class ChatVideoItemLeftBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView headImage;
  @NonNull
  public final ImageView imagePhoto;
  @NonNull
  public final ProgressBar mFileUploadProgress;
  @NonNull
  public final TextView textDateTime;
  @NonNull
  public final TextView textName;

  /**
   * Five views arrive in the order headImage, imagePhoto, mFileUploadProgress, textDateTime,
   * textName, and each is stored once in a final field.
   */
  protected ChatVideoItemLeftBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      RoundImageView headImage,
      ImageView imagePhoto,
      ProgressBar mFileUploadProgress,
      TextView textDateTime,
      TextView textName) {
    super(bindingComponent, root, localFieldCount);
    this.headImage = headImage;
    this.imagePhoto = imagePhoto;
    this.mFileUploadProgress = mFileUploadProgress;
    this.textDateTime = textDateTime;
    this.textName = textName;
  }

  @NonNull
  public static ChatVideoItemLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null; when it is given, LayoutInflater takes the new view's layout parameters from
   * it, and attachToRoot true also adds the view to it.
   */
  @NonNull
  public static ChatVideoItemLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ChatVideoItemLeftBinding>inflate(inflater, R.layout.chat_video_item_left, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChatVideoItemLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatVideoItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ChatVideoItemLeftBinding>inflate(inflater, R.layout.chat_video_item_left, null, false, bindingComponent);
  }

  public static ChatVideoItemLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from chat_video_item_left; a binding of another type makes the cast
   * throw ClassCastException.
   */
  public static ChatVideoItemLeftBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ChatVideoItemLeftBinding)bind(bindingComponent, view, R.layout.chat_video_item_left);
  }
}
