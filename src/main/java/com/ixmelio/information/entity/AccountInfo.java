/*
 * Holds the account page's head image, name, ID card number, phone number and sex as strings.
 * There are getters only, so nothing in this class can change a value once the fields are filled.
 */
package com.ixmelio.information.entity;

/**
 * The account page's data (GetAccountInfo); sex is a base-code value.
 */
public class AccountInfo {
    private String HeadImage;
    private String Name;
    private String IdCard;
    private String PhoneNumber;
    private String Sex;

    public String getHeadImage() {
        return HeadImage;
    }

    public String getName() {
        return Name;
    }

    public String getIdCard() {
        return IdCard;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getSex() {
        return Sex;
    }
}
