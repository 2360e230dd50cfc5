/*
 * Holds the video introduction layout's five TextView references, each assigned once by the
 * constructor and read directly by callers.
 */
package com.cydadex.study.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * View references for R.layout.study_fragment_video_introducation; the layout has no bound variables.
 */
public abstract class StudyFragmentVideoIntroducationBinding extends ViewDataBinding {
  @NonNull
  public final TextView textContent;
  @NonNull
  public final TextView textName;
  @NonNull
  public final TextView textPeriod;
  @NonNull
  public final TextView textPraise;
  @NonNull
  public final TextView textTime;

  /**
   * Parameters run alphabetically by field name; an implementation has to map its slot numbers
   * onto this order.
   */
  protected StudyFragmentVideoIntroducationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView textContent,
      TextView textName,
      TextView textPeriod,
      TextView textPraise,
      TextView textTime) {
    super(bindingComponent, root, localFieldCount);
    this.textContent = textContent;
    this.textName = textName;
    this.textPeriod = textPeriod;
    this.textPraise = textPraise;
    this.textTime = textTime;
  }
}
