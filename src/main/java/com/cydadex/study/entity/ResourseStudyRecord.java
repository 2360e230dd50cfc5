package com.cydadex.study.entity;

/**
 * A recently studied resource: period is the time studied, resoursePeriod the resource's total.
 */
public class ResourseStudyRecord {
    private String name;
    private double period;
    private double resoursePeriod;
    private int resourceType;

    public String getName() {
        return name;
    }

    public double getPeriod() {
        return period;
    }

    public double getResoursePeriod() {
        return resoursePeriod;
    }

    public int getResourceType() {
        return resourceType;
    }
}
