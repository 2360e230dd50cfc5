/*
 * Describes one entry of a course filter menu and carries two branches in the same object: a
 * course-type branch with a guid, parent number, number, name and int type, and a special-type
 * branch with a guid, parent guid, name and int type. Typed fields go through accessors, while the
 * public booleans are read and written directly.
 */
package com.cydadex.study.entity;

public class CourseFilterMenu {
    private String CourseTypeGuid;
    /**
     * Course entries refer to their parent by number through CourseParentNum, while special
     * entries refer to theirs by guid through SpecialTypeParentGuid.
     */
    private String CourseParentNum;
    private String CourseNum;
    private String CourseTypeName;
    /**
     * CourseType and SpecialType are ints that read 0 until they are set.
     */
    private int CourseType;
    private String SpecialTypeGuid;
    private String SpecialTypeParentGuid;
    private String SpecialTypeName;
    private int SpecialType;
    /**
     * These public flags have no accessors, start as false and change only by direct assignment;
     * nothing here ties them to the typed fields.
     */
    public boolean three;
    public boolean four;
    public boolean sec;

    public boolean istrue;

    public String getCourseTypeGuid() {
        return CourseTypeGuid;
    }

    public void setCourseTypeGuid(String courseTypeGuid) {
        CourseTypeGuid = courseTypeGuid;
    }

    public String getCourseNum() {
        return CourseNum;
    }

    public void setCourseNum(String courseNum) {
        CourseNum = courseNum;
    }

    public String getCourseParentNum() {
        return CourseParentNum;
    }

    public void setCourseParentNum(String courseParentNum) {
        CourseParentNum = courseParentNum;
    }

    public String getCourseTypeName() {
        return CourseTypeName;
    }

    public void setCourseTypeName(String courseTypeName) {
        CourseTypeName = courseTypeName;
    }

    public int getCourseType() {
        return CourseType;
    }

    public void setCourseType(int courseType) {
        CourseType = courseType;
    }

    public String getSpecialTypeGuid() {
        return SpecialTypeGuid;
    }

    public void setSpecialTypeGuid(String specialTypeGuid) {
        SpecialTypeGuid = specialTypeGuid;
    }

    public String getSpecialTypeParentGuid() {
        return SpecialTypeParentGuid;
    }

    public void setSpecialTypeParentGuid(String specialTypeParentGuid) {
        SpecialTypeParentGuid = specialTypeParentGuid;
    }

    public String getSpecialTypeName() {
        return SpecialTypeName;
    }

    public void setSpecialTypeName(String specialTypeName) {
        SpecialTypeName = specialTypeName;
    }

    public int getSpecialType() {
        return SpecialType;
    }

    public void setSpecialType(int specialType) {
        SpecialType = specialType;
    }
}
