/*
 * Two-step flow to change the bound phone number. The hint first shows the current account name.
 * Sending a code checks the entered number, and the view model's success callback swaps the phone
 * field and send button for the code grid and confirm button. The grid listener keeps the view
 * model's code either empty or a fully entered code. Confirm asks the view model to bind, and its
 * success callback shows a toast and closes the page.
 */
package com.ixmelio.information.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.jungly.gridpasswordview.GridPasswordView;
import com.cydadex.library.account.UserManage;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.utils.ToastUtils;
import com.ixmelio.information.R;
import com.ixmelio.information.databinding.ActivityModifyBundlePhoneBinding;
import com.ixmelio.information.viewmodel.ModifyPhoneViewModel;
import com.ixmelio.information.viewmodel.callbacks.ModifyPhoneViewModelCallBacks;

public class ModifyPhoneActivity extends MTitleBaseActivity<ModifyPhoneViewModel, ActivityModifyBundlePhoneBinding> {


    /**
     * 修改手机号
     */


    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, ModifyPhoneActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initViews() {
        setViewModel(new ModifyPhoneViewModel());

        // Reads the account name from the shared user manager, so a user must already be loaded
        // when this screen opens.
        getBinding().textReceivePhoneHint.setText("更换手机号后，下次登录可以使用新的手机号登录\n当前手机号：" + UserManage.getInstance().getUserInfo().getAccountName());
    }

    @Override
    protected void setListener() {
        getViewModel().setOnViewModelCallback(mModifyPhoneViewModelCallBacks);
        getBinding().mGridPasswordView.setOnPasswordChangedListener(mPasswordChangedListener);
        getBinding().btnDetermine.setOnClickListener(mClickListener);
        getBinding().btnSendVerificationCode.setOnClickListener(mClickListener);
        getBinding().textAgainSend.setOnClickListener(mClickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_bundle_phone;
    }

    ModifyPhoneViewModelCallBacks mModifyPhoneViewModelCallBacks = new ModifyPhoneViewModelCallBacks() {
        @Override
        public void onGetVerificationCodeSuccess() {
            // Shows the number as the view model holds it after the code request, rather than
            // rereading the edit field.
            getBinding().textReceivePhoneHint.setText("短信验证码即将发送到\n" + getViewModel().getPhoneNumber());  //提示
            getBinding().textProgress.setText("验证手机");

            // Hides the phone-entry controls and reveals the code controls, switching the page
            // from step one to step two.
            getBinding().btnSendVerificationCode.setVisibility(View.GONE);
            getBinding().editPhone.setVisibility(View.GONE);

            getBinding().btnDetermine.setVisibility(View.VISIBLE);
            getBinding().linearEditVerificationCode.setVisibility(View.VISIBLE);
        }

        @Override
        public void onBindingPhoneNumSuccess() {
            ToastUtils.showToast("绑定成功!");
            finish();
        }
    };

    //验证码
    GridPasswordView.OnPasswordChangedListener mPasswordChangedListener = new GridPasswordView.OnPasswordChangedListener() {
        @Override
        public void onTextChanged(String psw) {
            // Any edit clears the stored code, so a half-edited grid never leaves an earlier
            // complete code in the view model.
            getViewModel().setVerificationCode("");
        }

        @Override
        public void onInputFinish(String verificationCode) {
            // Fires only when the grid is full, so only a complete code reaches the view model.
            getViewModel().setVerificationCode(verificationCode);
        }
    };

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                //发送验证码
                case R.id.btnSendVerificationCode:
                // The resend text falls through to the same case, so both controls run the same
                // length check and code request.
                case R.id.textAgainSend:
                    sendVerificationCode();
                    break;
                case R.id.btnDetermine: //点击确定，绑定手机号
                    // Passes no code here. bindingPhone relies on the value kept up to date by the
                    // grid listener.
                    getViewModel().bindingPhone();
                    break;
            }
        }
    };


    /**
     * 短信验证
     */
    private void sendVerificationCode() {
        String phoneText = getBinding().editPhone.getText().toString();
        // Only length is checked, not digits: a 10-character entry is rejected, while 11 or more
        // characters pass. The isEmpty test also covers a zero-length entry.
        if (TextUtils.isEmpty(phoneText) || phoneText.length() < 11) {
            getBinding().editPhone.requestFocus();
            getBinding().editPhone.setError("请输入完整手机号码");
            return;
        }
        getViewModel().getVerificationCode(phoneText);
    }
}
