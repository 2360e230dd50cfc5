/*
 * Holds a flag, a message, an untyped data object and an isChecked string, with plain getters and
 * setters that do no validation or conversion. Callers must cast Data themselves.
 */
package com.cydadex.web.entity;

public class MeetingBean {
    private String Flag;
    private String Msg;
    private Object Data;
    private String isChecked;

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public Object getData() {
        return Data;
    }

    public void setData(Object data) {
        Data = data;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }
}
