package com.zalranex.dangjiang.xiningzhihuidangjian.entity;

/** The user's study state of a course: result STANDARD/DAYLIMIT/NOTJF/"", isComment COMMENT/UNCOMMENT, notjf "1" when no more points today. */
public class CoursePeriodInfoEntity {

    private String result;
    private String isComment;
    private String notjf;

    public String getResult() { return result; }

    public void setResult(String result) { this.result = result; }

    public String getIsComment() { return isComment; }

    public void setIsComment(String isComment) { this.isComment = isComment; }

    public String getNotjf() { return notjf; }

    public void setNotjf(String notjf) { this.notjf = notjf; }
}
