/*
 * Holds one listed resource's fields, exposed only through getters. There are no setters or
 * constructor arguments, so fields keep their Java defaults (null or 0) unless filled by means
 * outside the class.
 */
package com.cydadex.study.entity;

/**
 * One resource of the resource centre lists; resourceType is a MediaResourseEnum type code.
 */
public class MediaResouresList {
    private String id;
    private String name;
    private String brief;
    private int period;
    private int viewCount;
    private String coverUrl;
    /**
     * Kept as a plain int code; no check limits it to known values.
     */
    private int resourceType;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBrief() {
        return brief;
    }

    public int getPeriod() {
        return period;
    }

    public int getViewCount() {
        return viewCount;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getResourceType() {
        return resourceType;
    }
}
