/*
 * Plays one video from the URL passed in the "key1" extra. initViews stores the URL, and onInit
 * builds the MediaController, binds it to the VideoView and starts playback. When the player is
 * prepared, the screen is locked to portrait or landscape from the video's dimensions and playback
 * is started.
 */
package com.ixmelio.information.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.widget.MediaController;

import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.viewmodel.ViewModel;
import com.ixmelio.information.R;
import com.ixmelio.information.databinding.ActivityVideoPlayerBinding;

public class ChatVideoPlayerActivity extends MTitleBaseActivity<ViewModel,ActivityVideoPlayerBinding> {
    /**
     * Created in initMediaPlayer and linked both ways with the VideoView so the on-screen controls
     * drive playback.
     */
    private MediaController mMediaController = null;

    private String url;


    public static void start(Activity activity, String url)
    {
        Intent intent = new Intent();
        intent.setClass(activity, ChatVideoPlayerActivity.class);
        intent.putExtra("key1", url);
        activity.startActivity(intent);
    }

    @Override
    public void onInit(Intent intent) {
        initMediaPlayer();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initViews() {
        url = getIntent().getExtras().getString("key1");
    }

    /**
     * Reads the url field, which initViews fills, so it must run after initViews or the VideoView
     * gets a null path.
     */
    private void initMediaPlayer() {

        mMediaController = new MediaController(this);
        getBinding().mVideoView.setVideoPath(url);
        getBinding().mVideoView.setMediaController(mMediaController);
        mMediaController.setMediaPlayer(getBinding().mVideoView);
        getBinding().mVideoView.requestFocus();
        getBinding().mVideoView.start();
    }

    @Override
    protected void setListener() {
        // Registered so orientation can be chosen only once the video's real size is known.
        getBinding().mVideoView.setOnPreparedListener(mOnPreparedListener);
    }

    MediaPlayer.OnPreparedListener mOnPreparedListener =
            new MediaPlayer.OnPreparedListener()
            {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Example: 720x1280 is taller than wide and gets portrait, while 1280x720 and
                    // a square 720x720 both get landscape, since only a strictly smaller width
                    // selects portrait.
                    int videoWidth = mp.getVideoWidth();
                    int videoHeight = mp.getVideoHeight();
                    if(videoWidth < videoHeight)	//竖屏视频使用竖屏方向
                    {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    else
                    {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                    // Starts playback after the orientation has been requested.
                    mp.start();
                }
            };

    @Override
    public boolean isCreateTitle() {
        return false;
    }
}
