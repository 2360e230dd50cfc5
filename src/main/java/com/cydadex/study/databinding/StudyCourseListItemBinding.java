/*
 * Holds six views of the course list item as public final fields, stored by the protected
 * constructor once the base class has set up the root. textStateIcon is declared as an ImageView,
 * so callers must use it as one.
 */
package com.cydadex.study.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View references for R.layout.study_course_list_item; the layout has no bound variables.
 */
public abstract class StudyCourseListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagePic;
  @NonNull
  public final TextView textPeriod;
  @NonNull
  public final TextView textPlayNum;
  @NonNull
  public final ImageView textStateIcon;
  @NonNull
  public final TextView textTitle;
  @NonNull
  public final TextView textTop;

  /**
   * Parameters run in alphabetical field order. The two ImageView and four TextView parameters
   * share types, so a swapped argument would compile but land in the wrong field.
   */
  protected StudyCourseListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView imagePic,
      TextView textPeriod,
      TextView textPlayNum,
      ImageView textStateIcon,
      TextView textTitle,
      TextView textTop) {
    super(bindingComponent, root, localFieldCount);
    this.imagePic = imagePic;
    this.textPeriod = textPeriod;
    this.textPlayNum = textPlayNum;
    this.textStateIcon = textStateIcon;
    this.textTitle = textTitle;
    this.textTop = textTop;
  }
}
