/*
 * Holds the views of the study main screen as final fields: a BGABanner, five menu texts and a
 * list. They are assigned once, by the subclass, through the constructor.
 */
package com.cydadex.study.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * View references for R.layout.study_activity_study_main; the layout has no bound variables.
 */
public abstract class StudyActivityStudyMainBinding extends ViewDataBinding {
  @NonNull
  public final BGABanner banner;
  @NonNull
  public final ListView mListView;
  @NonNull
  public final TextView textMenuAnim;
  @NonNull
  public final TextView textMenuAudio;
  @NonNull
  public final TextView textMenuFile;
  @NonNull
  public final TextView textMenuImage;
  @NonNull
  public final TextView textMenuVideo;

  /**
   * The menu texts come in alphabetical order, not in the order they take in the layout, so the
   * subclass has to cast each one from its own slot.
   */
  protected StudyActivityStudyMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      BGABanner banner,
      ListView mListView,
      TextView textMenuAnim,
      TextView textMenuAudio,
      TextView textMenuFile,
      TextView textMenuImage,
      TextView textMenuVideo) {
    super(bindingComponent, root, localFieldCount);
    this.banner = banner;
    this.mListView = mListView;
    this.textMenuAnim = textMenuAnim;
    this.textMenuAudio = textMenuAudio;
    this.textMenuFile = textMenuFile;
    this.textMenuImage = textMenuImage;
    this.textMenuVideo = textMenuVideo;
  }
}
