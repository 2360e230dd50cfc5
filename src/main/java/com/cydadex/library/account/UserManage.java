/*
 * Keeps the logged-in user's session in one lazily created shared instance. setUserInfo saves a
 * UserInfo as JSON in AppPreferences, and init, reload or getUserInfo read it back with Gson,
 * which sets the login flag, the Authorization HTTP header through HttpLib, and starts push. The
 * remembered login name, password and remember flag live in a separate SharedPreferences file, and
 * privacy-policy consent lives in a third one. clear undoes the session: it stops push, drops the
 * cached state and header, blanks the saved password and wipes AppPreferences.
 */
package com.cydadex.library.account;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.util.ArrayMap;

import com.google.gson.Gson;
import com.jalderio.publics.jpush.JPushManage;
import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.utils.StringUtils;
import com.cydadex.okhttp.http.HttpLib;

import java.lang.reflect.Field;

import net.grandcentrix.tray.AppPreferences;

public class UserManage {
    /**
     * Key in AppPreferences whose non-empty JSON value is what marks the user as logged in on
     * load.
     */
    private final String USER_PREF_KEY = "user";//用户数据
    public static final String USER_USER_PREF_KEY = "userName";//用户名称
    public static final String USER_PASSWORD_PREF_KEY = "password";//用户密码
    public static final String USER_LOGIN_ACCOUNT_REMEMB_KEY = "isRememb";//是否记住账号密码 true 记住  false 不记住
    /**
     * Name of the SharedPreferences file, not a key, that holds the login name, password and
     * remember flag.
     */
    private final String USER_LOGIN_ACCOUNT = "loginAccount";//用于存用户账号
    private final String USER_AGREE_PRIVACY_POLICY = "user_agree_privacy_policy";
    public static final String USER_AGREE_PRIVACY = "userAgreePrivacy";
    /**
     * Cached copy of the stored JSON; it is null before any load or save and after clear.
     */
    private String mUserInfoJson = null;
    private final String APP_CONFIG_INFO = "appconfig";
    public static final String IS_OPEN_FACE = "is_open_face";

    private String mAppConfig = "";
    private boolean isLogin = false;
    private UserInfo mUserInfo = null;

    //获取用户信息
    public void init() {
        getUserInfoFromPref();
    }

    private static UserManage mUserManage;

    /**
     * The constructor reads nothing, so the user only becomes available after init, reload or
     * getUserInfo.
     */
    public static UserManage getInstance() {
        if (mUserManage == null) {
            synchronized (UserManage.class) {
                if (mUserManage == null) {
                    mUserManage = new UserManage();
                }
            }
        }
        return mUserManage;
    }

    public boolean isLogin() {
        return isLogin;
    }

    /**
     * Loads lazily; while nothing is stored, every call re-reads preferences and returns null.
     */
    public UserInfo getUserInfo() {
        if (mUserInfo == null) {
            getUserInfoFromPref();
        }
        return mUserInfo;
    }

    /**
     * When the stored value is empty, the load below assigns nothing, so the previous mUserInfo
     * and isLogin stay as they were.
     */
    public void reload() {
        getUserInfoFromPref();
    }

    private void getUserInfoFromPref() {
        AppPreferences preferences = new AppPreferences(BaseApplication.getApp());//创建偏好设置对象
        String value = preferences.getString(USER_PREF_KEY, "");//根据键获取值，如果找不到就是""
        // The app config is refreshed on every load, whether or not a user is stored.
        mAppConfig = preferences.getString(APP_CONFIG_INFO, "");
        if (!StringUtils.isEmpty(value)) {
            mUserInfoJson = value;
            isLogin = true;
            mUserInfo = new Gson().fromJson(value, UserInfo.class);
            // The header is built from the authUserGuid just parsed, before push starts.
            initHttpHeader(mUserInfo);
            //设置极光推送
            JPushManage.getManage().startPush();

        }
    }

    public String getUserInfoJson() {
        return mUserInfoJson;
    }

