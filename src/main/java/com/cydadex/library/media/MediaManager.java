/*
 * Holds at most one MediaPlayer, in a static field. playSound releases the previous player, then
 * prepares the new one asynchronously and starts it once prepared. release frees the current
 * player and clears the field.
 */
package com.cydadex.library.media;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Plays one sound (e.g. a voice message) at a time.
 */
public class MediaManager {
    private static MediaPlayer mMediaPlayer;

    public static void playSound(String url, MediaPlayer.OnCompletionListener onCompletionListener) {
        release();
        final MediaPlayer player = new MediaPlayer();
        // Stored before setup, so release in the catch below frees this player.
        mMediaPlayer = player;
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnCompletionListener(onCompletionListener);
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Resets the failed player to its idle state; it stays in mMediaPlayer until
                    // the next release.
                    mp.reset();
                    return false;
                }
            });
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Starts only after preparation, which prepareAsync runs without blocking the
                    // caller.
                    mp.start();
                }
            });
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            release();
            // Setup failures, such as a bad data source, are reported as completion with the
            // already released player, so callers end their play state on one path.
            if (onCompletionListener != null) onCompletionListener.onCompletion(player);
        }
    }

    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
