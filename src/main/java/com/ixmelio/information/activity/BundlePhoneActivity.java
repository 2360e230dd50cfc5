/*
 * Phone-binding screen that works in two steps. It is started for a result with a phone number in
 * the key1 extra, which fills in the input and seeds the view model. Sending a code checks the
 * input and asks the view model for a verification code; the success callback swaps the number
 * entry for the code entry and the confirm button. The code reaches the view model only once every
 * cell is filled. Confirm calls bindingPhone, and on success the screen returns RESULT_OK and
 * closes.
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
import com.ixmelio.information.databinding.ActivityBundlePhoneBinding;
import com.ixmelio.information.viewmodel.BundlePhoneCallBacks;
import com.ixmelio.information.viewmodel.BundlePhoneViewModel;

/**
 * 绑定手机号
 */
public class BundlePhoneActivity extends MTitleBaseActivity<BundlePhoneViewModel, ActivityBundlePhoneBinding> {

    /**
     * The caller's requestCode comes back with RESULT_OK only after a successful bind.
     */
    public static void start(Activity activity, String phone, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, BundlePhoneActivity.class);
        intent.putExtra("key1", phone);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initViews() {
        // May be null when the extra is absent; it is passed unchanged to both the view model and
        // the field.
        String phone = getIntent().getStringExtra("key1");
        setViewModel(new BundlePhoneViewModel(phone));
        getBinding().editPhone.setText(phone);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bundle_phone;
    }

    @Override
    protected void setListener() {
        getViewModel().setOnViewModelCallback(mModifyPhoneViewModelCallBacks);
        getBinding().mGridPasswordView.setOnPasswordChangedListener(mPasswordChangedListener);
        getBinding().btnDetermine.setOnClickListener(mClickListener);
        getBinding().btnSendVerificationCode.setOnClickListener(mClickListener);
        getBinding().textAgainSend.setOnClickListener(mClickListener);
    }

    BundlePhoneCallBacks mModifyPhoneViewModelCallBacks = new BundlePhoneCallBacks() {
        @Override
        public void onGetVerificationCodeSuccess() {
            // The hint shows the number held by the view model, not the text in the field.
            getBinding().textReceivePhoneHint.setText("短信验证码即将发送到\n" + getViewModel().getPhoneNumber());
            getBinding().textProgress.setText("验证手机");
            // Step change: the number field and send button are hidden, and the code input and
            // confirm button are shown.
            getBinding().btnSendVerificationCode.setVisibility(View.GONE);
            getBinding().editPhone.setVisibility(View.GONE);
            getBinding().btnDetermine.setVisibility(View.VISIBLE);
            getBinding().linearEditVerificationCode.setVisibility(View.VISIBLE);
        }

        @Override
        public void onBindingPhoneNumSuccess() {
            ToastUtils.showToast("绑定成功!");
            setResult(RESULT_OK);
            finish();
        }
    };


    GridPasswordView.OnPasswordChangedListener mPasswordChangedListener = new GridPasswordView.OnPasswordChangedListener() {

        @Override
        public void onTextChanged(String psw) {
            getViewModel().setVerificationCode("");
        }

        @Override
        public void onInputFinish(String psw) {
            // The code is stored only in onInputFinish; onTextChanged clears any earlier code.
            getViewModel().setVerificationCode(psw);
        }
    };
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnDetermine://确认
                    getViewModel().bindingPhone();
                    break;
                case R.id.btnSendVerificationCode://发送验证码
                    sendVerificationCode();
                    break;
                // Resend reads the now hidden phone field, which still holds the number typed in
                // step one.
                case R.id.textAgainSend://重新发送验证码
                    sendVerificationCode();
                    break;
            }
        }
    };

    /**
     * 发送验证码
     */
    private void sendVerificationCode() {
        String phoneNumber = getBinding().editPhone.getText().toString();
        // Accepts any non-empty text of at least 11 characters: "12345678901" (11) is sent, while
        // "1234567" (7) gets the error and focus.
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() >= 11) {
            getViewModel().getVerificationCode(phoneNumber);
        } else {
            getBinding().editPhone.requestFocus();
            getBinding().editPhone.setError("请输入完整手机号码");
        }
    }
}
