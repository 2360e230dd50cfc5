/*
 * Holds course period figures as strings, a comment flag and a result value, with plain accessors
 * that do no parsing or checking.
 */
package com.cydadex.study.entity;

public class CoursPeriodInfo {

    /**
     * Every field except notjf is null until it is set.
     */
    private String coursePeriod;

    public String getIsComment() {
        return IsComment;
    }

    public void setIsComment(String isComment) {
        IsComment = isComment;
    }

    private String IsComment;
    private String result;

    /**
     * These three period strings are separate from coursePeriod, and nothing here converts them to
     * numbers.
     */
    private String userCourseDayPeriod;
    private String userDayPeriod;
    private String userCourseYearPeriod;

    public String getUserCourseDayPeriod() {
        return userCourseDayPeriod;
    }

    public void setUserCourseDayPeriod(String userCourseDayPeriod) {
        this.userCourseDayPeriod = userCourseDayPeriod;
    }

    public String getUserCourseYearPeriod() {
        return userCourseYearPeriod;
    }

    public void setUserCourseYearPeriod(String userCourseYearPeriod) {
        this.userCourseYearPeriod = userCourseYearPeriod;
    }

    public String getUserDayPeriod() {
        return userDayPeriod;
    }

    public void setUserDayPeriod(String userDayPeriod) {
        this.userDayPeriod = userDayPeriod;
    }

    /**
     * The only field with a preset value, so a new instance reports "-1" and getNotjf returns null
     * only if null is set explicitly.
     */
    private String notjf = "-1";

    public String getCoursePeriod() {
        return coursePeriod;
    }

    public void setCoursePeriod(String coursePeriod) {
        this.coursePeriod = coursePeriod;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getNotjf() {
        return notjf;
    }

    public void setNotjf(String notjf) {
        this.notjf = notjf;
    }
}
