/*
 * Selectable themes, each with a display label and the integer code that ThemeManage stores.
 */
package com.cydadex.library.theme;

public enum ThemeEnum {
    /**
     * Codes must equal ordinals, because getThemeEnum indexes values() by the stored code.
     */
    default_theme("默认主题",0),huoli_cheng_theme("活力橙",1),shu_nian_theme("鼠年主题",2);
    private String name;
    private int value ;
    ThemeEnum(String name,int value){
        this.name = name;
        this.value = value;
    }
    public int getValue(){
        return this.value;
    }
}
