/*
 * Holds the detail of one network class: id, state, course count, two times, title, description,
 * unit, user count, thumbnail and two period figures. Every setter stores its argument unchanged
 * and nothing is derived, so for example courseSum is not checked against anything.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.entity;

/** A network class in detail; classState 1 not started, 2 running, else ended. */
public class NetworkInfoEntity {

    private String nc_id;
    /**
     * classState is an int with no range check, so a new instance reads 0 until it is set.
     */
    private int classState;
    private int courseSum;
    private String nc_startTime;
    /**
     * Both times are Strings, so comparing nc_openJoinEndTime with the current time needs parsing
     * by the caller.
     */
    private String nc_openJoinEndTime;
    private String nc_title;
    private String nc_description;
    private String unitName;
    private int nc_totalUserCount;
    private String nc_thumbnail;
    /**
     * mustPeriod is a primitive int that reads 0 when unset, while selectPeriod is an Integer that
     * can hold null, so unboxing getSelectPeriod() into an int throws NullPointerException when it
     * was never set.
     */
    private int mustPeriod;
    private Integer selectPeriod;

    public String getNc_id() { return nc_id; }

    public void setNc_id(String nc_id) { this.nc_id = nc_id; }

    public int getClassState() { return classState; }

    public void setClassState(int classState) { this.classState = classState; }

    public int getCourseSum() { return courseSum; }

    public void setCourseSum(int courseSum) { this.courseSum = courseSum; }

    public String getNc_startTime() { return nc_startTime; }

    public void setNc_startTime(String nc_startTime) { this.nc_startTime = nc_startTime; }

    public String getNc_openJoinEndTime() { return nc_openJoinEndTime; }

    public void setNc_openJoinEndTime(String nc_openJoinEndTime) { this.nc_openJoinEndTime = nc_openJoinEndTime; }

    public String getNc_title() { return nc_title; }

    public void setNc_title(String nc_title) { this.nc_title = nc_title; }

    public String getNc_description() { return nc_description; }

    public void setNc_description(String nc_description) { this.nc_description = nc_description; }

    public String getUnitName() { return unitName; }

    public void setUnitName(String unitName) { this.unitName = unitName; }

    public int getNc_totalUserCount() { return nc_totalUserCount; }

    public void setNc_totalUserCount(int nc_totalUserCount) { this.nc_totalUserCount = nc_totalUserCount; }

    public String getNc_thumbnail() { return nc_thumbnail; }

    public void setNc_thumbnail(String nc_thumbnail) { this.nc_thumbnail = nc_thumbnail; }

    public int getMustPeriod() { return mustPeriod; }

    public void setMustPeriod(int mustPeriod) { this.mustPeriod = mustPeriod; }

    public Integer getSelectPeriod() { return selectPeriod; }

    public void setSelectPeriod(Integer selectPeriod) { this.selectPeriod = selectPeriod; }
}
