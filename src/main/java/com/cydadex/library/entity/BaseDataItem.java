package com.cydadex.library.entity;

/**
 * One option of a base code, e.g. CodeOptionName "男", CodeOptionValue "Sex_1".
 */
public class BaseDataItem {
    private String CodeOptionName;
    private String CodeOptionValue;

    public String getCodeOptionName() {
        return CodeOptionName;
    }

    public String getCodeOptionValue() {
        return CodeOptionValue;
    }
}
