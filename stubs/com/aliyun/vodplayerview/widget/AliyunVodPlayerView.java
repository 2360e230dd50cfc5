// Stand-in for Aliyun's player view (com.aliyun.vodplayerview.widget.AliyunVodPlayerView) and the VOD SDK
// behind it. It decodes nothing: a source that is set is prepared after a short delay and then plays a
// silent timeline of DEFAULT_DURATION ms, reporting auto-play start, progress (each second) and completion
// through the listeners set on it. Its control bar holds the praise ("more"), collect ("download") and
// full-screen buttons.
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer.PlayerState;
import com.aliyun.vodplayerview.view.control.ControlView;

public class AliyunVodPlayerView extends FrameLayout {
    public static final int PREPARE_DELAY = 500;
    public static final int DEFAULT_DURATION = 10 * 60 * 1000;
    private static final int TICK = 1000;

    public enum PlayViewType { Download }

    public interface OnOrientationChangeListener {
        void orientationChange(boolean from, AliyunScreenMode currentMode);
    }

    public interface OnPlayerViewClickListener {
        void onClick(AliyunScreenMode screenMode, PlayViewType viewType);
    }

    public interface OnPlayerProgressListener {
        void progress(int position, PlayerState state);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ControlView controlView;
    private final TextView titleView;
    private boolean autoPlay;
    private PlayerState state = PlayerState.Idle;
    private int position;
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    private OnOrientationChangeListener orientationChangeListener;
    private OnPlayerViewClickListener playerViewClickListener;
    private OnPlayerProgressListener progressListener;
    private ControlView.OnShowMoreClickListener showMoreClickListener;
    private IAliyunVodPlayer.OnCompletionListener completionListener;
    private IAliyunVodPlayer.OnAutoPlayListener autoPlayListener;

    /**
     * This stands in for decoding: it only advances a counter by TICK each second, whereas the
     * Aliyun player reports the media's real progress.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            position = Math.min(position + TICK, DEFAULT_DURATION);
            if (position >= DEFAULT_DURATION) {
                state = PlayerState.Completed;
            }
            if (progressListener != null) {
                progressListener.progress(position, state);
            }
            if (state == PlayerState.Completed) {
                if (completionListener != null) {
                    completionListener.onCompletion();
                }
            } else {
                handler.postDelayed(this, TICK);
            }
        }
    };

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        controlView = new ControlView(context);
        addView(controlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        controlView.getMoreView().setOnClickListener(v -> {
            if (showMoreClickListener != null) showMoreClickListener.praise();
        });
        controlView.getDownloadView().setOnClickListener(v -> {
            if (playerViewClickListener != null) playerViewClickListener.onClick(screenMode, PlayViewType.Download);
        });
        controlView.getScreenModeView().setOnClickListener(v -> {
            screenMode = screenMode == AliyunScreenMode.Small ? AliyunScreenMode.Full : AliyunScreenMode.Small;
            if (orientationChangeListener != null) orientationChangeListener.orientationChange(screenMode == AliyunScreenMode.Full, screenMode);
        });
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * The play auth is ignored: the Aliyun view fetches and plays the given video, but this only
     * starts the silent timeline.
     */
    public void setAuthInfo(AliyunPlayAuth playAuth) {
        prepare(autoPlay);
    }

    public void setAuthInfoAudioAuto(AliyunPlayAuth playAuth) {
        prepare(true);
    }

    /**
     * Only the title is used and the path or URL is never opened, unlike the Aliyun view, which
     * plays that source.
     */
    public void setLocalSource(AliyunLocalSource localSource) {
        titleView.setText(localSource.getTitle());
        prepare(autoPlay);
    }

    private void prepare(final boolean play) {
        handler.removeCallbacksAndMessages(null);
        position = 0;
        state = PlayerState.Idle;
        handler.postDelayed(() -> {
            state = PlayerState.Prepared;
            if (play) {
                start();
                if (autoPlayListener != null) autoPlayListener.onAutoPlayStarted();
            }
        }, PREPARE_DELAY);
    }

    public void start() {
        if (state == PlayerState.Prepared || state == PlayerState.Paused || state == PlayerState.Completed) {
            if (state == PlayerState.Completed) position = 0;
            state = PlayerState.Started;
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, TICK);
        }
    }

    public void pause() {
        if (state == PlayerState.Started) {
            state = PlayerState.Paused;
            handler.removeCallbacks(tick);
        }
    }

    public boolean isPlaying() {
        return state == PlayerState.Started;
    }

    /**
     * This moves only the counter and decodes nothing, unlike the Aliyun player.
     */
    public void seekTo(int ms) {
        if (state == PlayerState.Idle) return;
        position = Math.max(0, Math.min(ms, DEFAULT_DURATION));
        if (progressListener != null) progressListener.progress(position, state);
    }

    /**
     * Outside Idle this is the fixed DEFAULT_DURATION, where the Aliyun player reports the media's
     * real length.
     */
    public int getDuration() {
        return state == PlayerState.Idle ? 0 : DEFAULT_DURATION;
    }

    public int getCurrentPosition() {
        return position;
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        state = PlayerState.Stopped;
    }

    public void setDownloadControl(boolean show) {
        controlView.getDownloadView().setVisibility(show ? VISIBLE : GONE);
    }

    public void setMoreImageResource(int resId) {
        controlView.getMoreView().setImageResource(resId);
    }

    public void setRightViewIcon(int resId) {
        controlView.getDownloadView().setImageResource(resId);
    }

    public void setOrientationChangeListener(OnOrientationChangeListener listener) {
        orientationChangeListener = listener;
    }

    public void setmOnPlayerViewClickListener(OnPlayerViewClickListener listener) {
        playerViewClickListener = listener;
    }

    public void setOnPlayerProgressListener(OnPlayerProgressListener listener) {
        progressListener = listener;
    }

    public void setOnShowMoreClickListener(ControlView.OnShowMoreClickListener listener) {
        showMoreClickListener = listener;
    }

    public void setOnCompletionListener(IAliyunVodPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnAutoPlayListener(IAliyunVodPlayer.OnAutoPlayListener listener) {
        autoPlayListener = listener;
    }
}
