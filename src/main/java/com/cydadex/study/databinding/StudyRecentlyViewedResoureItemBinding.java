/*
 * Exposes the recently viewed item's views, a ProgressBar and three TextViews, as public final
 * fields assigned once by the constructor.
 */
package com.cydadex.study.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * View references for R.layout.study_recently_viewed_resoure_item; the layout has no bound variables.
 */
public abstract class StudyRecentlyViewedResoureItemBinding extends ViewDataBinding {
  /**
   * Only a reference: nothing in the binding sets its progress, so callers have to fill it.
   */
  @NonNull
  public final ProgressBar progress;
  @NonNull
  public final TextView textProgress;
  @NonNull
  public final TextView textResoureName;
  @NonNull
  public final TextView textResoureType;

  /**
   * Views arrive in alphabetical field order and are stored as given.
   */
  protected StudyRecentlyViewedResoureItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ProgressBar progress,
      TextView textProgress,
      TextView textResoureName,
      TextView textResoureType) {
    super(bindingComponent, root, localFieldCount);
    this.progress = progress;
    this.textProgress = textProgress;
    this.textResoureName = textResoureName;
    this.textResoureType = textResoureType;
  }
}
