/*
 * Gives typed access to the views of the chat_video_item_right layout through seven public final
 * fields, which the constructor sets once. The static inflate overloads build the view tree from
 * R.layout.chat_video_item_right through DataBindingUtil. The bind overloads wrap a view that was
 * already built from that layout. The overloads that take no DataBindingComponent pass
 * DataBindingUtil's default component. ChatVideoItemRightBindingImpl finds the views and passes
 * them up to this constructor.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydadex.library.view.RoundImageView;
import com.ixmelio.information.R;

public abstract class ChatVideoItemRightBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView headImage;

  @NonNull
  public final ImageView imagePhoto;

  @NonNull
  public final LinearLayout linearImage;

  @NonNull
  public final ProgressBar mFileUploadProgress;

  @NonNull
  public final RelativeLayout relativeImage;

  @NonNull
  public final TextView textDateTime;

  @NonNull
  public final TextView textName;

  /**
   * Stores the views the subclass already located; _localFieldCount goes to ViewDataBinding and
   * ChatVideoItemRightBindingImpl passes 0, so no observable fields are tracked.
   */
  protected ChatVideoItemRightBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundImageView headImage, ImageView imagePhoto,
      LinearLayout linearImage, ProgressBar mFileUploadProgress, RelativeLayout relativeImage,
      TextView textDateTime, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = headImage;
    this.imagePhoto = imagePhoto;
    this.linearImage = linearImage;
    this.mFileUploadProgress = mFileUploadProgress;
    this.relativeImage = relativeImage;
    this.textDateTime = textDateTime;
    this.textName = textName;
  }

  @NonNull
  public static ChatVideoItemRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component, so callers who
    // set no component get the app-wide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatVideoItemRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast narrows the generic result; attachToRoot decides whether root becomes the parent of
    // the new tree or only supplies layout parameters for its top view.
    return (ChatVideoItemRightBinding)DataBindingUtil.<ChatVideoItemRightBinding>inflate(inflater, R.layout.chat_video_item_right, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChatVideoItemRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatVideoItemRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the new tree is attached nowhere and no parent layout
    // parameters are applied to its top view.
    return (ChatVideoItemRightBinding)DataBindingUtil.<ChatVideoItemRightBinding>inflate(inflater, R.layout.chat_video_item_right, null, false, bindingComponent);
  }

  public static ChatVideoItemRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ChatVideoItemRightBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses ViewDataBinding's protected bind with this layout's id so the view is wrapped as a
    // chat_video_item_right binding and not as some other layout's.
    return (ChatVideoItemRightBinding)bind(bindingComponent, view, R.layout.chat_video_item_right);
  }
}
