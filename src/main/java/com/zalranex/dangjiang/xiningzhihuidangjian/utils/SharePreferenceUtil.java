package com.zalranex.dangjiang.xiningzhihuidangjian.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in user and the reading settings, kept in the preferences file "xndj_user".
 * UNIQUE_ID is the user's unit GUID; Political the identity type code ("4"/"5" party members).
 */
public class SharePreferenceUtil {

    private final SharedPreferences mSp;

    public SharePreferenceUtil(Context context) {
        mSp = context.getApplicationContext().getSharedPreferences("xndj_user", Context.MODE_PRIVATE);
    }

    private String get(String key) {
        return mSp.getString(key, "");
    }

    private void set(String key, String value) {
        mSp.edit().putString(key, value).commit();
    }

    public String getUSERID() { return get("USERID"); }

    public void setUSERID(String value) { set("USERID", value); }

    public String getUNIQUE_ID() { return get("UNIQUE_ID"); }

    public String getFACE() { return get("FACE"); }

    public void setFACE(String value) { set("FACE", value); }

    public String getNICKNAME() { return get("NICKNAME"); }

    public void setNICKNAME(String value) { set("NICKNAME", value); }

    public void setUSERNAME(String value) { set("USERNAME", value); }

    public void setTOKEN(String value) { set("TOKEN", value); }

    public String getPolitical() { return get("Political"); }

    /** The name of the user's party unit. */
    public String dang() { return get("unitname"); }

    public void setunitname(String value) { set("unitname", value); }

    public void setbirthday(String value) { set("birthday", value); }

    public String getTEXTNUM() { return get("TEXTNUM"); }

    public void setTEXTNUM(String value) { set("TEXTNUM", value); }

    public void setTEXTSIZE(String value) { set("TEXTSIZE", value); }
}
