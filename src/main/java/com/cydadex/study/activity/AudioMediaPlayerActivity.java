/*
 * Plays a course's audio through an Aliyun VOD player view whose container is shrunk to one pixel,
 * and drives it from a custom play button and seek bar, with introduction and comment tabs shown
 * below. The course id passed under "key1" builds the view model. The view model's callbacks push
 * praise, collection, play auth or URL, study-period results and course detail back into the
 * screen. Player listeners keep isPlaying, the seek bar maximum and the duration label in step.
 * Once the view model reports period info, a Handler loop fires every 72 seconds and calls
 * addStudyPeriod while playback runs.
 */
package com.cydadex.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.cydadex.library.account.UserManage;
import com.cydadex.library.adapter.TabPagerAdapter;
import com.cydadex.library.theme.ThemeEnum;
import com.cydadex.library.theme.ThemeManage;
import com.cydadex.library.utils.StringUtils;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.study.R;
import com.cydadex.study.databinding.StudyActivityMediaPlayerBinding;
import com.cydadex.study.entity.CoursPeriodInfo;
import com.cydadex.study.entity.CourseDetail;
import com.cydadex.study.entity.VideoPlayAuth;
import com.cydadex.study.enums.MediaResourseEnum;
import com.cydadex.study.fragments.VideoCourseCommentFragment;
import com.cydadex.study.fragments.VideoCourseIntroducationFragment;
import com.cydadex.study.viewmodel.AudioMediaPlayerViewModel;
import com.cydadex.study.viewmodel.callbacks.MediaPlayerViewModelCllBacks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Playback state lives in isPlaying and mediaTotalDuration, which the click, progress, auto-play,
 * completion and seek listeners all share; the binding and setPlayAuthInfo come from the base
 * class.
 */
public class AudioMediaPlayerActivity extends MediaPlayerActivity<AudioMediaPlayerViewModel> {

    /**
     * Set by a user's praise click or after the first automatic praise, so onPraise sends at most
     * one automatic praise request while it is set.
     */
    private boolean isAutoPraise = false;

    /**
     * Tracks whether playback is running, so the play button knows whether to pause or start; each
     * listener that changes playback updates it.
     */
    private boolean isPlaying = false;
    /**
     * Formatted total length, filled when auto play starts and appended to every progress label.
     */
    private String mediaTotalDuration = "";
    /**
     * The what-code for the 72-second study-time tick; both sending and removing the tick use it.
     */
    private final int ADD_INTEGRAL_MESSAGE = 0;
    /**
     * Order matters: index 0 is the introduction fragment and index 1 the comment fragment,
     * because onCourseDetail and onActivityResult cast by position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private Handler mMyHandler;

    /**
     * Opens the player for a course; the id travels under "key1", which initViews reads back.
     */
    public static void start(Activity activity, String id) {
        Intent intent = new Intent();
        intent.putExtra("key1",id);
        intent.setClass(activity, AudioMediaPlayerActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public MediaResourseEnum getMediaType() {
        return MediaResourseEnum.audio;
    }


    @Override
    public void onInit(Intent intent) {
        getViewModel().init();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Added in this order so that getRightView(0) is the praise icon and getRightView(1) the
        // collect icon; setListener and the callbacks index them that way.
        addRigthImage(R.mipmap.study_course_praise_unselect);
        addRigthImage(R.mipmap.study_black_collect);
        String id = getIntent().getStringExtra("key1");
        // The view model must exist before initFragment runs, because initFragment reads its id
        // for the comment fragment.
        setViewModel(new AudioMediaPlayerViewModel(id));
        getBinding().mVideoPlayerView.setDownloadControl(false);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getBinding().linearPlayerMedia.getLayoutParams();
        // Collapses the player container to one pixel tall, so the player view stays in the layout
        // while only the audio controls are visible.
        layoutParams.height = 1;
        getBinding().linearPlayerMedia.setLayoutParams(layoutParams);
        initFragment();
    }

    @Override
    protected void setListener() {
        super.setListener();
        getRightView(1).setOnClickListener(mRightClickListener);
        getRightView(0).setOnClickListener(mPraiseClickListener);

        getBinding().mImagePlayControl.setOnClickListener(mBtnClickListener);

        getBinding().mVideoPlayerView.setOnCompletionListener(mOnCompletionListener);
        getBinding().mVideoPlayerView.setOnAutoPlayListener(mOnAutoPlayListener);
        getBinding().mVideoPlayerView.setOnPlayerProgressListener(mOnPlayerProgressListener);
        getBinding().mAudioSeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        getViewModel().setOnViewModelCallback(mMediaPlayerViewModelCllBacks);
    }

    View.OnClickListener mPraiseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            isAutoPraise = true;
            getViewModel().praise();
        }
    };

