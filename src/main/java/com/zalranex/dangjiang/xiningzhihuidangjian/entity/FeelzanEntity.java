package com.zalranex.dangjiang.xiningzhihuidangjian.entity;

/** Whether the user likes a learning note (1). */
public class FeelzanEntity {

    private int isThunb;

    public int getIsThunb() { return isThunb; }

    public void setIsThunb(int isThunb) { this.isThunb = isThunb; }
}
