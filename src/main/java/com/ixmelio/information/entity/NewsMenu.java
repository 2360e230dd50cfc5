package com.ixmelio.information.entity;

/**
 * A news menu (a column of GetNewsList): its title, whether it is a recommended column, the node
 * key of its list (imageUrl) and, for hot study items, the link in subTtile.
 */
public class NewsMenu {
    private String title;
    private String IsRecommend;
    private String imageUrl;
    private String subTtile;

    public String getTitle() {
        return title;
    }

    public String getIsRecommend() {
        return IsRecommend;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSubTtile() {
        return subTtile;
    }
}
