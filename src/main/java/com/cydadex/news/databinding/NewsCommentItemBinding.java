/*
 * Holds one image and four text labels as public final fields, each assigned once in the
 * constructor and marked non-null for callers.
 */
package com.cydadex.news.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View references for one comment row.
 */
public abstract class NewsCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNewspic;
  @NonNull
  public final TextView tvNewsname;
  @NonNull
  public final TextView tvNewsdate;
  @NonNull
  public final TextView tvNewspl;
  @NonNull
  public final TextView tvNewszan;

  /**
   * Argument order matters: the subclass passes slots 1 to 5 of its mapped array in exactly this
   * order, the image first and then the four labels.
   */
  protected NewsCommentItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivNewspic, TextView tvNewsname, TextView tvNewsdate, TextView tvNewspl, TextView tvNewszan) {
    super(bindingComponent, root, localFieldCount);
    this.ivNewspic = ivNewspic;
    this.tvNewsname = tvNewsname;
    this.tvNewsdate = tvNewsdate;
    this.tvNewspl = tvNewspl;
    this.tvNewszan = tvNewszan;
  }
}
