/*
 * Exposes the filter list item's GridView and TextView as public final fields. A subclass finds
 * both views and passes them to the protected constructor, which stores them after the base class
 * has set up the root.
 */
package com.cydadex.study.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

/**
 * View references for R.layout.study_course_filter_list_item; the layout has no bound variables.
 */
public abstract class StudyCourseFilterListItemBinding extends ViewDataBinding {
  @NonNull
  public final GridView mGridView;
  @NonNull
  public final TextView textName;

  /**
   * Fields are assigned only after super returns, so the base class never sees them during its own
   * construction.
   */
  protected StudyCourseFilterListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      GridView mGridView,
      TextView textName) {
    super(bindingComponent, root, localFieldCount);
    this.mGridView = mGridView;
    this.textName = textName;
  }
}
