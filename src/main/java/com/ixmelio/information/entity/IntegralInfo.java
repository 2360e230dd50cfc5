/*
 * Holds a score summary: an overall total, the current month's ranking and the current month's
 * total. Scores are doubles and the ranking is an int. Field names keep the capitalised keys shown
 * in the sample record.
 */
package com.ixmelio.information.entity;

public class IntegralInfo {
    /**
     * TotalScore : 1252.0
     * CurrentMonthRanking : 4
     * CurrentMonthTotalScore : 1252.0
     */

    private double TotalScore;
    /**
     * The ranking reads 0 until it is set, which is indistinguishable from a stored value of 0.
     */
    private int CurrentMonthRanking;
    private double CurrentMonthTotalScore;

    public double getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(double TotalScore) {
        this.TotalScore = TotalScore;
    }

    public int getCurrentMonthRanking() {
        return CurrentMonthRanking;
    }

    public void setCurrentMonthRanking(int CurrentMonthRanking) {
        this.CurrentMonthRanking = CurrentMonthRanking;
    }

    public double getCurrentMonthTotalScore() {
        return CurrentMonthTotalScore;
    }

    public void setCurrentMonthTotalScore(double CurrentMonthTotalScore) {
        this.CurrentMonthTotalScore = CurrentMonthTotalScore;
    }
}
