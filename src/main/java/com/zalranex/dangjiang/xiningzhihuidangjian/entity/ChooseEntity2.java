/*
 * Carries one category record as four private fields behind plain get/set pairs, plus three public
 * boolean flags that are read and written directly with no accessors. No method validates or
 * derives anything, so every setter stores its argument as given.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.entity;

/** A special-topic category (tree RDTJ); specialType = level 1..3. */
public class ChooseEntity2 {

    /**
     * These flags have no accessors, start false on each new instance, and nothing in this class
     * sets them.
     */
    public boolean istrue, sec, three;

    private int specialType;
    private String specialTypeGuid;
    private String specialTypeName;
    private String specialTypeParentGuid;

    public int getSpecialType() { return specialType; }

    public void setSpecialType(int specialType) { this.specialType = specialType; }

    public String getSpecialTypeGuid() { return specialTypeGuid; }

    public void setSpecialTypeGuid(String specialTypeGuid) { this.specialTypeGuid = specialTypeGuid; }

    public String getSpecialTypeName() { return specialTypeName; }

    public void setSpecialTypeName(String specialTypeName) { this.specialTypeName = specialTypeName; }

    public String getSpecialTypeParentGuid() { return specialTypeParentGuid; }

    public void setSpecialTypeParentGuid(String specialTypeParentGuid) { this.specialTypeParentGuid = specialTypeParentGuid; }
}