    View.OnClickListener mRightClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getViewModel().collection();
        }
    };

    private View.OnClickListener mBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.mImagePlayControl) {
                // Toggles playback: pausing stops the player and then shows the pause icon, while
                // starting shows the play icon and then calls start.
                if (isPlaying) {
                    isPlaying = false;
                    getBinding().mVideoPlayerView.pause();
                    getBinding().mImagePlayControl.setImageResource(R.mipmap.study_play_pause);
                } else {
                    isPlaying = true;
                    getBinding().mImagePlayControl.setImageResource(R.mipmap.study_play_start);
                    getBinding().mVideoPlayerView.start();
                }
            }
        }
    };

    AliyunVodPlayerView.OnPlayerProgressListener mOnPlayerProgressListener = new AliyunVodPlayerView.OnPlayerProgressListener() {
        @Override
        public void progress(int i, IAliyunVodPlayer.PlayerState playerState) {
            // i is the position in milliseconds, the same unit as the seek bar maximum set from
            // getDuration in onAutoPlayStarted.
            getBinding().mAudioSeekBar.setProgress(i);
            getBinding().textAudioProgress.setText(StringUtils.formatMs(i) + "/" + mediaTotalDuration);

        }
    };

    IAliyunVodPlayer.OnAutoPlayListener mOnAutoPlayListener = new IAliyunVodPlayer.OnAutoPlayListener() {
        @Override
        public void onAutoPlayStarted() {
            isPlaying = true;
            getBinding().mImagePlayControl.setImageResource(R.mipmap.study_play_start);
            // The seek bar range equals the duration in ms, for example 180000 for a three-minute
            // clip, so progress updates and seekTo share one unit.
            getBinding().mAudioSeekBar.setMax(getBinding().mVideoPlayerView.getDuration());
            mediaTotalDuration = StringUtils.formatMs(getBinding().mVideoPlayerView.getDuration());
            getBinding().textAudioProgress.setText("00:00/" + mediaTotalDuration);
        }
    };

    IAliyunVodPlayer.OnCompletionListener mOnCompletionListener = new IAliyunVodPlayer.OnCompletionListener() {

        @Override
        public void onCompletion() {
            getBinding().mImagePlayControl.setImageResource(R.mipmap.study_play_pause);
            // For media shorter than 72 seconds (72000 ms) the pending tick is cancelled; for
            // longer media the tick loop stays scheduled.
            if(getBinding().mVideoPlayerView.getDuration()<72000){
                mMyHandler.removeMessages(ADD_INTEGRAL_MESSAGE);
            }
            isPlaying = false;
            // Each completion sends one study-period report, separate from the timed ticks.
            getViewModel().addStudyPeriod();
        }
    };

    private SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The progress value is in milliseconds, so it passes straight to seekTo; the button
            // and flag then show the audio as playing.
            getBinding().mVideoPlayerView.seekTo(seekBar.getProgress());
            getBinding().mImagePlayControl.setImageResource(R.mipmap.study_play_start);
            isPlaying = true;
        }
    };


    MediaPlayerViewModelCllBacks mMediaPlayerViewModelCllBacks = new MediaPlayerViewModelCllBacks() {
        @Override
        public void onCollection(int isCollection) {
            ImageView view = getRightView(1).findViewById(R.id.imageIcon);
            // 0 means not collected: this shows the outline icon, tinted black unless the theme is
            // shu_nian_theme; any other value clears the tint and shows the filled icon.
            if (isCollection == 0) {
                view.setImageResource(R.mipmap.icon_course_uncollection);
                if (ThemeManage.getInstance().getThemeEnum(getApplication()) != ThemeEnum.shu_nian_theme)
                    view.setColorFilter(StringUtils.getColorValue(R.color.black));
            } else {
                view.clearColorFilter();
                view.setImageResource(R.mipmap.icon_course_collection);
            }
        }

        @Override
        public void onPraise(int isPraise) {
            ImageView view = getRightView(0).findViewById(R.id.imageIcon);
            if (isPraise == 0) {
                view.setImageResource(R.mipmap.study_course_praise_unselect);
                if (ThemeManage.getInstance().getThemeEnum(getApplication()) != ThemeEnum.shu_nian_theme)
                    view.setColorFilter(StringUtils.getColorValue(R.color.black));
                // When a logged-in user has not yet praised, one praise is sent automatically; the
                // flag blocks a repeat when the next onPraise(0) arrives.
                if (UserManage.getInstance().isLogin()) {
                    if (!isAutoPraise) getViewModel().praise();
                    isAutoPraise = true;
                }
            } else {
                view.clearColorFilter();
                view.setImageResource(R.mipmap.study_course_praise_select);
            }
        }

        @Override
        public void onVideoPlayAuth(VideoPlayAuth videoPlayAuth) {
            System.out.println("");
            setPlayAuthInfo(videoPlayAuth,true);
        }

        @Override
        public void onVideoUrl(String fileName, String fileUrl) {
            setPlayAuthInfo(fileName, fileUrl);
        }

        @Override
        public void onCoursPeriodInfo(CoursPeriodInfo mCoursPeriodInfo) {
            if (mCoursPeriodInfo != null) {
                // The result code chooses the reaction: STANDARD with either comment state, and
                // DAYLIMIT, only show a toast and start no timer; NOTJF and any other result
                // schedule the first tick 72 seconds later.
                if ("STANDARD".equals(mCoursPeriodInfo.getResult()) && "UNCOMMENT".equals(mCoursPeriodInfo.getIsComment())) {
                    ToastUtils.showToast("您今年已经完成了该门课程，现在可以写下学习小结！");
                } else if ("STANDARD".equals(mCoursPeriodInfo.getResult()) && "COMMENT".equals(mCoursPeriodInfo.getIsComment())) {
                    ToastUtils.showToast("您今年已经完成了该门课程，可以选择其他课程学习！");
                } else if ("DAYLIMIT".equals(mCoursPeriodInfo.getResult())) {
                    ToastUtils.showToast("今天您已经学习了4个学时了，休息一下，明天再学吧！");
                }else if("NOTJF".equals(mCoursPeriodInfo.getResult())){
                    mMyHandler.sendEmptyMessageDelayed(ADD_INTEGRAL_MESSAGE, 72000L);
                }else{
                    mMyHandler.sendEmptyMessageDelayed(ADD_INTEGRAL_MESSAGE, 72000L);
                }
            }
        }

        @Override
        public void onCourseDetail(CourseDetail courseDetail) {
            // Index 0 holds the introduction fragment created in initFragment.
            VideoCourseIntroducationFragment fragment = (VideoCourseIntroducationFragment) fragments.get(0);
            if (fragment != null) {
                fragment.setCourseDetail(courseDetail);
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands results delivered to this activity on to the comment fragment at index 1.
        VideoCourseCommentFragment fragment = (VideoCourseCommentFragment) fragments.get(1);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void initFragment() {
        // Tab titles come from a string array and are paired with the fragments by position.
        List<String> tabs = Arrays.asList(getResources().getStringArray(R.array.study_video_course_tab));
        fragments.add(VideoCourseIntroducationFragment.getNewFragment());
        fragments.add(VideoCourseCommentFragment.getNewFragment(getViewModel().getId()));
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabs);
        getBinding().mViewPager.setAdapter(tabPagerAdapter);
        getBinding().mTabLayout.setupWithViewPager(getBinding().mViewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing pending ticks stops the loop from calling into a destroyed activity.
        mMyHandler.removeMessages(ADD_INTEGRAL_MESSAGE);
        mMyHandler.removeCallbacksAndMessages(null);
        fragments.clear();
        fragments = null;
        mMyHandler = null;
    }

    {
        // Created in an instance initializer with the no-argument constructor, so it binds to the
        // looper of the thread that constructs the activity.
        mMyHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == ADD_INTEGRAL_MESSAGE) {
                    // Each tick reports study time only while audio is playing and course detail
                    // has loaded, then reschedules itself, so ticks repeat every 72 seconds until
                    // removed.
                    if (getBinding().mVideoPlayerView.isPlaying() && getViewModel().getCourseDetail() != null)
                        getViewModel().addStudyPeriod();
                    mMyHandler.sendEmptyMessageDelayed(ADD_INTEGRAL_MESSAGE, 72000L);
                }
            }
        };
    }
}
