// Stand-in for the Aliyun VOD player SDK (com.aliyun.vodplayer): a cloud video source given by video id and play auth.
package com.aliyun.vodplayer.media;

public class AliyunPlayAuth {
    private final String vid;
    private final String quality;
    private final String playAuth;

    private AliyunPlayAuth(String vid, String quality, String playAuth) {
        this.vid = vid;
        this.quality = quality;
        this.playAuth = playAuth;
    }

    public String getVid() {
        return vid;
    }

    public String getQuality() {
        return quality;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    public static class AliyunPlayAuthBuilder {
        private String vid;
        private String quality;
        private String playAuth;

        public void setVid(String vid) {
            this.vid = vid;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }

        public void setPlayAuth(String playAuth) {
            this.playAuth = playAuth;
        }

        public AliyunPlayAuth build() {
            return new AliyunPlayAuth(vid, quality, playAuth);
        }
    }
}
