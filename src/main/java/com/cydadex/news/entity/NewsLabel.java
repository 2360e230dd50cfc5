package com.cydadex.news.entity;

/**
 * One news channel of the channel list.
 */
public class NewsLabel {
    private String channelName;

    public String getChannelName() {
        return channelName;
    }
}
