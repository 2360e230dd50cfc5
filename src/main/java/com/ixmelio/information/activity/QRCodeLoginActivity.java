/*
 * Shows a confirmation screen for a scanned login code. The argument passed in as "key1" goes into
 * a new view model, and the confirm button asks that view model to log in. A success callback
 * closes the screen, while cancel closes it without any request.
 */
package com.ixmelio.information.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cydadex.library.base.MTitleBaseActivity;
import com.ixmelio.information.R;
import com.ixmelio.information.databinding.ActivityQrcodeLoginBinding;
import com.ixmelio.information.viewmodel.QRCodeLoginViewModel;
import com.ixmelio.information.viewmodel.callbacks.QRCodeLoginCallBacks;

public class QRCodeLoginActivity extends MTitleBaseActivity<QRCodeLoginViewModel, ActivityQrcodeLoginBinding> {

    /**
     * The argument travels as the "key1" extra and is read back in initViews; no result is
     * expected by the caller.
     */
    public static void start(Activity activity, String arg) {
        Intent intent = new Intent();
        intent.putExtra("key1", arg);
        intent.setClass(activity, QRCodeLoginActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initViews() {
        setToolBarTitle("扫码");
        String arg = getIntent().getExtras().getString("key1");
        // setListener reads getViewModel(), so it relies on the view model having been set here.
        setViewModel(new QRCodeLoginViewModel(arg));
    }

    @Override
    protected void setListener() {
        getBinding().textConfirm.setOnClickListener(onClickListener);
        getBinding().textCancel.setOnClickListener(onClickListener);
        getViewModel().setOnViewModelCallback(mQRCodeLoginCallBacks);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.textCancel:
                    finish();
                    break;
                case R.id.textConfirm:
                    getViewModel().login();
                    break;
            }
        }
    };

    /**
     * Only success is overridden here, so the screen stays open on any other outcome.
     */
    QRCodeLoginCallBacks mQRCodeLoginCallBacks = new QRCodeLoginCallBacks() {
        @Override
        public void onSuccess() {
            finish();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode_login;
    }
}
