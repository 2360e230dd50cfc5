/*
 * Stores the chosen theme in preferences and broadcasts changes to registered listeners. It keeps
 * two theme codes, a local one and a network one. A boolean flag set by setIsUseNet decides which
 * code getThemeEnum reads. The change methods write their own code, mark the theme as manually set
 * and notify every listener, but never change that flag.
 */
package com.cydadex.library.theme;

import android.app.Application;
import android.content.Context;

import com.cydadex.library.prefs.PreferenceUtils;

import java.util.concurrent.CopyOnWriteArrayList;

public class ThemeManage {
    //最后手动设置的值，本地或者网络
    private final String THEME_NAME = "theme";//使用本地主题
    private final String THEME_NAME_NET = "theme_net";//使用网络主题
    private final String IS_NET = "is_net";//使用本地主题还是网络主题
    private final String THEME_MANUAL_SETTING = "theme_manual_setting";//是否手动设置过

    /**
     * Iteration works on a snapshot, so a listener may add or remove itself inside onChange
     * without a ConcurrentModificationException.
     */
    public CopyOnWriteArrayList<OnThemeChangeListener> mCopyOnWriteArrayList = new CopyOnWriteArrayList<>();

    public static ThemeManage mThemeManage = null;

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static ThemeManage getInstance() {
        if (mThemeManage == null) {
            mThemeManage = new ThemeManage();
        }
        return mThemeManage;
    }
    public void setIsUseNet(Context context,boolean isUseNet){
        PreferenceUtils.setPrefBoolean(context,IS_NET,isUseNet);
    }
    /**
     * Writes only the local code; it neither sets the manual flag nor notifies listeners.
     */
    public void setTheme(Context context, ThemeEnum themeEnum) {
        PreferenceUtils.setPrefInt(context, THEME_NAME,
                themeEnum.getValue());

    }
    public boolean isThemeManualSetting(Context context){
        return PreferenceUtils.getPrefBoolean(context,THEME_MANUAL_SETTING,false);
    }
    /**
     * Notifies listeners even when themeEnum equals the stored local code.
     */
    public void changeTheme(ThemeEnum themeEnum, Context mContext) {
        setTheme(mContext, themeEnum);
        PreferenceUtils.setPrefBoolean(mContext,THEME_MANUAL_SETTING,true);
        for(OnThemeChangeListener onThemeChangeListener : mCopyOnWriteArrayList) {
            onThemeChangeListener.onChange(themeEnum);
        }
    }
    public void changeThemeNet(ThemeEnum themeEnum, Context mContext) {
        int currentValue = PreferenceUtils.getPrefInt(mContext,THEME_NAME_NET,ThemeEnum.default_theme.getValue());
        // Example: with stored network code 1, huoli_cheng_theme (value 1) returns here with no
        // write and no notification.
        if(currentValue == themeEnum.getValue()){//如果两次设置主题相同，则不用再次设置
            return;
        }
        PreferenceUtils.setPrefInt(mContext,THEME_NAME_NET,themeEnum.getValue());
        PreferenceUtils.setPrefBoolean(mContext,THEME_MANUAL_SETTING,true);
        for (OnThemeChangeListener onThemeChangeListener : mCopyOnWriteArrayList) {
            onThemeChangeListener.onChange(themeEnum);
        }
    }

    public void addThemeChangeListener(OnThemeChangeListener onThemeChangeListener) {
        if (onThemeChangeListener != null) {
            mCopyOnWriteArrayList.add(onThemeChangeListener);
        }
    }

    public void removeThemeChangeListener(OnThemeChangeListener onThemeChangeListener) {
        if (onThemeChangeListener != null) {
            mCopyOnWriteArrayList.remove(onThemeChangeListener);
        }
    }
    /**
     * With no stored flag the local code is read, and a missing code falls back to default_theme's
     * 0; the stored value must lie in 0..2, so 2 yields shu_nian_theme.
     */
    public ThemeEnum getThemeEnum(Application application){
        boolean isNet = PreferenceUtils.getPrefBoolean(application,IS_NET,false);
        int result ;
        if(isNet){
            result = PreferenceUtils.getPrefInt(application, THEME_NAME_NET,
                    ThemeEnum.default_theme.getValue());
        }else {
            result = PreferenceUtils.getPrefInt(application, THEME_NAME,
                    ThemeEnum.default_theme.getValue());
        }
        ThemeEnum themeEnum [] = ThemeEnum.values();
        return themeEnum[result];
    }
    public void clearThemeChangeListener(){
        mCopyOnWriteArrayList.clear();
    }


    public interface OnThemeChangeListener {
        public void onChange(ThemeEnum themeEnum);
    }
}
