/*
 * Signs a user in by account and password or by face image, and on success stores the returned
 * user as the session. Both paths send the device id as alias token. On a non-null UserInfo they
 * set HTTP headers through UserManage, run saveUserInfo and report onLoginSuccess; failures report
 * onLoginFailer with the error message. saveUserInfo registers the device id as push alias and
 * saves the user. It logs an analytics login event only if the privacy policy was agreed, and
 * writes the user guid to face.txt.
 */
package com.ixmelio.information.viewmodel;

import android.app.Application;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.analytics.android.api.LoginEvent;

import com.google.gson.Gson;
import com.jalderio.publics.jpush.JPushManage;
import com.cydadex.library.account.UserInfo;
import com.cydadex.library.account.UserManage;
import com.cydadex.library.application.AppManager;
import com.cydadex.library.dialogs.AppProgressDialog;
import com.cydadex.library.safety.MD5Utils;
import com.cydadex.library.utils.AndroidDevices;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;
import com.ixmelio.information.application.SiChuanApplication;
import com.ixmelio.information.viewmodel.callbacks.LoginViewModelCallBacks;

import java.io.File;

import okhttp3.Request;

public class LoginViewModel extends ViewModel<LoginViewModelCallBacks> {

    /**
     * The last user returned by either login; saveUserInfo reads it, so it has to be set before
     * saveUserInfo runs.
     */
    private UserInfo mUserInfo = null;
    /**
     * Device id from the latest login call, reused by configJpush as the push alias.
     */
    private String deviceId = "";

    public void login(String mAccount, String mPassword) {
        // Convenience overload that always shows the progress dialog.
        login(mAccount, mPassword, true);
    }

    public void login(final String mAccount, String mPassword, boolean isShowDialog) {
        if (isShowDialog) {
            AppProgressDialog.showDialog(AppManager.getInstance().getTopActivity(), "登录中...");
        }

        // Clearing the shared map keeps keys from other requests out of the login body.
        params.clear();
        // Uses the inherited application field, whereas loginImage takes an Application parameter.
        deviceId = AndroidDevices.getDeviceId(application);
        params.put("accountName", mAccount);
        // The password is sent as its MD5Utils.toMD5 hash.
        params.put("accountPwd", MD5Utils.toMD5(mPassword));
        params.put("aliasToken", deviceId);
        params.put("aliasType", "Android");
        Gson gson = new Gson();
        String json = gson.toJson(params);
        // Final copy so the anonymous callback can read the flag.
        final boolean showDialog = isShowDialog;
        HttpRequest.getInstance().postRequest("http://www.portal.example/WisdomXNBuildingServicesTwo/api/AccountManager/NewMobileLogin", params, new RequestCallBack<UserInfo>() {
            @Override
            public void onResponse(UserInfo mUser) {
                if (mUser != null) {
                    mUserInfo = mUser;
                    UserManage.getInstance().initHttpHeader(mUserInfo);
                    saveUserInfo();
                    // A missing callback or an exception thrown inside onLoginSuccess is caught
                    // and dropped here, after the session has already been saved.
                    try {
                        getOnViewModelCallback().onLoginSuccess(mUser);
                    } catch (Exception e) {

                    }

                }
            }

            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                // The toast is shown even when no callback is attached; the callback call is then
                // guarded and its exceptions dropped.
                ToastUtils.showToast(e.getMessage());
                if (getOnViewModelCallback() != null) {
                    try {
                        getOnViewModelCallback().onLoginFailer(e.getMessage());
                    } catch (Exception e2) {

                    }
                }
            }


            @Override
            public void onComplete() {
                super.onComplete();
                // Dismisses the dialog only when this call opened it.
                if (showDialog) {
                    AppProgressDialog.onDismiss();
                }
            }
        });
    }

    /**
     * Face login shows no dialog and builds a local map holding the stored face guid, the Base64
     * image, and the device alias fields.
     */
    public void loginImage(final String mImageBase64, Application application) {
        deviceId = AndroidDevices.getDeviceId(application);

        RequestParams mRequestParams = RequestParams.getNewRequestParams();
        ArrayMap params = new ArrayMap<>();
        params.put("userGuid", FileUtils.getFaceUserGuid());
        params.put("ImgBase64Content", mImageBase64);
        params.put("aliasToken", deviceId);
        params.put("aliasType", "Android");
        mRequestParams.setParams(params);

        HttpRequest.getInstance().postRequest("http://www.portal.example/WisdomXNBuildingServicesTwo/api/AliFaceRecognition/GetFaceverify", mRequestParams, new RequestCallBack<UserInfo>() {
            @Override
            public void onResponse(UserInfo mUser) {
                // Here the session is saved only while a callback is attached, unlike the password
                // login, which saves first and then calls the callback.
                if (getOnViewModelCallback() != null && mUser != null) {
                    mUserInfo = mUser;
                    UserManage.getInstance().initHttpHeader(mUserInfo);
                    saveUserInfo();
                    getOnViewModelCallback().onLoginSuccess(mUser);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                if (getOnViewModelCallback() != null) {
                    getOnViewModelCallback().onLoginFailer(e.getMessage());
                }
            }
        });
    }


    /**
     * Binds push delivery to the device id captured by the latest login.
     */
    private void configJpush() {
        JPushManage.getManage().setAliasAndresumePush(deviceId);
    }

    public void saveUserInfo() {
        // Order of steps: push alias, then the stored user, then the analytics event, then the
        // face file.
        configJpush();
        UserManage.getInstance().setUserInfo(mUserInfo);
        // The consent flag defaults to false, so with no stored answer no login event is sent.
        boolean isAgree = UserManage.getInstance().getUserAgreePrivacyPolicy("userAgreePrivacy", false, SiChuanApplication.getInstance());
        final LoginEvent loginEvent = new LoginEvent("guilin_login", true);
        if(isAgree){
            JAnalyticsInterface.onEvent(application, loginEvent);
        }

        String UserId = mUserInfo.getUserGuid();
        if (!TextUtils.isEmpty(UserId)) {
            // Only guids longer than five characters are written: "abcde" is skipped and "abcdef"
            // is saved.
            if (UserId.length() > 5) {
                // The guid goes into face.txt under the "file" system directory.
                File mFile = new File(FileUtils.getSystemDir("file"), "face.txt");
                FileUtils.writeTxtFile(mFile.getPath(), UserId);
            }
        }
    }


}
