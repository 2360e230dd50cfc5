/*
 * Shows the update prompt for an AppUpdate passed as an Intent extra, downloads the package on
 * request and starts installation. start puts the AppUpdate under key1, initViews reads it back,
 * onInit fills the text, the update button starts DownloadManage, and onDownloadListener handles
 * progress, success or failure. On Android 8.0 and later without install permission, success
 * stores the saved path and opens settings; onResume installs once permission is granted.
 */
package com.cydadex.library.appupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.cydadex.library.R;
import com.cydadex.library.base.BaseActivity;
import com.cydadex.library.databinding.AppUpdateLayoutBinding;
import com.cydadex.library.download.DownloadManage;
import com.cydadex.library.utils.AndroidUtil;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.utils.IntentUtils;
import com.cydadex.library.utils.StringUtils;
import com.cydadex.library.utils.ToastUtils;

import java.io.File;

public class AppUpdateActivity extends BaseActivity<AppUpdateLayoutBinding> {

    private AppUpdate mAppUpdate = null;
    private String savePath;
    private final int REQUEST_CODE_APP_INSTALL = 10;
    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity Context, such as the Application
     * that AppUpdateManage passes in.
     */
    public static void start(Context context, AppUpdate appUpdate) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key1", appUpdate);
        intent.setClass(context, AppUpdateActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_update_layout;
    }

    @Override
    protected void initViews() {
        setTitle("");
        // Reads back the AppUpdate that start put under key1.
        mAppUpdate = getIntent().getExtras().getParcelable("key1");
    }

    @Override
    public void onInit(Intent intent) {
        String androidVersionDescription = mAppUpdate.getAndroidVersionDescription();
        if (!TextUtils.isEmpty(androidVersionDescription)) {
            getBinding().textUpdateText.setText(androidVersionDescription);
        }
        // Hides the divider and the no-update button, so, with the back key also blocked, the
        // update button is the only way forward.
        getBinding().line.setVisibility(View.GONE);
        getBinding().btnNoUpdate.setVisibility(View.GONE);
    }

    /**
     * 设置点击事件
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.btnNoUpdate) {//不更新
                finish();
            } else if (id == R.id.btnUpdate) {//更新
                getBinding().linearButton.setVisibility(View.GONE);
                getBinding().linearProgress.setVisibility(View.VISIBLE);
                // Each download is saved as xndj.apk in the cache directory, so a new download
                // writes to the same path.
                File file = new File(FileUtils.getCacheFilesDir(getApplication(), "cache"), "xndj.apk");
                DownloadManage.getInstance().download(mAppUpdate.getAndroidAppDowload(), file.getPath(), onDownloadListener);
            }
        }
    };

    //下载回调监听
    DownloadManage.OnDownloadListener onDownloadListener = new DownloadManage.OnDownloadListener() {
        @Override
        public void onDownloadSuccess(String savePath) {
            // Kept in the field so onResume can install after the user returns from the permission
            // settings.
            AppUpdateActivity.this.savePath = savePath;

            // Without install permission the dialog sends the user to settings and the Activity
            // stays open instead of finishing.
            if (AndroidUtil.IsO() && !isHasInstallPermissionWithO(getAppContext())) {
                AlertDialog dialog = new AlertDialog.Builder(AppUpdateActivity.this).create();
                dialog.setMessage("请同意" + StringUtils.getAppName(getApplication()) + "安装应用权限!");
                // Not cancelable, so going to settings is the only choice.
                dialog.setCancelable(false);
                dialog.setButton(android.app.AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startInstallPermissionSettingActivity(AppUpdateActivity.this);
                    }
                });
                dialog.show();
            } else {
                AppUpdateManage.install(getActivity(), savePath);
                finish();
            }
        }

        @Override
        public void onDownloading(int progress) {
            getBinding().mFlikerProgressBar.setProgress(progress);
        }

        @Override
        public void onDownloadFailed() {
            //如果下载失败则使用默认浏览器进行下载
            IntentUtils.openWeb(AppUpdateActivity.this, mAppUpdate.getAndroidAppDowload());
            ToastUtils.showToast("更新出错，请从浏览器下载安装");
            finish();
        }
    };


    /**
     * 启动安装未知应用来源页面
     *
     * @param activity
     */
    private void startInstallPermissionSettingActivity(Activity activity) {
        if (activity == null) return;
        //注意这个是8.0新API
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // onActivityResult does nothing with this result; onResume, which runs when the user comes
        // back, checks the permission instead.
        startActivityForResult(intent, REQUEST_CODE_APP_INSTALL);
    }

    /**
     * 验证是否许可权限
     */
    private boolean isHasInstallPermissionWithO(Context context) {
        // A null context counts as no permission.
        if (context == null) {
            return false;
        }
        // Callers test AndroidUtil.IsO before calling this.
        return context.getPackageManager().canRequestPackageInstalls();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 设置监听
     */
    @Override
    public void setListener() {
        getBinding().btnNoUpdate.setOnClickListener(mClickListener);
        getBinding().btnUpdate.setOnClickListener(mClickListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onDownloadListener = null;
    }

    /**
     * 禁止返回键
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key so the prompt cannot be dismissed.
            return  true;
        }
        return  super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (AndroidUtil.IsO()) {
            // savePath is set only after a successful download, so this installs only when the
            // download has finished and permission has since been granted; on the first resume it
            // is null and nothing happens.
            if (!TextUtils.isEmpty(savePath) && isHasInstallPermissionWithO(getAppContext())) {
                AppUpdateManage.install(getActivity(), savePath);
                finish();
            }
        }
    }


}
