package com.cydadex.library.media;

/**
 * Where playback of a media item stopped, in milliseconds.
 */
public class MediaInfoCache {
    private int playPosition;

    public MediaInfoCache(int playPosition) {
        this.playPosition = playPosition;
    }

    public int getPlayPosition() {
        return playPosition;
    }
}
