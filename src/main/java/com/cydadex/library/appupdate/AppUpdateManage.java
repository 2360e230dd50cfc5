/*
 * Checks the server configuration for a newer app version, applies the theme and gray settings it
 * carries, and installs a downloaded package. detection requests the configuration, parses its
 * data member into an AppUpdate, updates ThemeManage and APPConfigs, then either starts
 * AppUpdateActivity or reports no update through the listener. install and its fallback build a
 * view Intent for the saved package once AppUpdateActivity has downloaded it.
 */
package com.cydadex.library.appupdate;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.google.gson.Gson;
import com.cydadex.library.configs.APPConfigs;
import com.cydadex.library.theme.ThemeEnum;
import com.cydadex.library.theme.ThemeManage;
import com.cydadex.library.utils.AndroidDevices;
import com.cydadex.library.utils.AndroidUtil;
import com.cydadex.library.utils.IntentUtils;
import com.cydadex.library.utils.StringUtils;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.HttpString;
import com.cydadex.okhttp.http.RequestCallBack;

import java.io.File;

import okhttp3.Request;

import org.json.JSONObject;

public class AppUpdateManage {
    private static AppUpdateManage mAppUpdateManage;


    /**
     * Creates the shared instance on the first call and returns that same one afterwards.
     */
    public static AppUpdateManage getInstance() {
        if (mAppUpdateManage == null) {
            mAppUpdateManage = new AppUpdateManage();
        }
        return mAppUpdateManage;
    }


    /**
     * 应用更新检测，
     *
     * @param application
     * @param isToast     true代表显示提示信息，false代表不显示
     */
    public void detection(Application application, boolean isToast, OnCheckUPdateCompletedListener mOnCheckUPdateCompletedListener) {
        //如果没有网络，则没有办法检测更新
        if (!AndroidDevices.isNetworkConnected(application)) {
            // Without a network the listener gets false at once and no request is sent.
            if (mOnCheckUPdateCompletedListener != null) mOnCheckUPdateCompletedListener.onCompleted(false);
            return;
        }
        // The listener gets false on every path except a version mismatch, where it gets true
        // before AppUpdateActivity starts; parse errors, a null data object and request errors all
        // end as false.
        HttpRequest.getInstance().getRequest(
                "http://www.server.example/WisdomXNBuildingServicesTwo/api/Public/GetServerConfigData", null, new RequestCallBack<HttpString>() {
                    @Override
                    public void onResponse(HttpString info) {
                        try {
                            String json = info.getStr();
                            JSONObject jsonObject = new JSONObject(json);
                            // Only the data member is mapped; a missing data key throws
                            // JSONException, which the empty catch absorbs, so the listener still
                            // gets false.
                            AppUpdate appUpdate = new Gson().fromJson(jsonObject.getString("data"), AppUpdate.class);
                            if (appUpdate != null) {
                                // A shown topic is applied through changeThemeNet; otherwise
                                // network theming is switched off and the topic becomes the theme
                                // only if the user has not set one manually. Topic 1 selects
                                // ThemeEnum.values()[0]; 0 or a value above the constant count is
                                // skipped.
                                if (appUpdate.isNewYearTopicShow() && isValidTopic(appUpdate.getNewYearTopic())) {
                                    ThemeManage.getInstance().setIsUseNet(application, true);
                                    ThemeManage.getInstance().changeThemeNet(ThemeEnum.values()[appUpdate.getNewYearTopic() - 1], application);
                                } else {
                                    ThemeManage.getInstance().setIsUseNet(application, false);
                                    if (!ThemeManage.getInstance().isThemeManualSetting(application) && isValidTopic(appUpdate.getNewYearTopic())) {
                                        ThemeManage.getInstance().setTheme(application, ThemeEnum.values()[appUpdate.getNewYearTopic() - 1]);
                                    }
                                }

                                if (appUpdate.getAndroidIsTribute() != null) {
                                    // A value that is not a whole number makes parseInt throw; the
                                    // catch then skips the version check and the listener gets
                                    // false.
                                    APPConfigs.IS_SHOW_GRAY = Integer.parseInt(appUpdate.getAndroidIsTribute());
                                }
                                // Any difference in version name counts as an update, including a
                                // lower or null server version, since equals compares the strings
                                // exactly.
                                if (!StringUtils.getAppVersionName(application).equals(appUpdate.getAndroidappVersion())) {
                                    if (mOnCheckUPdateCompletedListener != null) mOnCheckUPdateCompletedListener.onCompleted(true);
                                    AppUpdateActivity.start(application, appUpdate);
                                    return;//直接返回，不提示当前版本是最新版本
                                } else {
                                    if (isToast) {
                                        ToastUtils.showToast("当前版本已是最新版本!");
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }
                        if (mOnCheckUPdateCompletedListener != null) mOnCheckUPdateCompletedListener.onCompleted(false);
                    }

                    @Override
                    public void onError(Request request, HttpException e) {
                        super.onError(request, e);
                        if (mOnCheckUPdateCompletedListener != null) mOnCheckUPdateCompletedListener.onCompleted(false);
                    }
        });
    }

    public interface OnCheckUPdateCompletedListener {
        void onCompleted(boolean isHasUpdate);
    }

    /**
     * Valid topics run from 1 to the number of constants, because callers index values() with
     * topic - 1.
     */
    private static boolean isValidTopic(int topic) {
        return topic >= 1 && topic <= ThemeEnum.values().length;
    }

    /**
     * 安装APP
     */
    public static void install(Context context, String path) {

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (AndroidUtil.isNougatOrLater()) {
                //Content分享的核心步骤就是创建分享文件的Uri,注意：7.0以后不要用Uri tempUri = Uri.fromFile(new File(path));
                //否则报错FileUriExposedException
                Uri uri = FileProvider.getUriForFile(context, "com.zalranex.dangjiang.xiningzhihuidangjian.fileprovider", new File(path));

                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
            }
            context.startActivity(intent);
        } catch (Exception e) {//安装失败时再尝试一次
            // Any exception, including a failed FileProvider lookup, leads to one more attempt in
            // inOccasionInstall.
            inOccasionInstall(context, path);
        }
    }

    private static void inOccasionInstall(Context context, String path) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (AndroidUtil.isNougatOrLater()) {
                //Content分享的核心步骤就是创建分享文件的Uri,注意：7.0以后不要用Uri tempUri = Uri.fromFile(new File(path));
                //否则报错FileUriExposedException
                Uri uri = FileProvider.getUriForFile(context, "com.zalranex.dangjiang.xiningzhihuidangjian.fileprovider", new File(path));
                // setFlags replaces the FLAG_ACTIVITY_NEW_TASK set above, leaving only read
                // permission on this branch.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {

                // Here the FLAG_ACTIVITY_NEW_TASK set above remains, as in the older-version
                // branch of install.
                intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
            }
            context.startActivity(intent);
        } catch (Exception e) {//执行上面任何错误，则提示并交给浏览器打开
            ToastUtils.showToast("更新出错，请从浏览器下载安装");
            IntentUtils.openWeb(context, path);
        }
    }
}
