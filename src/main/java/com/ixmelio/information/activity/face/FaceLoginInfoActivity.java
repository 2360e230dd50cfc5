/*
 * Face-login entry screen. onInit asks FaceLoginInfoViewModel to load the account. Its callbacks
 * either send the user to account login or fill in the masked phone number and the avatar. Tapping
 * the avatar starts FaceDetectExpActivity for a result; RESULT_OK under FACE_LOGIN shows a success
 * toast, finishes, and first opens MainActivity if isMainFinish is set. Tapping switch-account
 * sets that flag and opens LoginActivity instead.
 */
package com.ixmelio.information.activity.face;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cydadex.library.account.UserInfo;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.library.utils.StringUtils;
import com.cydadex.library.utils.ToastUtils;
import com.ixmelio.information.R;
import com.ixmelio.information.activity.LoginActivity;
import com.ixmelio.information.activity.MainActivity;
import com.ixmelio.information.databinding.ActivityFaceLoginInfoBinding;
import com.ixmelio.information.viewmodel.FaceLoginInfoViewModel;
import com.ixmelio.information.viewmodel.callbacks.FaceLoginInfoViewModelCallBacks;

/**
 * 刷脸页面
 */
public class FaceLoginInfoActivity extends MTitleBaseActivity<FaceLoginInfoViewModel, ActivityFaceLoginInfoBinding> {

    /**
     * Request code that onActivityResult matches to recognise the face-detection result.
     */
    private final int FACE_LOGIN = 1;

    /**
     * Despite the class it sits in, this opens LoginActivity. It clears activities above it and
     * sets the new-task flag, so a non-activity context can call it.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * 刷脸页面
     */
    public static void startM(Context context) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, FaceLoginInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onInit(Intent intent) {
        getViewModel().init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_login_info;
    }

    @Override
    protected void initViews() {
        setViewModel(new FaceLoginInfoViewModel());
    }

    @Override
    protected void setListener() {
        getBinding().textSwitchAccount.setOnClickListener(onClickListener);
        getBinding().imagePic.setOnClickListener(onClickListener);
        getViewModel().setOnViewModelCallback(mFaceLoginInfoViewModelCallBacks);
    }

    @Override
    public boolean isCreateTitle() {
        return false;
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int resId = view.getId();
            if (resId == R.id.textSwitchAccount) {
                MainActivity.isMainFinish = true;
                LoginActivity.start(getActivity());
                finish();
            } else if (resId == R.id.imagePic) {
                FaceDetectExpActivity.start(getActivity(), FACE_LOGIN);
            }
        }
    };

    FaceLoginInfoViewModelCallBacks mFaceLoginInfoViewModelCallBacks = new FaceLoginInfoViewModelCallBacks() {
        @Override
        public void onAccountLogin() {//通过账号登录
            // Reuses the switch-account click, so both routes set the same flag and open
            // LoginActivity the same way.
            getBinding().textSwitchAccount.performClick();
        }

        @Override
        public void onAccountUserInfo(UserInfo accountUserObtain) {//刷脸获取到用户手机号
            getBinding().layoutBody.setVisibility(View.VISIBLE);
            // The account name is shown masked, and the default head mipmap is passed along with
            // the avatar URL.
            getBinding().textPhone.setText(StringUtils.textReplaceWithStar(accountUserObtain.getAccountName()));
            ImageLoader.displayImage(getBinding().imagePic, accountUserObtain.getHeadImage(), R.mipmap.face_default_head);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FACE_LOGIN && resultCode == RESULT_OK) {
            // MainActivity is started only when isMainFinish is set, as the switch-account click
            // does; otherwise the screen just shows the toast and finishes.
            if (MainActivity.isMainFinish) {
                MainActivity.start(getActivity());
            }
            ToastUtils.showToast("登录成功!");
            finish();
        }
    }
}
