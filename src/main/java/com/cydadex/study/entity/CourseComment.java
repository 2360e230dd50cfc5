/*
 * Carries one course comment: row and course keys, the author's name, unit and head image, the
 * comment text and its creation time, and a review state. Every field goes through a plain getter
 * and setter with no checks.
 */
package com.cydadex.study.entity;

public class CourseComment {
    private String RowGuid;
    private String CourseGuid;
    private String UserGuid;
    private String UserName;
    private String UnitName;
    private String Comment;
    /**
     * Kept as a string; no date is parsed or formatted here.
     */
    private String CreateTime;
    private String CourseName;
    private String headImage;

    public String getRowGuid() {
        return RowGuid;
    }

    public void setRowGuid(String rowGuid) {
        RowGuid = rowGuid;
    }

    public String getCourseGuid() {
        return CourseGuid;
    }

    public void setCourseGuid(String courseGuid) {
        CourseGuid = courseGuid;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getUserGuid() {
        return UserGuid;
    }

    public void setUserGuid(String userGuid) {
        UserGuid = userGuid;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String unitName) {
        UnitName = unitName;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }


    /**
     * CheckState is an int that reads 0 until it is set, while CheckStateName holds its text
     * separately; setting one never updates the other.
     */
    private int CheckState;
    /**
     * Typed as Object, so getCheckOpinion returns whatever was stored and callers must check the
     * type before casting.
     */
    private Object CheckOpinion;
    private String CheckStateName;
    public int getCheckState() {
        return CheckState;
    }

    public void setCheckState(int checkState) {
        CheckState = checkState;
    }

    public Object getCheckOpinion() {
        return CheckOpinion;
    }

    public void setCheckOpinion(Object checkOpinion) {
        CheckOpinion = checkOpinion;
    }

    public String getCheckStateName() {
        return CheckStateName;
    }

    public void setCheckStateName(String checkStateName) {
        CheckStateName = checkStateName;
    }
}
