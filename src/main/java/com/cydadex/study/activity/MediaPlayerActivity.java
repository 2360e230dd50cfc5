/*
 * Base for screens that play one media item in an Aliyun player view laid out by
 * study_activity_media_player. Subclasses supply getMediaType and give the player a source through
 * a setPlayAuthInfo overload: an online video id with its play-auth, or a local path. For video,
 * the player's full-screen toggle resizes the container, and device rotation resizes it for every
 * type: it fills the parent in full-screen or landscape and is 200 dp high in small or portrait
 * mode. isAgainPlaying carries the playing state from onStop to onResume so that playback stopped
 * by leaving the screen starts again on return.
 */
package com.cydadex.study.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.utils.DisplayUtil;
import com.cydadex.library.utils.ViewUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.study.R;
import com.cydadex.study.databinding.StudyActivityMediaPlayerBinding;
import com.cydadex.study.entity.VideoPlayAuth;
import com.cydadex.study.enums.MediaResourseEnum;

/**
 * 媒体资源播放控制基类
 */

public abstract class MediaPlayerActivity<V extends ViewModel> extends MTitleBaseActivity<V, StudyActivityMediaPlayerBinding> {
    /**
     * Set in onStop only when the player was playing, and cleared in onResume after use so a later
     * resume doesn't restart playback the user paused.
     */
    private boolean isAgainPlaying = false;

    @Override
    public void onInit(Intent savedInstanceState) {
        getViewModel().init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.study_activity_media_player;
    }

    @Override
    protected void initViews() {
        getBinding().mVideoPlayerView.setAutoPlay(true);
    }

    @Override
    protected void setListener() {
        // Only video screens follow the player's own full-screen toggle; other types change size
        // only through onConfigurationChanged.
        if (getMediaType() == MediaResourseEnum.video) {
            getBinding().mVideoPlayerView.setOrientationChangeListener(mOnOrientationChangeListener);
        }
    }

    AliyunVodPlayerView.OnOrientationChangeListener mOnOrientationChangeListener = new AliyunVodPlayerView.OnOrientationChangeListener() {
        @Override
        public void orientationChange(boolean isFullScreen, AliyunScreenMode currentMode) {
            // Modes other than Full and Small leave the container as it is.
            if (currentMode == AliyunScreenMode.Full) {
                fullScreen();

            } else if (currentMode == AliyunScreenMode.Small) {
                smallScreen();
            }
        }
    };

    /**
     * 全屏
     */
    private void fullScreen() {
        // New params replace the old ones, so the container fills its parent in both directions
        // whatever height it had before.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        getBinding().linearPlayerMedia.setLayoutParams(params);
    }

    /**
     * 非全屏
     */
    private void smallScreen() {
        // Sets the small height to 200 dp, converted by DisplayUtil.dip2px.
        ViewUtils.setHeight(getBinding().linearPlayerMedia, DisplayUtil.dip2px(getApplication(), 200));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs for every media type, unlike the orientation listener, which is only registered for
        // video.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            smallScreen();
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullScreen();
        }
    }

    public void setPlayAuthInfo(VideoPlayAuth videoPlayAuth) {
        // Delegates with isAutoPlay false, so this form always uses setAuthInfo.
        setPlayAuthInfo(videoPlayAuth, false);
    }

    public void setPlayAuthInfo(VideoPlayAuth videoPlayAuth, boolean isAutoPlay) {
        // TextUtils.isEmpty is true for null as well as "", so a missing play-auth makes the call
        // do nothing.
        if (!TextUtils.isEmpty(videoPlayAuth.getPlayAuth())) {
            AliyunPlayAuth.AliyunPlayAuthBuilder aliyunPlayAuthBuilder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
            aliyunPlayAuthBuilder.setVid(videoPlayAuth.getVideoId());
            // Always asks for the "LD" quality for the online stream.
            aliyunPlayAuthBuilder.setQuality("LD");
            aliyunPlayAuthBuilder.setPlayAuth(videoPlayAuth.getPlayAuth());
            AliyunPlayAuth aliyunPlayAuth = aliyunPlayAuthBuilder.build();
            // isAutoPlay picks setAuthInfoAudioAuto instead of setAuthInfo.
            if (isAutoPlay) {
                getBinding().mVideoPlayerView.setAuthInfoAudioAuto(aliyunPlayAuth);

            } else {
                getBinding().mVideoPlayerView.setAuthInfo(aliyunPlayAuth);
            }
        }
    }

    public void setPlayAuthInfo(String videoPath, String videoName) {
        // A null or empty path is ignored in the same way as an empty play-auth.
        if (!TextUtils.isEmpty(videoPath)) {//设置播放视频地址
            AliyunLocalSource.AliyunLocalSourceBuilder asb = new AliyunLocalSource.AliyunLocalSourceBuilder();
            asb.setSource(videoPath);
            asb.setTitle(videoName); //设置本地播放的视频的标题
            AliyunLocalSource aliyunLocalSource = asb.build();
            getBinding().mVideoPlayerView.setLocalSource(aliyunLocalSource);
        }
    }

    public abstract MediaResourseEnum getMediaType();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player after the base class has finished its own teardown.
        getBinding().mVideoPlayerView.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The state is read before pause(), which would otherwise hide that the player was
        // running.
        isAgainPlaying = getBinding().mVideoPlayerView.isPlaying();
        if (isAgainPlaying) {
            getBinding().mVideoPlayerView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only playback that onStop paused itself.
        if (isAgainPlaying) {
            getBinding().mVideoPlayerView.start();
        }
        isAgainPlaying = false;
    }
}
