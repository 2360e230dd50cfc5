package com.ixmelio.information.entity;

/**
 * The member's name and party entry date ("yyyy-MM-dd HH:mm:ss") from GetJoinPartyInfo.
 */
public class JoinPartyInfo {
    private String name;
    private String joinPartyDate;

    public String getName() {
        return name;
    }

    public String getJoinPartyDate() {
        return joinPartyDate;
    }
}
