/*
 * Lets a user change their password. The screen reads the current password and a user id from the
 * launching intent, and grades the new password's strength as it is typed. On confirm it checks
 * the entries locally, then hands the old password, new password and user id to the view model.
 * The view model callback drives the outcome: a toast on failure, and on success either returning
 * the new password to the caller or logging the user out, depending on the "type" extra.
 */
package com.ixmelio.information.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.jalderio.publics.jpush.JPushManage;
import com.cydadex.library.account.UserManage;
import com.cydadex.library.application.AppManager;
import com.cydadex.library.base.MTitleBaseActivity;
import com.ixmelio.information.R;
import com.ixmelio.information.databinding.ActivityPasswordChangeBinding;
import com.ixmelio.information.utils.PasswordUtils;
import com.ixmelio.information.viewmodel.PasswordChangeViewModel;
import com.ixmelio.information.viewmodel.callbacks.PasswordChangeCallBack;

public class PasswordChangeActivity extends MTitleBaseActivity<PasswordChangeViewModel, ActivityPasswordChangeBinding> {

    /**
     * Filled from the input fields by checkPassWord and read again in goBack after the reply, so
     * they hold the values that were submitted.
     */
    private String oldPassWord = "";
    private String newPassWord = "";
    /**
     * Required extra; a missing or empty value closes the screen.
     */
    private String password;
    private String UserGuid = "";
    /**
     * Only "1" lets the user return to the caller; any other value makes a successful change end
     * in logout.
     */
    private String type = "1";//1可以返回 其他无法返回，退出登录

    /**
     * Launches for a result so that, when type is "1", the caller receives the new password under
     * "newPassword"; code is the request code handed back to the caller.
     */
    public static void start(Activity activity, String password, String UserGuid, String type, int code) {
        Intent intent = new Intent();
        intent.setClass(activity, PasswordChangeActivity.class);
        intent.putExtra("password", password);
        intent.putExtra("UserGuid", UserGuid);
        intent.putExtra("type", type);

        activity.startActivityForResult(intent, code);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        initData();
    }

    private void initData() {
        try {
            // If getExtras() returns null, this throws, lands in the catch and closes the screen.
            password = getIntent().getExtras().getString("password");
            UserGuid = getIntent().getExtras().getString("UserGuid");
            if (null == password || password.length() <= 0 || null == UserGuid) {
                finish();
            }

            Log.e("main", "---initData---");
        } catch (Exception e) {
            finish();
        }
        // Still runs after finish() above, because finish() only schedules closing.
        setMsg();
    }

    private void setMsg() {
        try {
            type = getIntent().getExtras().getString("type");

            // Only the returnable mode changes the two message views; otherwise the layout's
            // default visibility stays.
            if (type.equals("1")) {
                getBinding().msg1.setVisibility(View.VISIBLE);
                getBinding().msg2.setVisibility(View.GONE);

            }
        } catch (Exception e) {
        }

    }

    @Override
    protected void initViews() {
        setViewModel(new PasswordChangeViewModel());
    }

    @Override
    protected void setListener() {
        getBinding().imageBack.setOnClickListener(mBtnClickListener);
        getBinding().btnOk.setOnClickListener(mBtnClickListener);
        // Re-grading after every edit keeps the three strength bars in step with the text.
        getBinding().newPass1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setPasswordType();
            }
        });
        getViewModel().setOnViewModelCallback(new PasswordChangeCallBack() {
            @Override
            public void onSuccess(String o) {
                super.onSuccess(o);
                Toast.makeText(mApplication, "修改密码成功！", Toast.LENGTH_SHORT).show();
                goBack();
            }

            @Override
            public void onFailer(String msg) {
                super.onFailer(msg);
                Toast.makeText(mApplication, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Colours three bars by the strength grade: weak lights only the first, medium the first two,
     * and any other result lights all three.
     */
    private void setPasswordType() {
        String type = PasswordUtils.passwordStrong(getBinding().newPass1.getText().toString());
        if (type.equals("弱")) {//弱
            getBinding().tvType1.setBackgroundColor(Color.parseColor("#FF3636"));
            getBinding().tvType2.setBackgroundColor(Color.parseColor("#B6B5B5"));
            getBinding().tvType3.setBackgroundColor(Color.parseColor("#B6B5B5"));
        } else if (type.equals("中")) {
            //中
            getBinding().tvType1.setBackgroundColor(Color.parseColor("#FF3636"));
            getBinding().tvType2.setBackgroundColor(Color.parseColor("#5353F1"));
            getBinding().tvType3.setBackgroundColor(Color.parseColor("#B6B5B5"));
        } else {
            //强
            getBinding().tvType1.setBackgroundColor(Color.parseColor("#FF3636"));
            getBinding().tvType2.setBackgroundColor(Color.parseColor("#5353F1"));
            getBinding().tvType3.setBackgroundColor(Color.parseColor("#77FA30"));
        }
    }

    private View.OnClickListener mBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.imageBack:
                    finish();
                    break;
                case R.id.btn_ok:
                    checkPassWord();
                    break;
            }
        }
    };


    /**
     * 判断密码
     */
    private void checkPassWord() {
        try {
            oldPassWord = getBinding().oldPass.getText().toString();
            newPassWord = getBinding().newPass1.getText().toString();

            String secPassWord = getBinding().newPass2.getText().toString();
            // Example: "abc123" and "abc124" stop here, before any strength check or request.
            if (!newPassWord.equals(secPassWord)) {
                Toast.makeText(mApplication, "两次输入密码不一致，请核对重新输入！", Toast.LENGTH_SHORT).show();
                return;
            }

            // Checked after the match test, so a mismatched confirmation is reported first.
            if (oldPassWord.equals(newPassWord)) {
                Toast.makeText(mApplication, "新密码不能和旧密码相同！", Toast.LENGTH_SHORT).show();
                return;
            }

            // Only the weak grade is rejected; medium or strong goes on to the request.
            if (PasswordUtils.passwordStrong(newPassWord).equals("弱")) {
                Toast.makeText(mApplication, "新密码强度为弱，新密码强度必须修改到中以上，请核对重新新输入！", Toast.LENGTH_SHORT).show();
                return;
            }

            getViewModel().changePassword(oldPassWord, newPassWord, UserGuid);
        } catch (Exception e) {
        }
    }

    private void goBack() {
        // Stores the new password locally and returns it in the result; any other type clears the
        // session instead.
        if (type.equals("1")) {
            UserManage.getInstance().setUserPassword(newPassWord, getApplication());
            Intent intent = new Intent();
            intent.putExtra("newPassword", newPassWord);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            exit();
        }
    }

    /**
     * Order matters: notifications and stored user data are cleared, every open activity is
     * closed, and then the login screen starts fresh.
     */
    private void exit() {
//退出后销毁极光推送消息
        JPushManage.getManage().clearAllNotifications();
        UserManage.getInstance().exit();//删除用户信息
        AppManager.getInstance().killAllActivity();
        LoginActivity.start(getActivity());
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_change;
    }

    @Override
    public boolean isCreateTitle() {
        // Suppresses the base class title bar; the layout supplies its own back button, imageBack.
        return false;
    }
}
