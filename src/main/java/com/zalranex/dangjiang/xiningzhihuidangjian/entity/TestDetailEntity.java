/*
 * Holds one exam question: an int id, an int type, the title and up to five option texts, each
 * stored unchanged.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.entity;

/** A question; q_type 1 single choice, 2 multiple choice, 3 true/false. */
public class TestDetailEntity {

    private int id;
    /**
     * q_type is an int here but a String in ExamAnswer, so an answer built from this question
     * needs a conversion such as String.valueOf, for example 2 to "2".
     */
    private int q_type;
    private String q_title;
    private String q_optionA;
    private String q_optionB;
    private String q_optionC;
    private String q_optionD;
    /**
     * The option fields are independent Strings; a question with fewer options leaves the unused
     * ones null, and nothing here counts them.
     */
    private String q_optionE;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public int getQ_type() { return q_type; }

    public void setQ_type(int q_type) { this.q_type = q_type; }

    public String getQ_title() { return q_title; }

    public void setQ_title(String q_title) { this.q_title = q_title; }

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
}
