/*
 * Shows the personal centre. initViews sets the toolbar title and attaches a new
 * UserCenterViewModel, and onInit calls that view model's init, so the view model must be set
 * before onInit runs.
 */
package com.ixmelio.information.activity;

import android.app.Activity;
import android.content.Intent;

import com.cydadex.library.base.MTitleBaseActivity;
import com.ixmelio.information.R;
import com.ixmelio.information.databinding.ActivityUserCenterBinding;
import com.ixmelio.information.viewmodel.UserCenterViewModel;

/**
 * 个人中心(账号设置页退出登录时关闭它)
 */
public class UserCenterActivity extends MTitleBaseActivity<UserCenterViewModel, ActivityUserCenterBinding> {

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, UserCenterActivity.class);
        // Started without a request code, so no result comes back to the caller.
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_center;
    }

    @Override
    protected void initViews() {
        setToolBarTitle("个人中心");
        setViewModel(new UserCenterViewModel());
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onInit(Intent intent) {
        getViewModel().init();
    }
}
