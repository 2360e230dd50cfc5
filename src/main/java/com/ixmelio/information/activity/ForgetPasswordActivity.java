/*
 * Runs a password reset on one screen in three stages: phone entry, SMS code entry in a grid view,
 * then new-password entry. The click listener checks input and calls the view model. The view
 * model reports back through ForgetPasswordViewModelCallBacks, and those callbacks and the grid
 * listener switch which views are visible. The same editPhone field holds the phone number first
 * and the new password later. The steps run in this order: getVerificationCode,
 * onGetVerificationCodeSuccess, grid input finished with setVerificationCode, resetPassword, then
 * onResetPasswordSuccess closes the screen.
 */
package com.ixmelio.information.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.jungly.gridpasswordview.GridPasswordView;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.utils.ToastUtils;
import com.ixmelio.information.R;
import com.ixmelio.information.databinding.ActivityForgetPasswordBinding;
import com.ixmelio.information.viewmodel.ForgetPasswordViewModel;
import com.ixmelio.information.viewmodel.callbacks.ForgetPasswordViewModelCallBacks;

/**
 * 忘记密码
 */

public class ForgetPasswordActivity extends MTitleBaseActivity<ForgetPasswordViewModel, ActivityForgetPasswordBinding> {

    private int step = 0;

    /**
     * Builds an explicit intent with no extra flags, since the caller is always an Activity.
     */
    public static void start(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, ForgetPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        setToolBarTitle("");
        // setListener calls getViewModel(), so it depends on this assignment having run first.
        setViewModel(new ForgetPasswordViewModel());
    }

    @Override
    protected void setListener() {
        getBinding().btnDetermine.setOnClickListener(mClickListener);
        getBinding().btnSendVerificationCode.setOnClickListener(mClickListener);
        getBinding().textAgainSend.setOnClickListener(mClickListener);
        getViewModel().setOnViewModelCallback(mForgetPasswordViewModelCallBacks);
        getBinding().mGridPasswordView.setOnPasswordChangedListener(mPasswordChangedListener);
    }

    GridPasswordView.OnPasswordChangedListener mPasswordChangedListener = new GridPasswordView.OnPasswordChangedListener() {

        @Override
        public void onTextChanged(String psw) {
        }

        @Override
        public void onInputFinish(String psw) {
            // editPhone is cleared and reused as the new-password field, so from here on the phone
            // number is gone from it.
            getBinding().editPhone.setText("");
            getBinding().editPhone.setHint("请输入您的新密码");
            getBinding().editPhone.setVisibility(View.VISIBLE);
            getBinding().btnDetermine.setVisibility(View.VISIBLE);
            getBinding().linearEditVerificationCode.setVisibility(View.GONE);
            getBinding().textProgress.setText("重设密码");
            getBinding().editPhone.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.app_icon_reset_password, 0, 0, 0);
            // Stores the code in the view model before the user can press the determine button
            // that calls resetPassword.
            getViewModel().setVerificationCode(psw);
        }
    };


    private void sendVerificationCode() {
        step = 0;
        String phone = getBinding().editPhone.getText().toString();
        // Rejects empty input or fewer than 11 characters, e.g. a 10-digit entry; longer or
        // non-numeric text passes this check.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            getBinding().editPhone.requestFocus();
            getBinding().editPhone.setError("请输入完整手机号码");
            return;
        }
        getViewModel().getVerificationCode(phone);
    }

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnSendVerificationCode:
                    sendVerificationCode();
                    break;
                // Resend works in the code stage because hiding editPhone does not clear it, so
                // the phone number is still there to validate.
                case R.id.textAgainSend:
                    sendVerificationCode();
                    break;
                case R.id.btnDetermine:
                    // By this stage editPhone holds the new password; anything under 6 characters,
                    // such as "12345", is rejected.
                    String password = getBinding().editPhone.getText().toString();
                    if (TextUtils.isEmpty(password) || password.length() < 6) {
                        getBinding().editPhone.requestFocus();
                        getBinding().editPhone.setError("新密码过短");
                        return;
                    }
                    getViewModel().resetPassword(password);
                    break;
            }
        }
    };

    ForgetPasswordViewModelCallBacks mForgetPasswordViewModelCallBacks = new ForgetPasswordViewModelCallBacks() {
        @Override
        public void onResetPasswordSuccess() {
            ToastUtils.showToast("找回成功，请重新登录!");
            // Closing the screen on success returns the user to whatever launched it.
            finish();
        }

        @Override
        public void onGetVerificationCodeSuccess() {
            getBinding().textProgress.setText("验证手机");
            getBinding().editPhone.setVisibility(View.GONE);
            getBinding().btnSendVerificationCode.setVisibility(View.GONE);
            getBinding().linearEditVerificationCode.setVisibility(View.VISIBLE);
            // Reads the number from the now-hidden editPhone, which still holds the text it had
            // when the code was requested.
            String phone = getBinding().editPhone.getText().toString();
            getBinding().textReceivePhoneHint.setText("短信验证码即将发送到\n" + phone);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }


}
