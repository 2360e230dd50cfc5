package com.ixmelio.information.entity;

/**
 * The member's name and party entry date ("yyyy-MM-dd HH:mm:ss") from GetJoinPartyInfo.
 */
public class JoinPartyInfo {
    private String Name;
    private String JoinPartyDate;

    public String getName() {
        return Name;
    }

    public String getJoinPartyDate() {
        return JoinPartyDate;
    }
}
