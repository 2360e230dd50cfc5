/*
 * Holds six integer totals for poverty-relief statistics: three party-wide mobilization totals and
 * three overall totals, each with a getter and setter.
 */
package com.cydadex.web.entity;

public class PovertyAlleviationStatistics {
    //扶贫统计

//* allPartyDbNum (int, optional): 全党动员党员总数 ,
//* allPartyNum (int, optional): 全党动员总人数 ,
//* allPartyPoorNum (int, optional): 全党动员扶贫总数 ,
//* dbNum (int, optional): 党员总数统计 ,
//* householdNum (int, optional): 扶贫总数统计 ,
    //* poorNum (int, optional): 贫困户总数统计
    private int allPartyDbNum;
    /**
     * All six counters start at 0, and this class never sums or cross-checks them. For example,
     * allPartyDbNum may exceed allPartyNum if the data says so.
     */
    private int allPartyNum;
    private int allPartyPoorNum;
    private int dbNum;
    private int householdNum;
    private int poorNum;

    public int getAllPartyDbNum() {
        return allPartyDbNum;
    }

    public void setAllPartyDbNum(int allPartyDbNum) {
        this.allPartyDbNum = allPartyDbNum;
    }

    public int getAllPartyNum() {
        return allPartyNum;
    }

    public void setAllPartyNum(int allPartyNum) {
        this.allPartyNum = allPartyNum;
    }

    public int getAllPartyPoorNum() {
        return allPartyPoorNum;
    }

    public void setAllPartyPoorNum(int allPartyPoorNum) {
        this.allPartyPoorNum = allPartyPoorNum;
    }

    public int getDbNum() {
        return dbNum;
    }

    public void setDbNum(int dbNum) {
        this.dbNum = dbNum;
    }

    public int getHouseholdNum() {
        return householdNum;
    }

    public void setHouseholdNum(int householdNum) {
        this.householdNum = householdNum;
    }

    public int getPoorNum() {
        return poorNum;
    }

    public void setPoorNum(int poorNum) {
        this.poorNum = poorNum;
    }
}
