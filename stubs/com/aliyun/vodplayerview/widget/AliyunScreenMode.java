// Stand-in for Aliyun's player UI module (com.aliyun.vodplayerview): the player's screen modes.
package com.aliyun.vodplayerview.widget;

public enum AliyunScreenMode {
    Small, Full
}
