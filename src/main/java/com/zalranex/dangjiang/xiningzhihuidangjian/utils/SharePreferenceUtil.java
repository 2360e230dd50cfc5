package com.zalranex.dangjiang.xiningzhihuidangjian.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cydadex.library.account.UserManage;

/**
 * The logged-in user, read from the program's user store (UserManage, filled by its login screen),
 * and the reading settings, kept in the preferences file "xndj_user".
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

    /** A field of the program's logged-in UserInfo; "" when logged out. */
    private static String user(String field) {
        Object value = UserManage.getInstance().getUserInfo() == null ? null : UserManage.getInstance().getField(field);
        return value == null ? "" : value.toString();
    }

    public String getUSERID() { return user("userGuid"); }

    /** Logout empties the user id: the program's user store is cleared, and with it the fields the setters below name. */
    public void setUSERID(String value) { if (value.isEmpty()) UserManage.getInstance().exit(); }

    public String getUNIQUE_ID() { return user("unitGuid"); }

    public String getFACE() { return user("headImage"); }

    public void setFACE(String value) { }

    public String getNICKNAME() { return user("userName"); }

    public void setNICKNAME(String value) { }

    public void setUSERNAME(String value) { }

    public void setTOKEN(String value) { }

    public String getPolitical() { return user("political"); }

    /** The name of the user's unit. */
    public String dang() { return user("unitName"); }

    public void setunitname(String value) { }

    public void setbirthday(String value) { }

    public String getTEXTNUM() { return get("TEXTNUM"); }

    public void setTEXTNUM(String value) { set("TEXTNUM", value); }

    public void setTEXTSIZE(String value) { set("TEXTSIZE", value); }
}
