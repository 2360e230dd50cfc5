/*
 * Holds the image, title, introduction, period and player-count views of one audio resource item
 * as final fields. The subclass sets all five in one constructor call.
 */
package com.cydadex.study.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View references for R.layout.study_audio_resoures_item; the layout has no bound variables.
 */
public abstract class StudyAudioResouresItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagePic;
  @NonNull
  public final TextView textIntroducation;
  @NonNull
  public final TextView textPeriod;
  @NonNull
  public final TextView textPlayerNum;
  @NonNull
  public final TextView textTitle;

  /**
   * The parameters are in alphabetical order of field name, which differs from their slots in the
   * layout.
   */
  protected StudyAudioResouresItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView imagePic,
      TextView textIntroducation,
      TextView textPeriod,
      TextView textPlayerNum,
      TextView textTitle) {
    super(bindingComponent, root, localFieldCount);
    this.imagePic = imagePic;
    this.textIntroducation = textIntroducation;
    this.textPeriod = textPeriod;
    this.textPlayerNum = textPlayerNum;
    this.textTitle = textTitle;
  }
}
