/*
 * Wraps a list of classes: the outer object holds one list field and the nested static DataEntity
 * holds seven fields per class. The getter returns the same list reference that was set, so
 * changes made through its result show in the object.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.entity;

import java.util.List;

/** Network party-school classes. */
public class NetworkEntity {

    /**
     * data is null until setData is called, so callers must check it before iterating.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() { return data; }

    public void setData(List<DataEntity> data) { this.data = data; }

    /** A class. */
    public static class DataEntity {

        private String nc_id;
        private String nc_title;
        /**
         * nc_totalUserCount and courseSum are ints and read 0 when never set, while the start and
         * end times and the thumbnail stay text.
         */
        private int nc_totalUserCount;
        private int courseSum;
        private String nc_startTime;
        private String nc_endTime;
        private String nc_thumbnail;

        public String getNc_id() { return nc_id; }

        public void setNc_id(String nc_id) { this.nc_id = nc_id; }

        public String getNc_title() { return nc_title; }

        public void setNc_title(String nc_title) { this.nc_title = nc_title; }

        public int getNc_totalUserCount() { return nc_totalUserCount; }

        public void setNc_totalUserCount(int nc_totalUserCount) { this.nc_totalUserCount = nc_totalUserCount; }

        public int getCourseSum() { return courseSum; }

        public void setCourseSum(int courseSum) { this.courseSum = courseSum; }

        public String getNc_startTime() { return nc_startTime; }

        public void setNc_startTime(String nc_startTime) { this.nc_startTime = nc_startTime; }

        public String getNc_endTime() { return nc_endTime; }

        public void setNc_endTime(String nc_endTime) { this.nc_endTime = nc_endTime; }

        public String getNc_thumbnail() { return nc_thumbnail; }

        public void setNc_thumbnail(String nc_thumbnail) { this.nc_thumbnail = nc_thumbnail; }
    }
}
