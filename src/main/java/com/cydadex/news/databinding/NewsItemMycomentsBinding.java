/*
 * Holds one image and six text labels as public final fields, each assigned once by the concrete
 * binding's constructor and marked non-null.
 */
package com.cydadex.news.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View references for one my-comment row.
 */
public abstract class NewsItemMycomentsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNewspic;
  @NonNull
  public final TextView tvNewsname;
  @NonNull
  public final TextView tvNewsdate;
  @NonNull
  public final TextView tvComentde;
  @NonNull
  public final TextView tvNewspl;
  @NonNull
  public final TextView tvNewszan;
  @NonNull
  public final TextView tvNewstitle;

  /**
   * Arguments follow slot order 1 to 7 of the subclass's mapped array: the image, then tvNewsname,
   * tvNewsdate, tvComentde, tvNewspl, tvNewszan and tvNewstitle.
   */
  protected NewsItemMycomentsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivNewspic, TextView tvNewsname, TextView tvNewsdate, TextView tvComentde, TextView tvNewspl, TextView tvNewszan, TextView tvNewstitle) {
    super(bindingComponent, root, localFieldCount);
    this.ivNewspic = ivNewspic;
    this.tvNewsname = tvNewsname;
    this.tvNewsdate = tvNewsdate;
    this.tvComentde = tvComentde;
    this.tvNewspl = tvNewspl;
    this.tvNewszan = tvNewszan;
    this.tvNewstitle = tvNewstitle;
  }
}
