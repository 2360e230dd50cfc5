/*
 * Plays one video course, identified by the id passed under `"key1"`, with an introduction tab and
 * a comment tab below the player. The view model drives the screen through
 * `mMediaPlayerViewModelCllBacks`. Play auth or a direct URL goes to the base class's
 * `setPlayAuthInfo`, and course detail goes to the introduction fragment. Praise and collection
 * state set the player icons. Course period info decides whether to start a repeating 72-second
 * study timer on `mMyHandler`. The playback position is stored in `DBManage` when the screen is
 * destroyed and sought back to when autoplay next starts.
 */
package com.cydadex.study.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.view.control.ControlView;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.cydadex.library.account.UserManage;
import com.cydadex.library.adapter.TabPagerAdapter;
import com.cydadex.library.db.DBManage;
import com.cydadex.library.media.MediaInfoCache;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.study.R;
import com.cydadex.study.databinding.StudyActivityMediaPlayerBinding;
import com.cydadex.study.entity.CoursPeriodInfo;
import com.cydadex.study.entity.CourseDetail;
import com.cydadex.study.entity.VideoPlayAuth;
import com.cydadex.study.enums.MediaResourseEnum;
import com.cydadex.study.fragments.VideoCourseCommentFragment;
import com.cydadex.study.fragments.VideoCourseIntroducationFragment;
import com.cydadex.study.viewmodel.MediaPlayerViewModel;
import com.cydadex.study.viewmodel.callbacks.MediaPlayerViewModelCllBacks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VideoMediaPlayerActivity extends MediaPlayerActivity<MediaPlayerViewModel> {

    /**
     * Message code for the repeating study-period tick handled by `mMyHandler`.
     */
    private final int ADD_INTEGRAL_MESSAGE = 0;
    /**
     * Index 0 holds the introduction fragment and index 1 the comment fragment. `onCourseDetail`
     * and `onActivityResult` cast by these indices, so `initFragment` must keep this order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private DBManage dbManage = null;
    /**
     * Ensures the automatic praise in `onPraise` is sent at most once per activity instance.
     */
    private boolean isAutoPraise = false;

    /**
     * The course id travels under `"key1"` and is read back in `initViews`.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent();
        intent.putExtra("key1", id);
        intent.setClass(context, VideoMediaPlayerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onInit(Intent intent) {
        getViewModel().init();
    }

    @Override
    public boolean isCreateTitle() {
        return false;
    }

    @Override
    public MediaResourseEnum getMediaType() {
        return MediaResourseEnum.video;
    }

    /**
     * The view model must exist before `initFragment`, because the comment fragment is created
     * with `getViewModel().getId()`. The audio section of the shared layout is hidden for video.
     */
    @Override
    protected void initViews() {
        super.initViews();
        dbManage = DBManage.getInstance(getApplication());
        String id = getIntent().getStringExtra("key1");
        setViewModel(new MediaPlayerViewModel(id));
        getBinding().linearAudio.setVisibility(View.GONE);
        initFragment();
    }

    @Override
    protected void setListener() {
        super.setListener();
        getBinding().mVideoPlayerView.setmOnPlayerViewClickListener(OnPlayerViewClickListener);
        getBinding().mVideoPlayerView.setOnShowMoreClickListener(onShowMoreClickListener);
        getViewModel().setOnViewModelCallback(mMediaPlayerViewModelCllBacks);
        getBinding().mVideoPlayerView.setOnAutoPlayListener(onAutoPlayListener);
        getBinding().mVideoPlayerView.setOnCompletionListener(onCompletionListener);
    }

    /**
     * The position is saved only once course detail has loaded. It uses the same `0` first
     * argument and course id that `onAutoPlayStarted` reads back. Removing all handler messages
     * stops a tick from firing after destruction.
     */
    @Override
    protected void onDestroy() {
        if (getViewModel().getCourseDetail() != null) {
            dbManage.insertMediaInfoCache(0, getViewModel().getId(), getBinding().mVideoPlayerView.getCurrentPosition());
        }
        super.onDestroy();
        mMyHandler.removeMessages(ADD_INTEGRAL_MESSAGE);
        mMyHandler.removeCallbacksAndMessages(null);
        fragments.clear();
        fragments = null;
        mMyHandler = null;
    }

    /**
     * Results arriving at the activity are passed on to the comment fragment at index 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        VideoCourseCommentFragment fragment = (VideoCourseCommentFragment) fragments.get(1);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Tab titles come from a string array and are paired with the fragments by position.
     */
    private void initFragment() {
        //设置滚动tab下标题
        List<String> mVStrings = Arrays.asList(getResources().getStringArray(R.array.study_video_course_tab));
        fragments.add(VideoCourseIntroducationFragment.getNewFragment());
        fragments.add(VideoCourseCommentFragment.getNewFragment(getViewModel().getId()));
        TabPagerAdapter mediaTabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, mVStrings);
        getBinding().mViewPager.setAdapter(mediaTabPagerAdapter);
        getBinding().mTabLayout.setupWithViewPager(getBinding().mViewPager);
    }

    /**
     * When the reported duration is below 72000, the pending tick is cancelled. `addStudyPeriod`
     * is then called once on completion in every case.
     */
    IAliyunVodPlayer.OnCompletionListener onCompletionListener = new IAliyunVodPlayer.OnCompletionListener() {

        @Override
        public void onCompletion() {
            if (getBinding().mVideoPlayerView.getDuration() < 72000) {
                mMyHandler.removeMessages(ADD_INTEGRAL_MESSAGE);
            }
            getViewModel().addStudyPeriod();
        }
    };

    /**
     * If a cached position exists for this course, playback jumps to it; otherwise it starts from
     * the beginning.
     */
    IAliyunVodPlayer.OnAutoPlayListener onAutoPlayListener = new IAliyunVodPlayer.OnAutoPlayListener() {

        @Override
        public void onAutoPlayStarted() {
            MediaInfoCache mediaInfoCache = dbManage.getMediaInfoCache(0, getViewModel().getId());
            if (mediaInfoCache != null) {
                //从上次播放的位置继续播放
                getBinding().mVideoPlayerView.seekTo(mediaInfoCache.getPlayPosition());
            }
        }
    };

    /**
     * The player's Download view type toggles collection; clicks of any other view type are
     * ignored.
     */
    AliyunVodPlayerView.OnPlayerViewClickListener OnPlayerViewClickListener = new AliyunVodPlayerView.OnPlayerViewClickListener() {
        @Override
        public void onClick(AliyunScreenMode screenMode, AliyunVodPlayerView.PlayViewType viewType) {
            if (viewType == AliyunVodPlayerView.PlayViewType.Download) {
                getViewModel().collection();
            }
        }
    };

    /**
     * The player's more-menu praise action is forwarded to the view model.
     */
    ControlView.OnShowMoreClickListener onShowMoreClickListener = new ControlView.OnShowMoreClickListener() {
        @Override
        public void praise() {
            //点赞
            getViewModel().praise();
        }
    };

    MediaPlayerViewModelCllBacks mMediaPlayerViewModelCllBacks = new MediaPlayerViewModelCllBacks() {

        @Override
        public void onVideoPlayAuth(VideoPlayAuth videoPlayAuth) {
            setPlayAuthInfo(videoPlayAuth);
        }

        // An `isLove` of 0 shows the unselected icon, and for a logged-in user it also sends a
        // praise automatically the first time. For example, a first 0 calls `praise()` and sets
        // `isAutoPraise`, while a later 0 only resets the icon. Any nonzero value shows the
        // selected icon.
        @Override
        public void onPraise(int isLove) {
            if (isLove == 0) {
                getBinding().mVideoPlayerView.setMoreImageResource(com.cydadex.study.R.mipmap.study_course_praise_unselect);
                if (UserManage.getInstance().isLogin()) {
                    if (!isAutoPraise) {
                        //仅点一次
                        getViewModel().praise();
                    }
                    isAutoPraise = true;
                }
            } else {
                getBinding().mVideoPlayerView.setMoreImageResource(com.cydadex.study.R.mipmap.study_course_praise_select);
            }
        }

        // 0 shows the uncollected icon; any other value shows the collected icon.
        @Override
        public void onCollection(int isTag) {
            if (isTag == 0) {
                getBinding().mVideoPlayerView.setRightViewIcon(com.cydadex.study.R.mipmap.icon_course_uncollection);
            } else {
                getBinding().mVideoPlayerView.setRightViewIcon(com.cydadex.study.R.mipmap.icon_course_collection);
            }
        }

        @Override
        public void onVideoUrl(String videoId, String videoUrl) {
            setPlayAuthInfo(videoId, videoUrl);
        }

        // A null period info is ignored. `STANDARD` and `DAYLIMIT` results only show a toast and
        // start no timer. Any other result, `NOTJF` included, posts the first tick 72000 ms later.
        // Each such call posts another tick.
        @Override
        public void onCoursPeriodInfo(CoursPeriodInfo coursPeriod) {
            if (coursPeriod != null) {
                if ("STANDARD".equals(coursPeriod.getResult()) && "UNCOMMENT".equals(coursPeriod.getIsComment())) {
                    ToastUtils.showToast("您今年已经完成了该门课程，现在可以写下学习小结！");
                } else if ("STANDARD".equals(coursPeriod.getResult()) && "COMMENT".equals(coursPeriod.getIsComment())) {
                    ToastUtils.showToast("您今年已经完成了该门课程，可以选择其他课程学习！");
                } else if ("DAYLIMIT".equals(coursPeriod.getResult())) {
                    ToastUtils.showToast("今天您已经学习了4个学时了，休息一下，明天再学吧！");
                } else if ("NOTJF".equals(coursPeriod.getResult())) {
                    //开始计时、加学时
                    mMyHandler.sendEmptyMessageDelayed(ADD_INTEGRAL_MESSAGE, 72000);
                } else {
                    //开始计时、加学时
                    mMyHandler.sendEmptyMessageDelayed(ADD_INTEGRAL_MESSAGE, 72000);
                }
            }
        }

        @Override
        public void onCourseDetail(CourseDetail courseDetail) {
            VideoCourseIntroducationFragment fragment = (VideoCourseIntroducationFragment) fragments.get(0);
            if (fragment != null) {
                fragment.setCourseDetail(courseDetail);
            }
        }
    };

    /**
     * Each tick reposts itself 72000 ms (72 s) later whatever the player state, so the timer runs
     * until `onDestroy` or completion removes it. A study period is added only while playing with
     * course detail loaded; paused time fires ticks but adds nothing. For example, 150 s of
     * uninterrupted play after the first post gives ticks at 72 s and 144 s, adding two periods.
     */
    private Handler mMyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ADD_INTEGRAL_MESSAGE://定时加学时
                    //判断播放器状态
                    if (getBinding().mVideoPlayerView.isPlaying() && getViewModel().getCourseDetail() != null) {
                        getViewModel().addStudyPeriod();
                    }
                    mMyHandler.sendEmptyMessageDelayed(ADD_INTEGRAL_MESSAGE, 72000);
                    break;

                default:
                    break;
            }
        }
    };
}
