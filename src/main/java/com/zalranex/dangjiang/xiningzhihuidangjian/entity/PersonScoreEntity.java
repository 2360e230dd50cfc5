/*
 * Holds the user's total points and seven component figures as doubles, each stored unchanged by
 * its setter.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.entity;

/** The user's points and what they came from. */
public class PersonScoreEntity {

    /**
     * totalScore is kept separately and not computed from the seven fields below, so with
     * loginTimes 2, viewTimes 3 and the rest 0 it still reads whatever was last set, not 5.
     */
    private double totalScore;
    private double loginTimes;
    private double viewTimes;
    /**
     * The fields shared with CompanyEntity use the same names, but this class adds loginTimes and
     * viewTimes and carries no ranking.
     */
    private double publishtipsTimes;
    private double thumbTimes;
    private double videoTime;
    private double commentTimes;
    private double answerPoints;

    public double getTotalScore() { return totalScore; }

    public void setTotalScore(double totalScore) { this.totalScore = totalScore; }

    public double getLoginTimes() { return loginTimes; }

    public void setLoginTimes(double loginTimes) { this.loginTimes = loginTimes; }

    public double getViewTimes() { return viewTimes; }

    public void setViewTimes(double viewTimes) { this.viewTimes = viewTimes; }

    public double getPublishtipsTimes() { return publishtipsTimes; }

    public void setPublishtipsTimes(double publishtipsTimes) { this.publishtipsTimes = publishtipsTimes; }

    public double getThumbTimes() { return thumbTimes; }

    public void setThumbTimes(double thumbTimes) { this.thumbTimes = thumbTimes; }

    public double getVideoTime() { return videoTime; }

    public void setVideoTime(double videoTime) { this.videoTime = videoTime; }

    public double getCommentTimes() { return commentTimes; }

    public void setCommentTimes(double commentTimes) { this.commentTimes = commentTimes; }

    public double getAnswerPoints() { return answerPoints; }

    public void setAnswerPoints(double answerPoints) { this.answerPoints = answerPoints; }
}
