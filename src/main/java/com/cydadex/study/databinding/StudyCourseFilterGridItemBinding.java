/*
 * Gives callers the grid item's one TextView as a public final field, set by the protected
 * constructor after the base class takes the root.
 */
package com.cydadex.study.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * View references for R.layout.study_course_filter_grid_item; the layout has no bound variables.
 */
public abstract class StudyCourseFilterGridItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textName;

  protected StudyCourseFilterGridItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView textName) {
    super(bindingComponent, root, localFieldCount);
    this.textName = textName;
  }
}
