/*
 * About screen that shows the app version and a privacy-policy link.
 */
package com.ixmelio.information.activity;

import android.app.Activity;
import android.content.Intent;

import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.utils.StringUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.web.activity.H5WebActivity;
import com.ixmelio.information.R;
import com.ixmelio.information.databinding.ActivityAboutBinding;

public class AboutActivity extends MTitleBaseActivity<ViewModel, ActivityAboutBinding>  {

    /**
     * Opens the screen with an explicit intent and no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, AboutActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initViews() {
        // A bare ViewModel is enough because the screen only fills in text and sets one click
        // handler.
        setViewModel(new ViewModel<>());
        getBinding().tvVersion.setText("当前版本:" + StringUtils.getAppVersionName(this.getApplication()) + "版本");
        // Tapping the privacy text opens the policy page in H5WebActivity.
        getBinding().tvPrivacy.setOnClickListener(view -> H5WebActivity.start(AboutActivity.this, "https://policy.example/PrivacyPolicy/Index.html"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }
    /**
     * Left empty because the only click handler is set in initViews.
     */
    @Override
    protected void setListener() {

    }
}
