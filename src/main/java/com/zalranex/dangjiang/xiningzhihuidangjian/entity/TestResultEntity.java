/*
 * Holds one answered question for review: its type, title, five option texts, the correct and
 * given answers as Strings, and three int score values, all stored unchanged.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.entity;

/** A question of a submitted paper with the right answer (q_answer) and the user's (ea_answer). */
public class TestResultEntity {

    private int q_type;
    private String q_title;
    /**
     * Neither answer is compared here; a caller checking correctness must compare q_answer with
     * ea_answer itself, and String.equals treats "AB" and "BA" as different.
     */
    private String q_answer;
    private String ea_answer;
    private String q_optionA;
    private String q_optionB;
    private String q_optionC;
    private String q_optionD;
    private String q_optionE;
    /**
     * The three score fields sit side by side on each question row, and nothing here selects one
     * by q_type or adds them up.
     */
    private int ep_radioScore;
    private int ep_multiSelectScore;
    private int ep_decideScore;

    public int getQ_type() { return q_type; }

    public void setQ_type(int q_type) { this.q_type = q_type; }

    public String getQ_title() { return q_title; }

    public void setQ_title(String q_title) { this.q_title = q_title; }

    public String getQ_answer() { return q_answer; }

    public void setQ_answer(String q_answer) { this.q_answer = q_answer; }

    public String getEa_answer() { return ea_answer; }

    public void setEa_answer(String ea_answer) { this.ea_answer = ea_answer; }

    public String getQ_optionA() { return q_optionA; }

    public void setQ_optionA(String q_optionA) { this.q_optionA = q_optionA; }

    public String getQ_optionB() { return q_optionB; }

    public void setQ_optionB(String q_optionB) { this.q_optionB = q_optionB; }

    public String getQ_optionC() { return q_optionC; }

    public void setQ_optionC(String q_optionC) { this.q_optionC = q_optionC; }

    public String getQ_optionD() { return q_optionD; }

    public void setQ_optionD(String q_optionD) { this.q_optionD = q_optionD; }

    public String getQ_optionE() { return q_optionE; }

    public void setQ_optionE(String q_optionE) { this.q_optionE = q_optionE; }

    public int getEp_radioScore() { return ep_radioScore; }

    public void setEp_radioScore(int ep_radioScore) { this.ep_radioScore = ep_radioScore; }

    public int getEp_multiSelectScore() { return ep_multiSelectScore; }

    public void setEp_multiSelectScore(int ep_multiSelectScore) { this.ep_multiSelectScore = ep_multiSelectScore; }

    public int getEp_decideScore() { return ep_decideScore; }

    public void setEp_decideScore(int ep_decideScore) { this.ep_decideScore = ep_decideScore; }
}