    /**
     * Finds a declared field by its exact Java name, for example getField("SubjectId") matches but
     * "subjectId" returns null. If mUserInfo is null, getClass throws, the catch prints the
     * exception, and null is returned; unlike getUserInfo, nothing is loaded here first.
     */
    public Object getField(String field) {
        try {
            //获得对象的类型
            Class userCla = mUserInfo.getClass();
            /* 获得这个类的所有的属性数组 */
            Field[] fs = userCla.getDeclaredFields();
            // 遍历属性
            for (int i = 0; i < fs.length; i++) {
                Field f = fs[i];
                // The UserInfo fields are private, so without this f.get would throw
                // IllegalAccessException.
                f.setAccessible(true); // 设置这些属性是可以访问的
                String name = f.getName();
                if (name.equals(field)) {
                    return f.get(mUserInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * All HttpLib headers are cleared and then a single Authorization header is set under "News";
     * an authUserGuid of "abc" gives the value "BasicAuth abc", and a null one gives "BasicAuth
     * null".
     */
    public void initHttpHeader(UserInfo userInfo) {
        HttpLib.clearHttpHeader();
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("Authorization", "BasicAuth " + userInfo.getAuthUserGuid());
        HttpLib.addHttpHeaderValues("News", arrayMap);
    }

    /**
     * 退出
     */
    public void exit() {
        clear();
    }

    /**
     * 更新用户信息
     */
    public void onUpdateUserInfo(UserInfo user) {
        setUserInfo(user);
    }

    /**
     * Only the password in the login file is blanked; the login name and remember flag stay, while
     * preferences.clear removes the stored user JSON and app config, and its result is returned.
     */
    public boolean clear() {
        //取消极光推送
        JPushManage.getManage().stopPush();
        isLogin = false;
        mUserInfo = null;
        mUserInfoJson = null;
        mAppConfig = "";
        HttpLib.clearHttpHeader();
        AppPreferences preferences = new AppPreferences(BaseApplication.getApp());
        //退出登录时  清除登录密码
        SharedPreferences sharedPreferences = BaseApplication.getApp().getSharedPreferences(USER_LOGIN_ACCOUNT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(USER_PASSWORD_PREF_KEY, "");
        // commit writes synchronously, so the password is already blank on disk when clear goes
        // on.
        editor.commit();
        return preferences.clear();
    }


    /**
     * mUserInfo is assigned before putToPref because putToPref builds the header from that field.
     */
    public void setUserInfo(UserInfo userInfo) {
        isLogin = true;
        mUserInfo = userInfo;
        putToPref(mUserInfo);
    }

    public void setAppConfig(String appConfig) {
        AppPreferences preferences = new AppPreferences(BaseApplication.getApp());
        // The remove followed by put replaces any earlier config, and the cache is updated
        // afterwards.
        preferences.remove(APP_CONFIG_INFO);
        preferences.put(APP_CONFIG_INFO, appConfig);
        mAppConfig = appConfig;
    }


    public String getAppConfig() {
        return mAppConfig;
    }

    /**
     * Despite their names, key is saved as the login name and value as the password; apply writes
     * to disk asynchronously.
     */
    public void setUserLoginAccount(String key, String value, boolean isRemeber, Application mApplication) {
        SharedPreferences sharedPreferences = mApplication.getSharedPreferences(USER_LOGIN_ACCOUNT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(USER_USER_PREF_KEY, key);
        editor.putString(USER_PASSWORD_PREF_KEY, value);
        editor.putBoolean(USER_LOGIN_ACCOUNT_REMEMB_KEY, isRemeber);
        editor.apply();//提交
    }

    //设置登录密码
    public void setUserPassword(String value, Application mApplication) {
        SharedPreferences sharedPreferences = mApplication.getSharedPreferences(USER_LOGIN_ACCOUNT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(USER_PASSWORD_PREF_KEY, value);
        editor.apply();//提交
    }


    /**
     * Reads any boolean from the login file, for example USER_LOGIN_ACCOUNT_REMEMB_KEY with false
     * as the default.
     */
    public boolean getUserLoginAccount(String key, boolean value, Application mApplication) {
        SharedPreferences sharedPreferences = mApplication.getSharedPreferences(USER_LOGIN_ACCOUNT, Context.MODE_PRIVATE);
        boolean account = sharedPreferences.getBoolean(key, value);
        return account;
    }

    /**
     * 存储用户是否同意隐私协议
     */
    public void setUserAgreePrivacyPolicy( boolean value, Application mApplication) {
        SharedPreferences sharedPreferences = mApplication.getSharedPreferences(USER_AGREE_PRIVACY_POLICY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(USER_AGREE_PRIVACY, value);
        editor.apply();//提交
    }

    /**
     * 获取记录用户是否同意隐私协议
     */
    public boolean getUserAgreePrivacyPolicy(String key, boolean value, Application mApplication) {
        SharedPreferences sharedPreferences = mApplication.getSharedPreferences(USER_AGREE_PRIVACY_POLICY, Context.MODE_PRIVATE);
        boolean account = sharedPreferences.getBoolean(key, value);
        return account;
    }

    public String getUserLoginAccount(String key, String value, Application mApplication) {
        SharedPreferences sharedPreferences = mApplication.getSharedPreferences(USER_LOGIN_ACCOUNT, Context.MODE_PRIVATE);
        String account = sharedPreferences.getString(key, value);
        return account;
    }

    /**
     * A null user is ignored, which leaves the stored JSON, the cache and the header unchanged.
     */
    private void putToPref(UserInfo userInfo) {
        if (userInfo != null) {
            AppPreferences preferences = new AppPreferences(BaseApplication.getApp());
            preferences.remove(USER_PREF_KEY);
            Gson gson = new Gson();
            mUserInfoJson = gson.toJson(userInfo);
            preferences.put(USER_PREF_KEY, mUserInfoJson);
            initHttpHeader(mUserInfo);
        }
    }
}
