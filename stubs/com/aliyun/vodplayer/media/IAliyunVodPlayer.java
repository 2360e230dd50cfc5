// Stand-in for the Aliyun VOD player SDK (com.aliyun.vodplayer): the player interface's listener types and states.
package com.aliyun.vodplayer.media;

public interface IAliyunVodPlayer {

    enum PlayerState { Idle, Prepared, Started, Paused, Completed, Stopped }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnAutoPlayListener {
        void onAutoPlayStarted();
    }
}
