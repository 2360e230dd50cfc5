/*
 * Gives typed access to the JCameraView in the activity_video_camera layout and offers two ways to
 * get a binding: inflate the layout, or attach to a view already inflated from it. Each overload
 * that lacks a DataBindingComponent passes DataBindingUtil's default component on to the overload
 * that takes one. The view lookup and dirty-flag handling live in the Impl subclass, which hands
 * the found view to the protected constructor.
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

import com.cjt2325.cameralibrary.JCameraView;
import com.ixmelio.information.R;

/**
 * Video recording with the camera view.
 */
public abstract class ActivityVideoCameraBinding extends ViewDataBinding {
  @NonNull
  public final JCameraView jcameraview;

  protected ActivityVideoCameraBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      JCameraView jcameraview) {
    super(bindingComponent, root, localFieldCount);
    // Final, so it is assigned exactly once here from the view the subclass located, and it cannot
    // be pointed at another view later.
    this.jcameraview = jcameraview;
  }

  @NonNull
  public static ActivityVideoCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // the layout parameters for the top view.
    return DataBindingUtil.<ActivityVideoCameraBinding>inflate(inflater, R.layout.activity_video_camera, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityVideoCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, LayoutInflater ignores the layout parameters on the layout's top view, so
    // the caller must supply them when it adds the view.
    return DataBindingUtil.<ActivityVideoCameraBinding>inflate(inflater, R.layout.activity_video_camera, null, false, bindingComponent);
  }

  public static ActivityVideoCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVideoCameraBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // view must be the top view of an activity_video_camera layout; the cast assumes the library
    // returns this class's binding for that layout id.
    return (ActivityVideoCameraBinding)bind(bindingComponent, view, R.layout.activity_video_camera);
  }
}
