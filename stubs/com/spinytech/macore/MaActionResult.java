// Stand-in for the macore router (com.spinytech.macore): what an action answers.
package com.spinytech.macore;

public class MaActionResult {
    public static final int CODE_SUCCESS = 0x0000;
    public static final int CODE_ERROR = 0x0001;
    public static final int CODE_NOT_FOUND = 0x0002;

    private final int mCode;
    private final String mMsg;
    private final String mData;
    private final Object mObject;

    public MaActionResult(int code, String msg, String data, Object object) {
        mCode = code;
        mMsg = msg;
        mData = data;
        mObject = object;
    }

    public int getCode() {
        return mCode;
    }

    public String getMsg() {
        return mMsg;
    }

    public String getData() {
        return mData;
    }

    public Object getObject() {
        return mObject;
    }
}
