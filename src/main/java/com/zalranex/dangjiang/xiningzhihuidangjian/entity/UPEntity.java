/*
 * Holds the update-check answer as bean data: a nested DataBean with the newest Android version
 * text and its download address, both null until set.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.entity;

/** The update check's answer. */
public class UPEntity {

    private DataBean data;

    public DataBean getData() { return data; }

    public void setData(DataBean data) { this.data = data; }

    /** The newest version and where to download it. */
    public static class DataBean {

        /**
         * Kept as text; this class does no version comparison.
         */
        private String androidappVersion;
        private String androidAppDowload;

        public String getAndroidappVersion() { return androidappVersion; }

        public void setAndroidappVersion(String androidappVersion) { this.androidappVersion = androidappVersion; }

        public String getAndroidAppDowload() { return androidAppDowload; }

        public void setAndroidAppDowload(String androidAppDowload) { this.androidAppDowload = androidAppDowload; }
    }
}
