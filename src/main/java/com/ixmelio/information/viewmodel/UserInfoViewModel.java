/*
 * Handles the profile screen's two server calls: uploading a new avatar file and saving edited
 * user fields. Both show a progress dialog over the top activity, dismiss it in onComplete and
 * toast on error. Results go to UserInfoViewModelCallBacks.
 */
package com.ixmelio.information.viewmodel;

import android.text.TextUtils;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.application.AppManager;
import com.cydadex.library.dialogs.AppProgressDialog;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.HttpString;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;
import com.ixmelio.information.entity.UpdateUserInfo;
import com.ixmelio.information.viewmodel.callbacks.UserInfoViewModelCallBacks;

import java.io.File;

import okhttp3.Request;

public class UserInfoViewModel extends ViewModel<UserInfoViewModelCallBacks> {


    /**
     * Uploads the file as the "ficom" form field with the user's guid in the query string, then
     * extracts the image address from the text reply.
     */
    public void loadHead(final File file) {
        params.clear();
        AppProgressDialog.showDialog(AppManager.getInstance().getTopActivity(), "");
        params.put("ficom", file);
        HttpRequest.getInstance().postFileRequest("http://resource.portal.example/WisdomXNBuildingServices/LiuHeFrameUploadHandlerNew.ashx?UserGuid=" + UserManage.getInstance().getUserInfo().getUserGuid(), params, new RequestCallBack<HttpString>() {
            @Override
            public void onResponse(HttpString imageUrl) {
                if (imageUrl != null) {
                    if (!TextUtils.isEmpty(imageUrl.getStr())) {
                        // response is "<prefix>|<url>"
                        String[] str = imageUrl.getStr().split("\\|");
                        // A reply with no "|" yields one element and is ignored, and so is an
                        // empty address part.
                        if (str.length > 1) {
                            String url = str[1];
                            if (!TextUtils.isEmpty(url)) {
                                if (!url.startsWith("http")) {
                                    url = "http:" + url;

                                }
                                getOnViewModelCallback().onHeadImageUrl(url);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Request request, HttpException error) {
                super.onError(request, error);
                // Failure shows a fixed "avatar upload failed" toast rather than the server
                // message.
                ToastUtils.showToast("头像上传失败");
            }

            @Override
            public void onComplete() {
                super.onComplete();
                AppProgressDialog.onDismiss();
            }
        });
    }

    public void submit(UpdateUserInfo userInfo) {
        // Sends the whole UpdateUserInfo object as the form body. Success only signals onSuccess,
        // leaving the response string unused, and errors toast the exception message.
        AppProgressDialog.showDialog(AppManager.getInstance().getTopActivity(), "提交中...");

        RequestParams postParams = RequestParams.getNewRequestParams();
        postParams.setParams(userInfo);

        HttpRequest.getInstance().postRequest("http://www.portal.example/WisdomXNBuildingServicesTwo/api/UserManager/UpdateUserInfo", postParams, new RequestCallBack<String>() {
            @Override
            public void onResponse(String s) {
                if (getOnViewModelCallback() != null) {
                    getOnViewModelCallback().onSuccess();
                }
            }

            @Override
            public void onError(Request request, HttpException error) {
                super.onError(request, error);
                ToastUtils.showToast(error.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                AppProgressDialog.onDismiss();
            }
        });
    }
}
