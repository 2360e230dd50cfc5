/*
 * Gives typed access to the two views of the course_grid_item layout, an ImageView and a TextView,
 * through fields the constructor sets once. The inflate overloads create the tree from
 * R.layout.course_grid_item via DataBindingUtil. The bind overloads wrap a view already built from
 * that layout. Overloads without a DataBindingComponent use DataBindingUtil's default component.
 * CourseGridItemBindingImpl finds both views and passes them in.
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

import com.ixmelio.information.R;

public abstract class CourseGridItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagePic;

  @NonNull
  public final TextView textName;

  /**
   * CourseGridItemBindingImpl passes 0 as _localFieldCount, so no observable fields are tracked.
   */
  protected CourseGridItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imagePic, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePic = imagePic;
    this.textName = textName;
  }

  @NonNull
  public static CourseGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot chooses between adding the tree under root and using root only for layout
    // parameters.
    return (CourseGridItemBinding)DataBindingUtil.<CourseGridItemBinding>inflate(inflater, R.layout.course_grid_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CourseGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attaching; the caller adds the returned root to a hierarchy.
    return (CourseGridItemBinding)DataBindingUtil.<CourseGridItemBinding>inflate(inflater, R.layout.course_grid_item, null, false, bindingComponent);
  }

  public static CourseGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CourseGridItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Resolves the view as a course_grid_item binding by passing that layout's id.
    return (CourseGridItemBinding)bind(bindingComponent, view, R.layout.course_grid_item);
  }
}
