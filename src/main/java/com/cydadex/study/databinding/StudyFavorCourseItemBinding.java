/*
 * Holds the favorite course item's image view and three text views as public final fields. A
 * subclass finds them and passes them to the protected constructor, which stores them after the
 * base class has set up the root.
 */
package com.cydadex.study.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View references for R.layout.study_favor_course_item; the layout has no bound variables.
 */
public abstract class StudyFavorCourseItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNewspic;
  @NonNull
  public final TextView textOrganization;
  @NonNull
  public final TextView textTime;
  @NonNull
  public final TextView textTitle;

  /**
   * The three TextView parameters share a type and come in alphabetical order. Passing them in
   * layout order instead would compile but mislabel the fields.
   */
  protected StudyFavorCourseItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView ivNewspic,
      TextView textOrganization,
      TextView textTime,
      TextView textTitle) {
    super(bindingComponent, root, localFieldCount);
    this.ivNewspic = ivNewspic;
    this.textOrganization = textOrganization;
    this.textTime = textTime;
    this.textTitle = textTitle;
  }
}
