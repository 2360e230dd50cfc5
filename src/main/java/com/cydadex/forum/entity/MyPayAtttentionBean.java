package com.cydadex.forum.entity;

/**
 * One follow record of the current user: id of the record and the followed user.
 */
public class MyPayAtttentionBean {

    private String id;
    private String userGuid;
    private String concernsUserName;
    private String unitName;
    private String headImage;

    public String getId() {
        return id;
    }

    public String getUserGuid() {
        return userGuid;
    }

    public String getConcernsUserName() {
        return concernsUserName;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getHeadImage() {
        return headImage;
    }
}
