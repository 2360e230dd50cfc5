/*
 * Holds push notification extras that Gson fills from JSON in PushMessageReceiver. There are no
 * serialization annotations, so the field names must match the JSON keys exactly, and keys that
 * are absent leave fields null. pm_type picks the action when a notification is opened, and
 * pm_newsId carries the id that action uses.
 */
package com.ixmelio.information.jpush;

public class JpushMessage {

    private String pm_createTime;

    /**
     * A type code kept as a string and compared against PushMessageReceiver's constants, e.g. "2"
     * opens news detail.
     */
    private String pm_type;
    /**
     * 消息内容主题内容
     */
    private String pm_title;
    /**
     * 新闻或会议ID号
     */
    private String pm_newsId;

    private String pm_content;

    private String pm_messageType;

    private String linkUrl;

    public String getPm_title() {
        return pm_title;
    }

    public void setPm_title(String pm_title) {
        this.pm_title = pm_title;
    }

    public String getPm_createTime() {
        return pm_createTime;
    }

    public void setPm_createTime(String pm_createTime) {
        this.pm_createTime = pm_createTime;
    }

    public String getPm_content() {
        return pm_content;
    }

    public void setPm_content(String pm_content) {
        this.pm_content = pm_content;
    }

    public String getPm_messageType() {
        return pm_messageType;
    }

    public void setPm_messageType(String pm_messageType) {
        this.pm_messageType = pm_messageType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getPm_type() {
        return pm_type;
    }

    public void setPm_type(String pm_type) {
        this.pm_type = pm_type;
    }

    public String getPm_newsId() {
        return pm_newsId;
    }

    public void setPm_newsId(String pm_newsId) {
        this.pm_newsId = pm_newsId;
    }
}
