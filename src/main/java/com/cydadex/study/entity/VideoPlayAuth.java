/*
 * Carries a video id together with its play authorisation string and cover URL. The fields are
 * filled through setters after the empty constructor and printed by toString.
 */
package com.cydadex.study.entity;

public class VideoPlayAuth {
    private String PlayAuth;
    private String CoverURL;
    private String VideoId;

    public VideoPlayAuth() {
    }

    //必要getter/setter方法

    public String getPlayAuth() {
        return PlayAuth;
    }

    public void setPlayAuth(String playAuth) {
        this.PlayAuth = playAuth;
    }

    public String getCoverURL() {
        return CoverURL;
    }

    public void setCoverURL(String coverURL) {
        this.CoverURL = coverURL;
    }

    public String getVideoId() {
        return VideoId;
    }

    public void setVideoId(String videoId) {
        this.VideoId = videoId;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, so a field that was never set prints as 'null'.
        return "VideoPlayAuth{" +
                "PlayAuth='" + PlayAuth + '\'' +
                ", CoverURL='" + CoverURL + '\'' +
                ", VideoId='" + VideoId + '\'' +
                '}';
    }
}
