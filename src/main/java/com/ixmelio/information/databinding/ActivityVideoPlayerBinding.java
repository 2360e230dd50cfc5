/*
 * Gives typed access to the VideoView in the activity_video_player layout, and either inflates
 * that layout or attaches to a view already inflated from it. Each overload without a
 * DataBindingComponent passes DataBindingUtil's default component on to its fuller twin, so only
 * two calls reach the library. The Impl subclass finds the view and passes it to the protected
 * constructor, which stores it in the public final field.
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
import android.widget.VideoView;

import com.ixmelio.information.R;

/**
 * Chat video player.
 */
public abstract class ActivityVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final VideoView mVideoView;

  protected ActivityVideoPlayerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      VideoView mVideoView) {
    super(bindingComponent, root, localFieldCount);
    // Assigned once here; being final, it keeps pointing at the view found when the binding was
    // built.
    this.mVideoView = mVideoView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // If attachToRoot is true, the inflated tree becomes a child of root; otherwise root only sets
    // the top view's layout parameters.
    return DataBindingUtil.<ActivityVideoPlayerBinding>inflate(inflater, R.layout.activity_video_player, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing a null parent means the top view's layout parameters from the layout file are
    // ignored until the caller adds the view somewhere.
    return DataBindingUtil.<ActivityVideoPlayerBinding>inflate(inflater, R.layout.activity_video_player, null, false, bindingComponent);
  }

  public static ActivityVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVideoPlayerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // view must be the top view of an inflated activity_video_player layout; the result is cast to
    // this class.
    return (ActivityVideoPlayerBinding)bind(bindingComponent, view, R.layout.activity_video_player);
  }
}
