/*
 * Wraps JPush calls for the app. init stores a static Context that every instance method passes to
 * JPushInterface, so init must run before the others. getManage lazily creates one shared
 * instance. Setting an alias resumes push, trims long aliases and counts alias attempts; each
 * JPush call swallows exceptions.
 */
package com.jalderio.publics.jpush;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送管理
 */
public class JPushManage {

    private static JPushManage manage;

    private static Context context;

    /**
     * 记录别名设置次数
     */
    private int aliasCount = 0;

    /**
     * 初始化极光推送
     * @param context 上下文
     */
    public static void init(Context context){
        JPushManage.context = context;
        //极光推送初始化
        JPushInterface.init(context);
    }

    /**
     * 静态方法获取当前实例
     */
    public static JPushManage getManage(){
        if(manage==null){
            manage = new JPushManage();
        }
        return manage;
    }

    /**
     * 关闭推送
     */
    public void stopPush(){
        try {
            // Shown notifications are cleared before push is stopped.
            clearAllNotifications();
            JPushInterface.stopPush(context);
        } catch (Exception e) {
        }
    }

    /**
     * 启动推送
     */
    public void startPush(){

        try {
            //若已停止推送则激活推送
            if(JPushInterface.isPushStopped(context)){
                JPushInterface.resumePush(context);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 返回别名设置次数
     * @return 别名设置次数
     */
    public int getAliasCount(){
        return aliasCount;
    }

    /**
     * 设置别名，恢复推送
     * @param alias 别名
     */
    public void setAliasAndresumePush(String alias){

        if (!TextUtils.isEmpty(alias)) {

            startPush();

            // A 45-character alias, for example, is cut to its first 39 characters.
            if(alias.length() >= 40){
                alias = alias.substring(
                        0, 39);
            }

            // Resetting the counter gives each new alias a fresh budget of attempts.
            aliasCount  = 0;
            setAlias(alias);
        }
    }

    /**
     * 设置别名
     *
     * @param alias 别名
     */
    public void setAlias(String alias) {

        // With the count starting at 0, the check allows six calls (counts 0 to 5) before another
        // reset.
        try {
            //设置
            if(aliasCount <= 5){
                JPushInterface.setAlias(context, 1, alias);
                aliasCount++;
            }

        } catch (Exception e) {
        }
    }

    /**
     * 清空客户端已有通知
     */
    public void clearAllNotifications(){
        try {

            JPushInterface.clearAllNotifications(context);

        } catch (Exception e) {
        }
    }
}
