package com.zalranex.dangjiang.xiningzhihuidangjian.entity;

/** A guide page; gp_img is "x|url". */
public class GuideEntity {

    private String gp_img;

    public String getGp_img() { return gp_img; }

    public void setGp_img(String gp_img) { this.gp_img = gp_img; }
}
