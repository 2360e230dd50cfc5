package com.zalranex.dangjiang.xiningzhihuidangjian.entity;

/** The older server's answer: flag "1" = success, msg, data (JSON text of the payload), sumCount (total rows). */
public class BaseEntity {

    private String flag;
    private String msg;
    private String data;
    private String sumCount;

    public String getFlag() { return flag; }

    public void setFlag(String flag) { this.flag = flag; }

    public String getMsg() { return msg; }

    public void setMsg(String msg) { this.msg = msg; }

    public String getData() { return data; }

    public void setData(String data) { this.data = data; }

    public String getSumCount() { return sumCount; }

    public void setSumCount(String sumCount) { this.sumCount = sumCount; }
}
