/*
 * Holds one identity option as a name, a value, an isParent int and a boolean check flag, each
 * stored as given.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.entity;

/** An identity type; isParent != 0 when it has sub-types. */
public class PartyShenFenEntity {

    private String codeOptionName;
    private String codeOptionValue;
    private int isParent;
    /**
     * isCheck starts false on a new instance and changes only through setIsCheck.
     */
    private boolean isCheck;

    public String getCodeOptionName() { return codeOptionName; }

    public void setCodeOptionName(String codeOptionName) { this.codeOptionName = codeOptionName; }

    public String getCodeOptionValue() { return codeOptionValue; }

    public void setCodeOptionValue(String codeOptionValue) { this.codeOptionValue = codeOptionValue; }

    public int getIsParent() { return isParent; }

    public void setIsParent(int isParent) { this.isParent = isParent; }

    public boolean isCheck() { return isCheck; }

    public void setIsCheck(boolean isCheck) { this.isCheck = isCheck; }
}
