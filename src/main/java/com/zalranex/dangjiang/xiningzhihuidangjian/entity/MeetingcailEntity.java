/*
 * Holds one meeting material as a name and an address, both Strings set and returned unchanged,
 * with no check that the address is well formed.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.entity;

/** A meeting material. */
public class MeetingcailEntity {

    private String materialName;
    private String materialUrl;

    public String getMaterialName() { return materialName; }

    public void setMaterialName(String materialName) { this.materialName = materialName; }

    public String getMaterialUrl() { return materialUrl; }

    public void setMaterialUrl(String materialUrl) { this.materialUrl = materialUrl; }
}
