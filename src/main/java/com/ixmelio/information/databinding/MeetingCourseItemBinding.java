/*
 * Gives typed access to the four views of the meeting_course_item layout, the LinearLayout
 * linearItem and the TextViews textOrganizationLabel, textOrganizationName and textTime, and
 * offers the static factories for that layout. The inflate overloads create a fresh view tree
 * through DataBindingUtil.inflate, and the bind overloads wrap a tree that already exists. Every
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to its fuller
 * form. The concrete subclass hands the resolved views to the protected constructor.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmelio.information.R;

/**
 * One meeting in the party-meeting list.
 */
public abstract class MeetingCourseItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearItem;
  @NonNull
  public final TextView textOrganizationLabel;
  @NonNull
  public final TextView textOrganizationName;
  @NonNull
  public final TextView textTime;

  /**
   * The argument order (linearItem, label, name, time) is the order in which
   * MeetingCourseItemBindingImpl passes bindings[1] through bindings[4]. Changing the order here
   * means changing it there too.
   */
  protected MeetingCourseItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      LinearLayout linearItem,
      TextView textOrganizationLabel,
      TextView textOrganizationName,
      TextView textTime) {
    super(bindingComponent, root, localFieldCount);
    this.linearItem = linearItem;
    this.textOrganizationLabel = textOrganizationLabel;
    this.textOrganizationName = textOrganizationName;
    this.textTime = textTime;
  }

  @NonNull
  public static MeetingCourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingCourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the tree is added to root; with it false, root only supplies layout
    // params, or none when root is null.
    return DataBindingUtil.<MeetingCourseItemBinding>inflate(inflater, R.layout.meeting_course_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MeetingCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, so the row's root view is returned detached.
    return DataBindingUtil.<MeetingCourseItemBinding>inflate(inflater, R.layout.meeting_course_item, null, false, bindingComponent);
  }

  public static MeetingCourseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MeetingCourseItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binds an already inflated view, checked against R.layout.meeting_course_item, and casts the
    // result to this type.
    return (MeetingCourseItemBinding)bind(bindingComponent, view, R.layout.meeting_course_item);
  }
}
