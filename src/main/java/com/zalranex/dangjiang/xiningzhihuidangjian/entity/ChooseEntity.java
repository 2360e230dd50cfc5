/*
 * Holds one course category as read from the server: its number, parent number, guid, name and
 * courseType level. It also carries four public boolean flags.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.entity;

/** A course category (tree MZZX); courseType = level 0..3. */
public class ChooseEntity {

    /**
     * Public fields with no accessors, false until set directly; they are separate from the getter
     * and setter fields below.
     */
    public boolean istrue, sec, three, four;

    private String courseNum;
    private String courseParentNum;
    private int courseType;
    private String courseTypeGuid;
    private String courseTypeName;

    public String getCourseNum() { return courseNum; }

    public void setCourseNum(String courseNum) { this.courseNum = courseNum; }

    public String getCourseParentNum() { return courseParentNum; }

    public void setCourseParentNum(String courseParentNum) { this.courseParentNum = courseParentNum; }

    public int getCourseType() { return courseType; }

    public void setCourseType(int courseType) { this.courseType = courseType; }

    public String getCourseTypeGuid() { return courseTypeGuid; }

    public void setCourseTypeGuid(String courseTypeGuid) { this.courseTypeGuid = courseTypeGuid; }

    public String getCourseTypeName() { return courseTypeName; }

    public void setCourseTypeName(String courseTypeName) { this.courseTypeName = courseTypeName; }
}
