/*
 * Runs face detection for login. When the inherited detector reports success, the base image is
 * cached to disk as a bitmap and passed to a LoginViewModel. The view model's callbacks close the
 * progress dialog. On success they broadcast a login action and return RESULT_OK to the caller; on
 * failure they show the message in a dialog that finishes the screen. Detection timeouts show the
 * detector's message in the same kind of dialog. The view model is created in onCreate right after
 * the superclass setup.
 */
package com.ixmelio.information.activity.face;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceDetectActivity;
import com.baidu.idl.face.platform.utils.Base64Utils;
import com.cydadex.library.account.UserInfo;
import com.cydadex.library.configs.APPConfigs;
import com.cydadex.library.dialogs.AppProgressDialog;
import com.cydadex.library.utils.BitmapUtil;
import com.cydadex.library.utils.FileUtils;
import com.ixmelio.information.viewmodel.LoginViewModel;
import com.ixmelio.information.viewmodel.callbacks.LoginViewModelCallBacks;

import java.util.HashMap;

public class FaceDetectExpActivity extends FaceDetectActivity {

    private LoginViewModel mLoginViewModel = null;

    /**
     * Started for a result, so the caller learns of a successful face login through RESULT_OK
     * under its own request code.
     */
    public static void start(Activity activity, int request_code) {
        Intent intent = new Intent();
        intent.setClass(activity, FaceDetectExpActivity.class);
        activity.startActivityForResult(intent, request_code);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoginViewModel = new LoginViewModel();
        mLoginViewModel.setOnViewModelCallback(mLoginViewModelCallBacks);
    }

    LoginViewModelCallBacks mLoginViewModelCallBacks = new LoginViewModelCallBacks() {

        @Override
        public void onLoginSuccess(UserInfo userInfo) {
            AppProgressDialog.onDismiss();
            // The login is broadcast through the application before RESULT_OK is set and the
            // screen closes.
            getApplication().sendBroadcast(new Intent("action.login.success"));
            setResult(Activity.RESULT_OK);
            finish();
        }

        @Override
        public void onLoginFailer(String loginMessage) {
            AppProgressDialog.onDismiss();
            Log.e("main", "----onLoginFailer--");
            showMessage(loginMessage, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                }
            });
        }
    };

    @Override
    public void onDetectCompletion(FaceStatusEnum status, String message,
                                   HashMap<String, String> base64ImageMap) {
        super.onDetectCompletion(status, message, base64ImageMap);
        // Login starts only when the status is OK and the inherited completion flag is set;
        // statuses other than OK and the three timeouts get no handling here.
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            loginImage(base64ImageMap);
        } else if (status == FaceStatusEnum.Error_DetectTimeout
                || status == FaceStatusEnum.Error_LivenessTimeout
                || status == FaceStatusEnum.Error_Timeout) {
            showMessage(message, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                }
            });
        }
    }


    @Override
    public void finish() {
        super.finish();
    }

    /**
     * The progress dialog shown here is dismissed in both view-model callbacks. The cached copy is
     * written only when the base64 data decodes to a bitmap, but the login call runs either way.
     */
    private void loginImage(HashMap<String, String> base64ImageMap) {
        AppProgressDialog.showDialog(this, "登录识别中...");
        String baseImagePic = getBaseImage();
        Bitmap bitmap = base64ToBitmap(baseImagePic);
        if (bitmap != null) {
            BitmapUtil.saveBitmap(bitmap, FileUtils.getCacheFilesDir(getApplication(), "cache"), APPConfigs.FACE_LOGIN_IMAGE_NAME);
        }
        mLoginViewModel.loginImage(baseImagePic, getApplication());
    }

    /**
     * base64转为bitmap
     */
    private static Bitmap base64ToBitmap(String base64Data) {
        // Decodes base64 text that has no line breaks; BitmapFactory then builds the bitmap and
        // returns null if the bytes are not a decodable image.
        byte[] bytes = Base64Utils.decode(base64Data, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private void showMessage(String message, DialogInterface.OnClickListener clickListener) {
        Log.e("main", "----showMessage-----" + message);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setMessage(message);
        // The dialog cannot be cancelled, so the only way out is the confirm button, and the
        // listener passed in decides what happens next.
        dialog.setCancelable(false);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", clickListener);
        dialog.show();
    }


}
