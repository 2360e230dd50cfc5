/*
 * Confirmation screen shown after face login is turned on. It only replaces the hint text and
 * closes when the close button is tapped.
 */
package com.ixmelio.information.activity.face;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.base.BaseActivity;
import com.ixmelio.information.R;
import com.ixmelio.information.databinding.ActivityFaceLivenessSuccessBinding;

/**
 * 开启了刷脸登录界面
 */
public class FaceLivenessSuccessActivity extends BaseActivity<ActivityFaceLivenessSuccessBinding> {

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, FaceLivenessSuccessActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_liveness_success;
    }

    @Override
    protected void initViews() {
        // The hint is replaced only when the current user has a non-empty auth guid; otherwise the
        // text from the layout stays.
        if (!TextUtils.isEmpty(UserManage.getInstance().getUserInfo().getAuthUserGuid())) {
            getBinding().textHine.setText("下次登录时可直接通过刷脸进行登录\n你可通过（设置-人脸识别）关闭此功能");
        }
    }

    @Override
    protected void setListener() {
        getBinding().btnClose.setOnClickListener(onClickListener);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int resId = view.getId();
            // The listener is a shared field, so it checks the view id and acts only for btnClose.
            if (resId == R.id.btnClose) {
                finish();
            }
        }
    };
}
