/*
 * Splash screen that shows a splash image and asks for privacy-policy consent if it has not been
 * stored. It then checks for an app update, and only when no update is needed does it either add
 * an H5 ad fragment or open the main screen after a one-second delay. The splash listener sets
 * isAd, h5Url and mLaunchWebFragment, and the update callback and the delayed runnable read them.
 * The ad path is taken only if onOpenH5 fires before the update check completes; if it fires
 * during the delay, the pending jump to main is skipped instead.
 */
package com.ixmelio.information.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.appupdate.AppUpdateManage;
import com.cydadex.library.utils.AndroidUtil;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.web.dialog.TipDialogThree;
import com.cydadex.web.fragments.LaunchWebFragment;
import com.ixmelio.information.R;
import com.ixmelio.information.service.SplashManage;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * 启动页面
 */
public class LaunchActivity extends AppCompatActivity {

    private Handler handler = new Handler();
    private RxPermissions mRxPermissions = null;
    private String h5Url;
    private ImageView imageLuanch = null;
    private boolean isAd = false;
    private boolean isUpdate = false;
    private LaunchWebFragment mLaunchWebFragment = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //  隐藏虚拟按键
        if (AndroidUtil.isLolliPopOrLater()) {
            int vis = getWindow().getDecorView().getSystemUiVisibility();
            vis |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            vis |= View.SYSTEM_UI_FLAG_IMMERSIVE;
            getWindow().getDecorView().setSystemUiVisibility(vis);
        }
        super.setContentView(R.layout.activity_launch);
        imageLuanch = findViewById(R.id.imageLaunch);
        // showSplash receives onSplashClickListener, which is how isAd and the ad URL get set.
        SplashManage.get().showSplash(imageLuanch, getApplication(), onSplashClickListener);
        SplashManage.get().updateSplashManage(getApplication());
        getIntAgreePrivacy(); //是否同意隐私协议
    }

    /**
     * 是否同意隐私协议
     */
    private void getIntAgreePrivacy() {
        // The stored flag defaults to false, so a first launch always shows the consent dialog.
        boolean isAgree = UserManage.getInstance().getUserAgreePrivacyPolicy("userAgreePrivacy", false, getApplication());
        if (isAgree) {
            checkAppUpdate();
        } else {
            initDialog();
        }
    }

    /**
     * 隐私协议弹窗，设置按钮
     */
    private void initDialog() {
        new TipDialogThree(this)
                .setContent("为了更好地保障您的个人权益，在您使用我们的产品前，请您务必审慎阅读《隐私政策》内的所有条款，如您对以上协议有任何疑问，可通过示例应用人工客服与我们联系。您点击“同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容如您同意以上协议内容，请点击“同意”，开始接受我们的服务!")
                .setCancel("暂不使用").setConfirm("同意").setTitle("隐私政策")
                .show(new TipDialogThree.DialogCallback() {
                    @Override
                    public void confirm() {
                        // Consent is saved before the update check, so later launches skip the
                        // dialog; cancel closes the screen with nothing saved, and the dialog
                        // shows again next time.
                        saveAgreePrivacy();
                        checkAppUpdate();
                    }

                    @Override
                    public void cancel() {
                        finish();
                    }
                });
    }

    /**
     * 权限设置
     */
    @SuppressLint("CheckResult")
    private void permissionSetup() {
        mRxPermissions = new RxPermissions(this);
        // Requests all seven permissions in one batch; RxPermissions emits true only when every
        // one is granted.
        mRxPermissions.request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean granted) throws Exception {
                // Both branches go on to the update check, but only a full grant also saves
                // privacy consent.
                if (granted) {
                    saveAgreePrivacy();
                    checkAppUpdate();
                } else {
                    // 权限未全部授予，提示后继续检查更新
                    ToastUtils.showToast(getString(R.string.permission_setting_hint));
                    checkAppUpdate();
                }
            }
        });
    }

    /**
     * 同意隐私政策
     */
    private void saveAgreePrivacy() {
        UserManage.getInstance().setUserAgreePrivacyPolicy(true, getApplication());
    }

    /**
     * 启动广告
     *
     * @param url 广告地址
     */
    private void startWebAd(String url) {
        // Adds the ad fragment into webLayout with commitAllowingStateLoss, so no state-saved
        // exception is raised; any exception is discarded and the url argument is not read.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.webLayout, mLaunchWebFragment);
                    transaction.commitAllowingStateLoss();
                } catch (Exception e) {
                }
            }
        }).start();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 检查软件更新
     */
    private void checkAppUpdate() {
        // 检查app是否是最新的版本
        AppUpdateManage.getInstance().detection(getApplication(), false, new AppUpdateManage.OnCheckUPdateCompletedListener() {
            @Override
            public void onCompleted(boolean isNeedUpdate) {
                // isUpdate stays true once set, and while it is true neither the ad nor the main
                // screen is started from here.
                if (isNeedUpdate) {
                    isUpdate = true;
                }
                if (!isUpdate) {
                    if (isAd) {
                        startWebAd(h5Url);
                    } else {
                        startMain();
                    }
                }
            }
        });
    }

    /**
     * 启动广告Listener
     */
    SplashManage.OnSplashListener onSplashClickListener = new SplashManage.OnSplashListener() {
        @Override
        public void onOpenH5(String url) {
            // The fragment is built at this point so startWebAd can add it later; isAd also stops
            // the delayed jump to main.
            mLaunchWebFragment = LaunchWebFragment.newInstance(url);
            isAd = true;
            h5Url = url;
        }
    };

    private void toMainActivity() {
        MainActivity.start(this);
    }

    private void startMain() {
        // 延迟跳转
        handler.postDelayed(new Runnable() {
            public void run() {
                // 进入主Activity
                if (!isAd) {
                    toMainActivity();
                    finish();
                }
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the ad fragment reference when the activity is destroyed.
        mLaunchWebFragment = null;
    }
}
