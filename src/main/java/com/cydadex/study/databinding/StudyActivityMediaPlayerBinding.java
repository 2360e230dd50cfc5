/*
 * Holds the views of the media-player screen as final fields: a video player view, an audio row
 * with a play control, a seek bar and progress text, and a TabLayout over a ViewPager. The
 * subclass fills all eight in one constructor call. Screen code reaches the views only through
 * these fields.
 */
package com.cydadex.study.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;

/**
 * View references for R.layout.study_activity_media_player; the layout has no bound variables.
 */
public abstract class StudyActivityMediaPlayerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearAudio;
  @NonNull
  public final LinearLayout linearPlayerMedia;
  @NonNull
  public final SeekBar mAudioSeekBar;
  @NonNull
  public final ImageView mImagePlayControl;
  @NonNull
  public final TabLayout mTabLayout;
  @NonNull
  public final AliyunVodPlayerView mVideoPlayerView;
  @NonNull
  public final ViewPager mViewPager;
  @NonNull
  public final TextView textAudioProgress;

  /**
   * The parameters are in alphabetical order of field name, which differs from their slots in the
   * layout. The subclass has to cast each slot to the matching parameter.
   */
  protected StudyActivityMediaPlayerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      LinearLayout linearAudio,
      LinearLayout linearPlayerMedia,
      SeekBar mAudioSeekBar,
      ImageView mImagePlayControl,
      TabLayout mTabLayout,
      AliyunVodPlayerView mVideoPlayerView,
      ViewPager mViewPager,
      TextView textAudioProgress) {
    super(bindingComponent, root, localFieldCount);
    this.linearAudio = linearAudio;
    this.linearPlayerMedia = linearPlayerMedia;
    this.mAudioSeekBar = mAudioSeekBar;
    this.mImagePlayControl = mImagePlayControl;
    this.mTabLayout = mTabLayout;
    this.mVideoPlayerView = mVideoPlayerView;
    this.mViewPager = mViewPager;
    this.textAudioProgress = textAudioProgress;
  }
}
