/*
 * Shows the password sign-in screen, prefilled from a saved account file and from remembered
 * credentials, and hands the actual login to LoginViewModel. initViews fills the fields,
 * setListener wires the buttons and the view-model callback, and onLoginSuccess either sends a
 * weak password to the change screen or saves the account and closes. Results from registration
 * and password change come back through onActivityResult, told apart by the two request codes.
 */
package com.ixmelio.information.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import com.cydadex.library.account.UserInfo;
import com.cydadex.library.account.UserManage;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.web.activity.H5WebActivity;
import com.ixmelio.information.R;
import com.ixmelio.information.activity.face.FaceLivenessTipsActivity;
import com.ixmelio.information.activity.face.FaceLoginInfoActivity;
import com.ixmelio.information.databinding.ActivityLoginBinding;
import com.ixmelio.information.utils.PasswordUtils;
import com.ixmelio.information.viewmodel.LoginViewModel;
import com.ixmelio.information.viewmodel.callbacks.LoginViewModelCallBacks;

import java.io.File;

/**
 * @描述：登录的activity
 */

public class LoginActivity extends MTitleBaseActivity<LoginViewModel,
        ActivityLoginBinding> {

    /**
     * CLEAR_TOP removes any activities above an existing LoginActivity, and NEW_TASK lets this be
     * called from a context that is not an activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Request code given to RegisterActivity; onActivityResult matches on it to copy the new
     * account back into the form.
     */
    private final int REGISTER_CODE = 0;
    /**
     * Request code for PasswordChangeActivity after a weak-password login; a RESULT_OK clears the
     * password field so the user has to type the new password.
     */
    private final int CHANGE_CODE = 11;
    /**
     * Set from every successful login, before the weak-password check.
     */
    private UserInfo userInfo;

    @Override
    protected void initViews() {
        // The view model must exist before setListener runs, because that method registers the
        // callback on it.
        setViewModel(new LoginViewModel());
        // Html.fromHtml renders the <u> tag, so only the register phrase is underlined.
        getBinding().textRegister.setText(Html.fromHtml("还没有账号！<u>立即注册</u>"));
        // setFlags replaces all paint flags with the underline flag, which is why anti-aliasing is
        // switched on again afterwards.
        getBinding().btnLogin2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        getBinding().btnLogin2.getPaint().setAntiAlias(true);// 抗锯齿

        getBinding().btnLogin3.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        getBinding().btnLogin3.getPaint().setAntiAlias(true);// 抗锯齿

        //默认账号
        File acc = new File(FileUtils.getSystemDir("file"), "acc.txt");
        // acc.txt holds the name written after the last successful login; it is restored with the
        // cursor at its end, and an empty or missing file leaves the field blank.
        if (acc.exists()) {
            String account = FileUtils.getFileContent(acc);
            if (!TextUtils.isEmpty(account)) {
                getBinding().editName.setText(account);
                getBinding().editName.setSelection(account.length());
            }
        }

        // "isRememb" is the flag saved by setUserLoginAccount from checkAccount; the saved
        // password is prefilled only when it is true.
        boolean isRemember = UserManage.getInstance().getUserLoginAccount(
                "isRememb", false, getApplication());
        if (isRemember) {//记住密码就设置密码
            String pwd = UserManage.getInstance().getUserLoginAccount("password", "", getApplication());
            getBinding().editPassword.setText(pwd);
        }

    }

    @Override
    protected void setListener() {
        getBinding().btnLogin.setOnClickListener(mBtnClickListener);
        getBinding().btnLogin2.setOnClickListener(mBtnClickListener);
        getBinding().btnLogin3.setOnClickListener(mBtnClickListener);
        getBinding().imageBack.setOnClickListener(mBtnClickListener);
        getBinding().textRegister.setOnClickListener(mBtnClickListener);
        getBinding().mPasswordCheck.setOnCheckedChangeListener(new OnPasswordCheckedChangeListener());
        getViewModel().setOnViewModelCallback(mLoginViewModelCallBacks);
        // Passes btnLogin2, the face-login entry, to the view model's face-gather state query.
        getViewModel().getFaceGatherState(getBinding().btnLogin2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Registration returns the name in extra "key1" and the password in "key2", and these
        // prefill the form for an immediate login.
        if (requestCode == REGISTER_CODE && resultCode == RESULT_OK) {
            String mName = data.getExtras().getString("key1");
            String mPassword = data.getExtras().getString("key2");
            getBinding().editName.setText(mName);
            getBinding().editPassword.setText(mPassword);
        } else if (requestCode == CHANGE_CODE && resultCode == RESULT_OK) {
            getBinding().editPassword.setText("");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public boolean isCreateTitle() {
        return false;
    }

    private class OnPasswordCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Checked shows the password as plain text and unchecked masks it; changing the
            // transformation resets the cursor, so the last line moves it back to the end.
            if (isChecked) {
                getBinding().editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                getBinding().editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            getBinding().editPassword.setSelection(getBinding().editPassword.getText().toString().length());
        }
    }

    private View.OnClickListener mBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btnLogin:
                    // An empty name is reported before an empty password is checked, so only one
                    // field shows an error at a time and no login is attempted.
                    String userName = getBinding().editName.getText().toString();
                    String userPwd = getBinding().editPassword.getText().toString();
                    if (TextUtils.isEmpty(userName)) {
                        getBinding().editName.requestFocus();
                        getBinding().editName.setError(getString(R.string.app_edit_phone));
                        return;
                    }
                    if (TextUtils.isEmpty(userPwd)) {
                        getBinding().editPassword.requestFocus();
                        getBinding().editPassword.setError(getString(R.string.app_edit_password));
                        return;
                    }
                    getViewModel().login(userName, userPwd);
                    break;
                case R.id.btnLogin2:
                    // Face login replaces this screen, so it finishes right after starting the
                    // face info screen.
                    FaceLoginInfoActivity.startM(getActivity());
                    finish();
                    break;
                case R.id.btnLogin3:
                    // Password reset opens in the in-app web view and this screen stays
                    // underneath.
                    H5WebActivity.start(getActivity(), "https://portal.example/ResetPassword/#/index");
                    break;
                case R.id.textRegister:
                    // Started with REGISTER_CODE so the result reaches onActivityResult.
                    RegisterActivity.start(getActivity(), REGISTER_CODE);
                    break;
                case R.id.imageBack:
                    finish();
                    break;
            }
        }
    };

    LoginViewModelCallBacks mLoginViewModelCallBacks = new LoginViewModelCallBacks() {
        @Override
        public void onLoginSuccess(UserInfo info) {
            userInfo = info;
            // Strength is measured on the password still in the field. A weak rating opens the
            // change screen with the user GUID, and nothing is saved, so this screen stays open
            // until CHANGE_CODE comes back.
            String passwordStrong = PasswordUtils.passwordStrong(getBinding().editPassword.getText().toString());
            if (passwordStrong.equals("弱")) {//弱密码提示修改
                PasswordChangeActivity.start(LoginActivity.this, getBinding().editPassword.getText().toString(),
                        info.getUserGuid(), "1", CHANGE_CODE);
            } else {
                getViewModel().saveUserInfo();
                //账号密码
                String name = getBinding().editName.getText().toString();
                String password = getBinding().editPassword.getText().toString();
                boolean isRemember = getBinding().checkAccount.isChecked();
                // Stores the name, the password and the remember flag that initViews reads on the
                // next launch.
                UserManage.getInstance().setUserLoginAccount(name, password, isRemember, getApplication());

                //记住的账号
                File acc = new File(FileUtils.getSystemDir("file"), "acc.txt");
                // Overwrites acc.txt with the name, so the next launch prefills it.
                FileUtils.writeTxtFile(acc.getPath(), name);

                // An empty face status means no face has been gathered yet, so the liveness tips
                // screen opens as well.
                if (TextUtils.isEmpty(info.getAccountFaceStatus())) {//人脸采集
                    FaceLivenessTipsActivity.start(getActivity());
                }
                ToastUtils.showToast("登录成功!");
                // MainActivity is started again only when its static flag says it has finished;
                // otherwise the existing one shows once this screen closes.
                if (MainActivity.isMainFinish) {
                    MainActivity.start(getActivity());
                }
                LoginActivity.this.finish();
            }
        }
    };
}
