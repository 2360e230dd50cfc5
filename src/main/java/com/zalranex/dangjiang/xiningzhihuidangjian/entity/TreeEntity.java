/*
 * Describes a unit-tree answer as plain bean data: a flag and message with the units of one level,
 * each unit carrying its GUID, name, intro, member count, icon text and an isParent marker.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.entity;

import java.util.List;

/** One level of the unit tree. */
public class TreeEntity {

    private String flag;
    private String msg;
    /**
     * Stays null until set, so callers must check it before iterating when an answer carries no
     * units.
     */
    private List<DataEntity> data;

    public String getFlag() { return flag; }

    public void setFlag(String flag) { this.flag = flag; }

    public String getMsg() { return msg; }

    public void setMsg(String msg) { this.msg = msg; }

    public List<DataEntity> getData() { return data; }

    public void setData(List<DataEntity> data) { this.data = data; }

    /** A unit; isParent != 0 when it has sub-units. */
    public static class DataEntity {

        /**
         * Being an int, it reads 0 when never set, so a unit without this value counts as having
         * no sub-units.
         */
        private int isParent;
        private String unitGuid;
        private String unitName;
        private String unitIntro;
        /**
         * Also defaults to 0 when never set, so a zero count cannot be told apart from a missing
         * one.
         */
        private int unitPersonNum;
        private String uniticon;

        public int getIsParent() { return isParent; }

        public void setIsParent(int isParent) { this.isParent = isParent; }

        public String getUnitGuid() { return unitGuid; }

        public void setUnitGuid(String unitGuid) { this.unitGuid = unitGuid; }

        public String getUnitName() { return unitName; }

        public void setUnitName(String unitName) { this.unitName = unitName; }

        public String getUnitIntro() { return unitIntro; }

        public void setUnitIntro(String unitIntro) { this.unitIntro = unitIntro; }

        public int getUnitPersonNum() { return unitPersonNum; }

        public void setUnitPersonNum(int unitPersonNum) { this.unitPersonNum = unitPersonNum; }

        public String getUniticon() { return uniticon; }

        public void setUniticon(String uniticon) { this.uniticon = uniticon; }
    }
}
