package com.ixmelio.information.entity;

/**
 * A row of "my activities" in the study room.
 */
public class MyActivityList {
    private String paperName;
    private boolean noMore;

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public boolean isNoMore() {
        return noMore;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }
}
