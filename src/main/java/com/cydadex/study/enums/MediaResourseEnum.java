/*
 * Maps each resource-centre category to a fixed int code and a display label. The fragments
 * compare getType() with the int in their arguments to choose adapters and click targets.
 */
package com.cydadex.study.enums;

/**
 * 资源中心类型
 */
public enum MediaResourseEnum {

    video(1, "视频"),

    e_book(2, "电子书"),
    audio(3, "音频"),

    file(4, "文件"),

    hot_special(5, "热点专题"),

    hot_image(6, "热点图解"),

    hot_anim(7, "热点动画");

    int type;
    String value;


    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    MediaResourseEnum(int type, String value) {
        this.type = type;
        this.value = value;
    }
}
