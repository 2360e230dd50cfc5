/*
 * Confirms a web login from a scanned QR code by posting the code and the signed-in user's
 * authUserGuid. A progress dialog covers the request, and a QRCodeLoginCallBacks listener is told
 * of success.
 */
package com.ixmelio.information.viewmodel;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.application.AppManager;
import com.cydadex.library.dialogs.AppProgressDialog;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.ixmelio.information.viewmodel.callbacks.QRCodeLoginCallBacks;

import okhttp3.Request;

public class QRCodeLoginViewModel extends ViewModel<QRCodeLoginCallBacks> {

    private String loginCode=null;

    public QRCodeLoginViewModel(String loginCode){
        this.loginCode = loginCode;
    }

    /**
     * 登录网页
     */
    public void login(){
        AppProgressDialog.showDialog(AppManager.getInstance().getTopActivity(), "登录中...");
        // The scanned code is sent as connectionId. Both keys go into the inherited params map,
        // which is passed to postRequest directly rather than wrapped in RequestParams.
        params.put("connectionId",loginCode);
        params.put("authUserGuid", UserManage.getInstance().getUserInfo().getAuthUserGuid());
        HttpRequest.getInstance().postRequest("http://www.party-building.example/WisdomXNBuildingServicesTwo/api/AccountManager/MobileQrCodeToWebLogin", params, new RequestCallBack<String>() {
            @Override
            public void onResponse(String result) {
                if (getOnViewModelCallback()!=null){
                    getOnViewModelCallback().onSuccess();
                }
            }

            @Override
            public void onError(Request request, HttpException e) {
                super.onError(request, e);
                // An error reaches the user only as a toast, and the listener is not told. The
                // dialog is closed in onComplete.
                ToastUtils.showToast(e.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                AppProgressDialog.onDismiss();
            }
        });
    }
}
