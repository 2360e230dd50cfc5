/*
 * Password change form, started for result with the caller's request code. Tapping confirm reads
 * the three fields and checks them in a fixed order. The first failing field gets focus and an
 * inline error, and nothing is sent. Only when all checks pass are the old and new passwords
 * handed to the view model. The view model's onSuccess callback shows a toast and closes the page.
 */
package com.ixmelio.information.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.ixmelio.information.R;
import com.ixmelio.information.databinding.ActivityModifyPasswordBinding;
import com.ixmelio.information.viewmodel.ModifyPasswordViewModel;

public class ModifyPasswordActivity extends MTitleBaseActivity<ModifyPasswordViewModel, ActivityModifyPasswordBinding> {


    /**
     * 修改密码
     */

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, ModifyPasswordActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initViews() {
        setViewModel(new ModifyPasswordViewModel());
        // Both the confirm button and the forget-old-password text share one listener, which
        // branches on the clicked view's id.
        getBinding().btnDetermine.setOnClickListener(mClickListener);
        getBinding().textForgetOldPassword.setOnClickListener(mClickListener);
    }

    @Override
    protected void setListener() {
        getViewModel().setOnViewModelCallback(onViewModelCallback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    OnViewModelCallback onViewModelCallback = new OnViewModelCallback() {
        @Override
        public void onSuccess() {
            // Calls the base callback first so its default success handling still runs before the
            // toast and finish.
            super.onSuccess();
            ToastUtils.showToast("修改密码成功!");
            finish();
        }
    };

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only btnDetermine has a case here. A click from any other view registered with this
            // listener falls through the switch without effect.
            switch (v.getId()) {
                //确定
                case R.id.btnDetermine:
                    String oldPassword = getBinding().editOldPassword.getText().toString();
                    String newPassword = getBinding().editNewPassword.getText().toString();
                    String confirmNewPassword = getBinding().editConfirmNewPassword.getText().toString();

                    // Checks run in order: old, new, then confirmation. Each return stops at the
                    // first empty field, so only one error is shown at a time.
                    if (TextUtils.isEmpty(oldPassword)) {
                        getBinding().editOldPassword.requestFocus();
                        getBinding().editOldPassword.setError("请输入旧密码");
                        return;
                    }
                    if (TextUtils.isEmpty(newPassword)) {
                        getBinding().editNewPassword.requestFocus();
                        getBinding().editNewPassword.setError("请输入新密码");
                        return;
                    }
                    if (TextUtils.isEmpty(confirmNewPassword)) {
                        getBinding().editConfirmNewPassword.requestFocus();
                        getBinding().editConfirmNewPassword.setError("请输入确认密码");
                        return;
                    }

                    // The comparison is exact and case-sensitive, with no trimming. For example,
                    // "abc1 " and "abc1" count as different, and the confirmation field is
                    // flagged.
                    if (!newPassword.equals(confirmNewPassword)) {
                        getBinding().editConfirmNewPassword.requestFocus();
                        getBinding().editConfirmNewPassword.setError("新密码和确认密码输入不一至");
                        return;
                    }

                    // Sends the untrimmed field values. Whether the old password matches, and
                    // whether new equals old, is left to the view model.
                    getViewModel().submie(oldPassword, newPassword);

                    break;
            }
        }
    };
}
