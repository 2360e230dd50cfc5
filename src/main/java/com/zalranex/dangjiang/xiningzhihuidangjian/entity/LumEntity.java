package com.zalranex.dangjiang.xiningzhihuidangjian.entity;

/** A news column (its node id in imageUrl). */
public class LumEntity {

    private String imageUrl;

    public String getImageUrl() { return imageUrl; }

    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
}
