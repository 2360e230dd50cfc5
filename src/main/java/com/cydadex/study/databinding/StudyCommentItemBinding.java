/*
 * Holds the comment item's five views in public final fields. A subclass finds the views and
 * passes them to the protected constructor, which stores each one after the base class has set up
 * the root.
 */
package com.cydadex.study.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View references for R.layout.study_comment_item; the layout has no bound variables.
 */
public abstract class StudyCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNewspic;
  @NonNull
  public final TextView tvNewsdate;
  @NonNull
  public final TextView tvNewsname;
  @NonNull
  public final TextView tvNewspl;
  @NonNull
  public final TextView tvNewszan;

  /**
   * Parameters come in alphabetical field order, not layout order. The four TextView parameters
   * share a type, so a swap would still compile but would put the wrong view in a field.
   */
  protected StudyCommentItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView ivNewspic,
      TextView tvNewsdate,
      TextView tvNewsname,
      TextView tvNewspl,
      TextView tvNewszan) {
    super(bindingComponent, root, localFieldCount);
    this.ivNewspic = ivNewspic;
    this.tvNewsdate = tvNewsdate;
    this.tvNewsname = tvNewsname;
    this.tvNewspl = tvNewspl;
    this.tvNewszan = tvNewszan;
  }
}
