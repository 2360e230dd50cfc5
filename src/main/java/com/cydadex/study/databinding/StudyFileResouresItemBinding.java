/*
 * Holds the resource list item's three TextView references, assigned once in the constructor and
 * read directly by callers.
 */
package com.cydadex.study.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * View references for R.layout.study_file_resoures_item; the layout has no bound variables.
 */
public abstract class StudyFileResouresItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textPeriod;
  @NonNull
  public final TextView textPlayerNum;
  @NonNull
  public final TextView textTitle;

  /**
   * Subclasses pass the views in this order, which is alphabetical by field name, whatever their
   * slot numbers.
   */
  protected StudyFileResouresItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView textPeriod,
      TextView textPlayerNum,
      TextView textTitle) {
    super(bindingComponent, root, localFieldCount);
    this.textPeriod = textPeriod;
    this.textPlayerNum = textPlayerNum;
    this.textTitle = textTitle;
  }
}
