/*
 * Enrolls the signed-in user's face after a liveness check. On success, the inherited base image
 * is saved to the cache directory and posted, with the user's guid, to a face-registration
 * endpoint. A successful response opens FaceLivenessSuccessActivity and closes this screen.
 * Timeouts broadcast a liveness-failure action and show the message in a dialog whose button
 * finishes the activity. Request errors use that same dialog.
 */
package com.ixmelio.information.activity.face;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.util.Base64;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.baidu.idl.face.platform.utils.Base64Utils;
import com.cydadex.library.account.UserInfo;
import com.cydadex.library.account.UserManage;
import com.cydadex.library.dialogs.AppProgressDialog;
import com.cydadex.library.utils.BitmapUtil;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.okhttp.http.RequestParams;

import java.util.HashMap;

import okhttp3.Request;

/**
 * 刷脸授权页面
 */
public class FaceLivenessExpActivity extends FaceLivenessActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message,
                                     HashMap<String, String> base64ImageMap) {
        super.onLivenessCompletion(status, message, base64ImageMap);
        // Enrollment runs only on an OK status with the inherited completion flag set; error
        // statuses other than the three timeouts get no handling here.
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            updateFaceImage(base64ImageMap);
        } else if (status == FaceStatusEnum.Error_DetectTimeout
                || status == FaceStatusEnum.Error_LivenessTimeout
                || status == FaceStatusEnum.Error_Timeout) {
            // The failure broadcast is sent right away, before the user confirms the dialog.
            sendBroadcast(new Intent("action.face.liveness.fail"));
            showMessage(message);
        }
    }

    private void showMessage(String message) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setMessage(message);
        // The dialog cannot be cancelled, so the only exit is the confirm button, which finishes
        // the activity.
        dialog.setCancelable(false);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                });
        dialog.show();
    }

    /**
     * 修改刷脸图片
     */
    private void updateFaceImage(HashMap<String, String> base64ImageMap) {
        //刷脸图片保存到本地
        String baseImagePic = getBaseImage();
        Bitmap bitmap = base64ToBitmap(baseImagePic);
        // The image is written locally before the network call, so the local copy is made whether
        // or not the upload succeeds.
        BitmapUtil.saveBitmap(bitmap, FileUtils.getCacheFilesDir(getApplication(), "cache"),
                "login_face.jpg");
        AppProgressDialog.showDialog(this, "开启中...");
        RequestParams params = RequestParams.getNewRequestParams();
        ArrayMap<String, String> dataMap = new ArrayMap<>();
        // The guid is read from the current user, so a user must already be signed in when a check
        // completes here.
        dataMap.put("userGuid", UserManage.getInstance().getUserInfo().getUserGuid());
        dataMap.put("ImgBase64Content", baseImagePic);
        params.setParams(dataMap);
        String url = "http://www.portal.example/WisdomXNBuildingServicesTwo/api/AliFaceRecognition/AddFacedetect";
        // The progress dialog is closed in onComplete, apart from the error branch, which shows
        // the finishing dialog, and the success branch, which moves to the success screen.
        HttpRequest.getInstance().postRequest(url, params, new RequestCallBack<UserInfo>() {
            @Override
            public void onComplete() {
                super.onComplete();
                AppProgressDialog.onDismiss();
            }

            @Override
            public void onError(final Request request, final HttpException httpException) {
                super.onError(request, httpException);
                showMessage(httpException.getMessage());
            }

            @Override
            public void onResponse(UserInfo response) {
                FaceLivenessSuccessActivity.start(FaceLivenessExpActivity.this);
                finish();
            }
        });
    }

    /**
     * base64转为bitmap
     */
    private static Bitmap base64ToBitmap(String base64Data) {
        // Decodes with NO_WRAP, so the text must have no line breaks, then builds a bitmap from
        // the bytes.
        byte[] bytes = Base64Utils.decode(base64Data, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Override
    public void finish() {
        super.finish();
    }

}
