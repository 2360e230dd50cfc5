/*
 * Holds one course's descriptive data in ten fields with plain accessors, and is Serializable so
 * an instance can pass through Java object streams. No setter checks or converts its input.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.entity;

import java.io.Serializable;

/** A course; courseType 1 = video, else e-book; period = study hours. */
public class KCcenterEntity implements Serializable {

    private String courseGuid;
    private String courseName;
    private String imgUrl;
    private String videoUrl;
    /**
     * courseType is an int and reads 0 on a new instance; the class does not restrict it to any
     * set of values.
     */
    private int courseType;
    /**
     * period is a String here, unlike the double period of CourseListEntity, so numeric use needs
     * parsing by the caller, for example "2.5" to 2.5.
     */
    private String period;
    private String createDate;
    /**
     * isMust is a String, not a boolean, so it holds whatever text the setter was given.
     */
    private String isMust;
    private String courseSynopsis;
    /**
     * viewCount is an int, so a value never set reads 0 rather than null.
     */
    private int viewCount;

    public String getCourseGuid() { return courseGuid; }

    public void setCourseGuid(String courseGuid) { this.courseGuid = courseGuid; }

    public String getCourseName() { return courseName; }

    public void setCourseName(String courseName) { this.courseName = courseName; }

    public String getImgUrl() { return imgUrl; }

    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }

    public String getVideoUrl() { return videoUrl; }

    public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }

    public int getCourseType() { return courseType; }

    public void setCourseType(int courseType) { this.courseType = courseType; }

    public String getPeriod() { return period; }

    public void setPeriod(String period) { this.period = period; }

    public String getCreateDate() { return createDate; }

    public void setCreateDate(String createDate) { this.createDate = createDate; }

    public String getIsMust() { return isMust; }

    public void setIsMust(String isMust) { this.isMust = isMust; }

    public String getCourseSynopsis() { return courseSynopsis; }

    public void setCourseSynopsis(String courseSynopsis) { this.courseSynopsis = courseSynopsis; }

    public int getViewCount() { return viewCount; }

    public void setViewCount(int viewCount) { this.viewCount = viewCount; }
}
