/*
 * Holds one course entry for the FavorCourse list as a plain mutable bean; each field is set and
 * read only through its own getter and setter, with no checks. Strings stay null and the type
 * stays 0 until set.
 */
package com.cydadex.study.entity;

public class FavorCourse {
    /**
     * FavorCourseListFragment opens the audio player when this is 2, and the video player for any
     * other value, including the default 0.
     */
    private int CourseType;
    private String CreateTime;
    /**
     * Passed as the id to the player activity's start method when the list row is tapped.
     */
    private String CourseGuid;
    private String Id;
    private String ImgUrl;
    private String CourseName;

    public int getCourseType() {
        return CourseType;
    }

    public void setCourseType(int courseType) {
        CourseType = courseType;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCourseGuid() {
        return CourseGuid;
    }

    public void setCourseGuid(String courseGuid) {
        CourseGuid = courseGuid;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }
}
