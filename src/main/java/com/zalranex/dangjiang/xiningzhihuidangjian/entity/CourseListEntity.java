/*
 * Holds one course row with an id, name, image address and two numeric amounts, complete and
 * period, each stored as given. No ratio or completion flag is computed here, so a caller
 * comparing complete against period, for example 1.5 of 3.0, must do that itself.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.entity;

/** A course of a class; complete = hours the user studied. */
public class CourseListEntity {

    private String courseGuid;
    private String courseName;
    private String imgUrl;
    private double complete;
    private double period;

    public String getCourseGuid() { return courseGuid; }

    public void setCourseGuid(String courseGuid) { this.courseGuid = courseGuid; }

    public String getCourseName() { return courseName; }

    public void setCourseName(String courseName) { this.courseName = courseName; }

    public String getImgUrl() { return imgUrl; }

    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }

    public double getComplete() { return complete; }

    public void setComplete(double complete) { this.complete = complete; }

    public double getPeriod() { return period; }

    public void setPeriod(double period) { this.period = period; }
}
