/*
 * Exposes the TabLayout and ViewPager of the tab layout as public fields, and gives static ways to
 * inflate that layout or bind an existing view of it. The layout declares no variables or
 * expressions, so the binding only hands views to the caller. Overloads without a
 * DataBindingComponent use DataBindingUtil's default. The one-argument inflate gives the root no
 * parent and leaves it unattached.
 */
package com.ixmelio.information.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixmelio.information.R;

/**
 * Tabs over a pager (meeting lists and meeting detail tabs).
 */
public abstract class ActivityMeetingCourseTabBinding extends ViewDataBinding {
  /**
   * ActivityMeetingCourseTabBindingImpl takes this view from slot 1 and takes viewPager from slot
   * 2.
   */
  @NonNull
  public final TabLayout mTabLayout;
  @NonNull
  public final ViewPager viewPager;

  protected ActivityMeetingCourseTabBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TabLayout mTabLayout,
      ViewPager viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.mTabLayout = mTabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMeetingCourseTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMeetingCourseTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated root is added to root, and the same binding object is
    // returned either way.
    return DataBindingUtil.<ActivityMeetingCourseTabBinding>inflate(inflater, R.layout.activity_meeting_course_tab, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMeetingCourseTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMeetingCourseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityMeetingCourseTabBinding>inflate(inflater, R.layout.activity_meeting_course_tab, null, false, bindingComponent);
  }

  public static ActivityMeetingCourseTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMeetingCourseTabBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Looks up the binding for view under this layout's ID and casts it to this type.
    return (ActivityMeetingCourseTabBinding)bind(bindingComponent, view, R.layout.activity_meeting_course_tab);
  }
}
