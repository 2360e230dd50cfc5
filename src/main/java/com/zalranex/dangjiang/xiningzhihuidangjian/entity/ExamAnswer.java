/*
 * Carries one submitted answer: the answer text, two int ids, a type code and a user id, each
 * stored unchanged by its setter.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.entity;

/** One answer as submitted. */
public class ExamAnswer {

    private String ea_answer;
    private int ep_id;
    private int q_id;
    /**
     * q_type is a String here, while TestDetailEntity and TestResultEntity keep the question type
     * as an int, so values moving between them need converting.
     */
    private String q_type;
    private String userguid;

    public String getEa_answer() { return ea_answer; }

    public void setEa_answer(String ea_answer) { this.ea_answer = ea_answer; }

    public int getEp_id() { return ep_id; }

    public void setEp_id(int ep_id) { this.ep_id = ep_id; }

    public int getQ_id() { return q_id; }

    public void setQ_id(int q_id) { this.q_id = q_id; }

    public String getQ_type() { return q_type; }

    public void setQ_type(String q_type) { this.q_type = q_type; }

    public String getUserguid() { return userguid; }

    public void setUserguid(String userguid) { this.userguid = userguid; }
}
