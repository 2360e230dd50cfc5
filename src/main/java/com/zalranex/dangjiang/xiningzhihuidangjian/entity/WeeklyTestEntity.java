/*
 * Describes one exam paper as Serializable bean data, so it can travel whole in a Bundle or Intent
 * extra. It holds counts and scores per question kind, attempt numbers, the exam state, start and
 * end times as unparsed text and the best score as text.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.entity;

import java.io.Serializable;

/** An exam paper: numbers and scores of true/false, multiple and single choice questions, allowed and used attempts; examState 0 not started, 1 open, 2 ended. */
public class WeeklyTestEntity implements Serializable {

    private int ep_id;
    private String ep_name;
    private int ep_decideNumber;
    private int ep_multiNumber;
    private int ep_radioNumber;
    private int ep_decideScore;
    private int ep_multiSelectScore;
    private int ep_radioScore;
    private String ep_groupId;
    private int ep_randomQuestions;
    /**
     * ep_times and catch_times are plain ints that default to 0; nothing in this class keeps
     * catch_times at or below ep_times.
     */
    private int ep_times;
    private int catch_times;
    /**
     * Only 0, 1 and 2 are named in the class comment; any other value passes through the setter
     * unchecked.
     */
    private int examState;
    /**
     * Kept as server text; DateUtils.getFormatTime and getNowDayDis accept its full, minute-only
     * and date-only forms, with a "T" or a space between date and time.
     */
    private String startTime;
    private String endTime;
    /**
     * Fragmentmeiji2 asks the server for papers with isTest 0; the value arrives here as an int
     * and is 0 when absent.
     */
    private int isTest;
    /**
     * Because the field itself is named getMaxScore, its bean accessors are getGetMaxScore and
     * setGetMaxScore, and renaming the field renames them too.
     */
    private String getMaxScore;

    public int getEp_id() { return ep_id; }

    public void setEp_id(int ep_id) { this.ep_id = ep_id; }

    public String getEp_name() { return ep_name; }

    public void setEp_name(String ep_name) { this.ep_name = ep_name; }

    public int getEp_decideNumber() { return ep_decideNumber; }

    public void setEp_decideNumber(int ep_decideNumber) { this.ep_decideNumber = ep_decideNumber; }

    public int getEp_multiNumber() { return ep_multiNumber; }

    public void setEp_multiNumber(int ep_multiNumber) { this.ep_multiNumber = ep_multiNumber; }

    public int getEp_radioNumber() { return ep_radioNumber; }

    public void setEp_radioNumber(int ep_radioNumber) { this.ep_radioNumber = ep_radioNumber; }

    public int getEp_decideScore() { return ep_decideScore; }

    public void setEp_decideScore(int ep_decideScore) { this.ep_decideScore = ep_decideScore; }

    public int getEp_multiSelectScore() { return ep_multiSelectScore; }

    public void setEp_multiSelectScore(int ep_multiSelectScore) { this.ep_multiSelectScore = ep_multiSelectScore; }

    public int getEp_radioScore() { return ep_radioScore; }

    public void setEp_radioScore(int ep_radioScore) { this.ep_radioScore = ep_radioScore; }

    public String getEp_groupId() { return ep_groupId; }

    public void setEp_groupId(String ep_groupId) { this.ep_groupId = ep_groupId; }

    public int getEp_randomQuestions() { return ep_randomQuestions; }

    public void setEp_randomQuestions(int ep_randomQuestions) { this.ep_randomQuestions = ep_randomQuestions; }

    public int getEp_times() { return ep_times; }

    public void setEp_times(int ep_times) { this.ep_times = ep_times; }

    public int getCatch_times() { return catch_times; }

    public void setCatch_times(int catch_times) { this.catch_times = catch_times; }

    public int getExamState() { return examState; }

    public void setExamState(int examState) { this.examState = examState; }

    public String getStartTime() { return startTime; }

    public void setStartTime(String startTime) { this.startTime = startTime; }

    public String getEndTime() { return endTime; }

    public void setEndTime(String endTime) { this.endTime = endTime; }

    public int getIsTest() { return isTest; }

    public void setIsTest(int isTest) { this.isTest = isTest; }

    public String getGetMaxScore() { return getMaxScore; }

    public void setGetMaxScore(String getMaxScore) { this.getMaxScore = getMaxScore; }
}
