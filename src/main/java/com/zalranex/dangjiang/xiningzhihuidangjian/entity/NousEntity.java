/*
 * Pairs an int paper id with a String user id, both set and returned unchanged; epId reads 0 until
 * set.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.entity;

/** A paper and a user. */
public class NousEntity {

    private int epId;
    private String userguid;

    public int getEpId() { return epId; }

    public void setEpId(int epId) { this.epId = epId; }

    public String getUserguid() { return userguid; }

    public void setUserguid(String userguid) { this.userguid = userguid; }
}
