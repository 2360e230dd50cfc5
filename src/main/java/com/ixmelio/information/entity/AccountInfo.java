package com.ixmelio.information.entity;

/**
 * The account page's data (GetAccountInfo); sex is a base-code value.
 */
public class AccountInfo {
    private String headImage;
    private String name;
    private String idCard;
    private String phoneNumber;
    private String sex;

    public String getHeadImage() {
        return headImage;
    }

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSex() {
        return sex;
    }
}
