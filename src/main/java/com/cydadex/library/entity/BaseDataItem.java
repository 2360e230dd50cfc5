package com.cydadex.library.entity;

/**
 * One option of a base code, e.g. codeOptionName "男", codeOptionValue "1".
 */
public class BaseDataItem {
    private String codeOptionName;
    private String codeOptionValue;

    public String getCodeOptionName() {
        return codeOptionName;
    }

    public String getCodeOptionValue() {
        return codeOptionValue;
    }
}
