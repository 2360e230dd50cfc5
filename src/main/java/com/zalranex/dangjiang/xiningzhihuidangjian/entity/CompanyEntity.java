/*
 * Holds one unit's ranking position alongside a total and five per-activity figures, each stored
 * unchanged by its setter. The class computes nothing: totalScore is not derived from the other
 * five fields, so a caller that changes one of them must also update the total itself if the two
 * are to agree.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.entity;

/** A unit's points and its ranking. */
public class CompanyEntity {

    private int ranking;
    private double totalScore;
    /**
     * The count-like fields are doubles, so a fractional value such as 2.5 is kept as set rather
     * than truncated.
     */
    private double publishtipsTimes;
    private double commentTimes;
    private double thumbTimes;
    private double videoTime;
    private double answerPoints;

    public int getRanking() { return ranking; }

    public void setRanking(int ranking) { this.ranking = ranking; }

    public double getTotalScore() { return totalScore; }

    public void setTotalScore(double totalScore) { this.totalScore = totalScore; }

    public double getPublishtipsTimes() { return publishtipsTimes; }

    public void setPublishtipsTimes(double publishtipsTimes) { this.publishtipsTimes = publishtipsTimes; }

    public double getCommentTimes() { return commentTimes; }

    public void setCommentTimes(double commentTimes) { this.commentTimes = commentTimes; }

    public double getThumbTimes() { return thumbTimes; }

    public void setThumbTimes(double thumbTimes) { this.thumbTimes = thumbTimes; }

    public double getVideoTime() { return videoTime; }

    public void setVideoTime(double videoTime) { this.videoTime = videoTime; }

    public double getAnswerPoints() { return answerPoints; }

    public void setAnswerPoints(double answerPoints) { this.answerPoints = answerPoints; }
}
