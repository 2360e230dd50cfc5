/*
 * Gives typed access to the single ImageView imagePic in the meeting_scene_image_item layout and
 * offers static inflate and bind helpers for it. The inflate overloads build a new view tree
 * through DataBindingUtil.inflate with R.layout.meeting_scene_image_item. The bind overloads wrap
 * a view that is already inflated. Overloads that omit the component use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass passes the resolved ImageView into
 * the protected constructor.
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
 * One meeting picture.
 */
public abstract class MeetingSceneImageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagePic;

  /**
   * imagePic is stored once in a final field and never reassigned.
   */
  protected MeetingSceneImageItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView imagePic) {
    super(bindingComponent, root, localFieldCount);
    this.imagePic = imagePic;
  }

  @NonNull
  public static MeetingSceneImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingSceneImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the new tree is added to root; with it false, root only shapes the
    // layout params.
    return DataBindingUtil.<MeetingSceneImageItemBinding>inflate(inflater, R.layout.meeting_scene_image_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MeetingSceneImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingSceneImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false mean the returned tree is detached, and the caller adds getRoot() to
    // a container.
    return DataBindingUtil.<MeetingSceneImageItemBinding>inflate(inflater, R.layout.meeting_scene_image_item, null, false, bindingComponent);
  }

  public static MeetingSceneImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MeetingSceneImageItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells bind which layout the view is expected to match, and the result is cast
    // to this type.
    return (MeetingSceneImageItemBinding)bind(bindingComponent, view, R.layout.meeting_scene_image_item);
  }
}
