/*
 * Gives the course-tab screen its search box as a final field, which the subclass sets through the
 * constructor.
 */
package com.cydadex.study.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;

/**
 * View references for R.layout.study_activity_course_tab; the layout has no bound variables.
 */
public abstract class StudyActivityCourseTabBinding extends ViewDataBinding {
  @NonNull
  public final EditText editSearch;

  /**
   * The subclass passes the view it found in slot 1.
   */
  protected StudyActivityCourseTabBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      EditText editSearch) {
    super(bindingComponent, root, localFieldCount);
    this.editSearch = editSearch;
  }
}
