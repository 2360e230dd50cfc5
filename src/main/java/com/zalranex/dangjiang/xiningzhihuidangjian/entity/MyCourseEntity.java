/*
 * Holds one course from the user's study history with id, name, image, learn state, period, record
 * time and view count, each stored unchanged.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.entity;

/** A course the user has studied; courseLearnState 1 = not finished, 2 = finished. */
public class MyCourseEntity {

    private String courseGuid;
    private String courseName;
    private String imgUrl;
    /**
     * courseLearnState is an int with no range check, so a new instance reads 0 until set, a value
     * outside the documented pair.
     */
    private int courseLearnState;
    /**
     * period is a String here, as in KCcenterEntity, not a double as in CourseListEntity, so the
     * two need converting to compare.
     */
    private String period;
    private String recordTime;
    private int viewCount;

    public String getCourseGuid() { return courseGuid; }

    public void setCourseGuid(String courseGuid) { this.courseGuid = courseGuid; }

    public String getCourseName() { return courseName; }

    public void setCourseName(String courseName) { this.courseName = courseName; }

    public String getImgUrl() { return imgUrl; }

    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }

    public int getCourseLearnState() { return courseLearnState; }

    public void setCourseLearnState(int courseLearnState) { this.courseLearnState = courseLearnState; }

    public String getPeriod() { return period; }

    public void setPeriod(String period) { this.period = period; }

    public String getRecordTime() { return recordTime; }

    public void setRecordTime(String recordTime) { this.recordTime = recordTime; }

    public int getViewCount() { return viewCount; }

    public void setViewCount(int viewCount) { this.viewCount = viewCount; }
}
