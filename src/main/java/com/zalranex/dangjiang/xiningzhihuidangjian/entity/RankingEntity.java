/*
 * Holds one ranking row as a user id, image, name and total score, stored as given. It holds no
 * position number, unlike the ranking field of CompanyEntity.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.entity;

/** A user's place in the score ranking. */
public class RankingEntity {

    private String userGuid;
    private String headImage;
    private String userName;
    private double totalScore;

    public String getUserGuid() { return userGuid; }

    public void setUserGuid(String userGuid) { this.userGuid = userGuid; }

    public String getHeadImage() { return headImage; }

    public void setHeadImage(String headImage) { this.headImage = headImage; }

    public String getUserName() { return userName; }

    public void setUserName(String userName) { this.userName = userName; }

    public double getTotalScore() { return totalScore; }

    public void setTotalScore(double totalScore) { this.totalScore = totalScore; }
}
