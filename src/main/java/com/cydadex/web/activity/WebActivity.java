/*
 * Configures a DWebView supplied by a subclass, forwards its progress, title, link and
 * page-finished events to overridable hooks, and answers the page's file-chooser requests. When
 * the page asks for a file, the chrome client keeps the pending callback in uploadFile or
 * uploadFiles and shows a select dialog. The dialog's choice starts the camera, the image picker
 * or an any-file picker, and onActivityResult turns the returned item into a file Uri for the
 * pending callback, then clears it. Dismissal, cancel, denied permission or an exception answer
 * null instead. It also downloads files into a system directory behind a progress dialog and
 * offers to open them.
 */
package com.cydadex.web.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.CallSuper;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.dialogs.AppProgressDialog;
import com.cydadex.library.dialogs.ImageSelectDialog;
import com.cydadex.library.download.DownloadManage;
import com.cydadex.library.utils.AndroidUtil;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.utils.OpenFileUtil;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.web.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;

import wendu.dsbridge.DWebView;

/**
 * Web
 */

public abstract class WebActivity<V extends ViewModel, B extends ViewDataBinding> extends MTitleBaseActivity<V, B> {

    public static final String WEB_URL = "url";
    //选择图片框
    private ImageSelectDialog mImageSelectDialog = null;
    //选择图片请求码
    public final int IMAGE_REQUEST_CODE = 1000;
    /**
     * Request codes let onActivityResult tell the picker flows apart; the any-file picker uses the
     * literal 154 instead of a named constant.
     */
    public final int SELECT_PIC_KITKAT = 1001;
    public final int CAMERA_REQUEST_CODE = 1002;
    protected final int QR_CODE = 1003;
    //选择图片回调
    private ValueCallback<Uri> uploadFile;
    /**
     * Holds the array-style callback from onShowFileChooser, while uploadFile holds the single-Uri
     * one from openFileChooser; each is set to null once answered so a later result or dismissal
     * cannot answer it a second time.
     */
    private ValueCallback<Uri[]> uploadFiles;
    private RxPermissions mRxPermissions = null;
    //拍照保存图片
    private File mImageFile = null;
    private DWebView mWebView = null;

    @Override
    @CallSuper
    protected void initViews() {
        // The subclass must return the view from its layout here, since every setting below and
        // the listeners in setListener use this field.
        mWebView = getWebView();
        // 是否同意隐私政策
        boolean isAgreePrivacy = UserManage.getInstance().getUserAgreePrivacyPolicy("userAgreePrivacy", false, getApplication());
        Log.e("mian", "------------222");

        // 同意隐私政策后才开启调试模式
        if (isAgreePrivacy && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            DWebView.setWebContentsDebuggingEnabled(true);
        }
        WebSettings settings = mWebView.getSettings();
        //支持javascript
        settings.setJavaScriptEnabled(true);
        // 设置可以支持缩放
        settings.setSupportZoom(true);
        //设置可以访问文件
        settings.setAllowFileAccess(true);
        // Pages may read local files, but a page loaded from a file URL cannot reach content from
        // other origins.
        settings.setAllowUniversalAccessFromFileURLs(false);
        //扩大比例的缩放
        settings.setUseWideViewPort(true);
        //自适应屏幕
        settings.setLoadWithOverviewMode(true);
        //设置是否开启缩放工具
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        //不缩放网页
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    protected abstract DWebView getWebView();

    @Override
    @CallSuper
    protected void setListener() {
        // mWebView is null until initViews has run, so this must run after it.
        mWebView.setWebChromeClient(mWebChromeClient);
        mWebView.setWebViewClient(mWebViewClient);
    }

    protected abstract void onProgress(int progress);

    protected abstract void onReceiveTitle(String title);

    protected abstract void onLoadWebUrl(String url);

    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            onProgress(i);
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            onReceiveTitle(title);
        }

        // Each chooser entry only stores its callback and ignores accept type and capture hints,
        // so the same three choices are offered for every file input.
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            uploadFile = valueCallback;
            openImagedDialog();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            uploadFile = uploadMsg;
            openImagedDialog();
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            uploadFile = uploadMsg;
            openImagedDialog();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            uploadFiles = filePathCallback;
            openImagedDialog();
            // Returning true tells the WebView this activity will answer filePathCallback, which
            // onActivityResult or onDissmiss later does.
            return true;
        }
    };

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            // tel: links open the dialer with the number filled in rather than calling directly,
            // so no call permission is needed.
            if (s.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(s));
                startActivity(intent);
                return true;
            }
            onLoadWebUrl(s);
            return true;
        }

        // SSL证书错误时取消加载
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // cancel stops the load instead of continuing over the bad certificate.
            sslErrorHandler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            onWebPageFinished();
        }
    };

    public void onWebPageFinished() {

    }

    /**
     * 选择相册或者拍照
     */
    ImageSelectDialog.OnSelectClickListener onSelectClickListener = new ImageSelectDialog.OnSelectClickListener() {
        @Override
        public void onItemClick(int position) {
            // Dialog positions map 0 to the camera, 1 to the image picker and 2 to the any-file
            // picker with request code 154.
            if (position == 0) {
                openCamera();
            } else if (position == 1) {
                //打开相册
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                // From KitKat on, the picker returns a document URI that FileUtils.getPath turns
                // into a file path; older versions return a content URI that it resolves as well.
                if (AndroidUtil.isKitKatOrLater()) {
                    startActivityForResult(intent, SELECT_PIC_KITKAT);
                } else {
                    startActivityForResult(intent, IMAGE_REQUEST_CODE);
                }
            } else if (position == 2) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                startActivityForResult(intent, 154);
            }
        }

        @Override
        public void onDissmiss() {
            // Answering null ends the page's request with no file; the single-Uri callback is
            // checked first, so only one pending callback is answered per call.
            if (uploadFile != null) {
                uploadFile.onReceiveValue(null);
                uploadFile = null;
            } else if (uploadFiles != null) {
                uploadFiles.onReceiveValue(null);
                uploadFiles = null;

            }
        }
    };

    private void openImagedDialog() {
        // The dialog and its listener are created once and reused on later chooser requests.
        if (mImageSelectDialog == null) {
            mImageSelectDialog = new ImageSelectDialog(getActivity());
            mImageSelectDialog.setOnSelectClickListener(onSelectClickListener);

        }
        mImageSelectDialog.show();
        mImageSelectDialog.setShowFile();
    }

    @SuppressLint("CheckResult")
    private void openCamera() {
        // request emits true only when the camera permission is granted, prompting the user if it
        // is not yet held.
        mRxPermissions = new RxPermissions(this);
        mRxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean aBoolean) throws Exception {
                //All requested permissions are granted
                if (aBoolean) {
                    try {
                        Intent openCameraIntent = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);
                        Log.e("TAG", "00000   ");

                        // The capture always goes to the same cache file name, so each new photo
                        // overwrites the previous one.
                        mImageFile = new File(FileUtils.getCacheFilesDir(getApplication(), "cache"),
                                "2.jpg");

                        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                AndroidUtil.isNougatOrLater() ?
                                        FileProvider.getUriForFile(getActivity(), getPackageName() + ".fileprovider", mImageFile)
                                        : Uri.fromFile(mImageFile));

                        startActivityForResult(openCameraIntent, CAMERA_REQUEST_CODE);

                    } catch (Exception e) {
                        // Reached when no camera app handles the intent or the file URI cannot be
                        // built; the pending callback is released with null.
                        ToastUtils.showToast(getString(R.string.web_not_camera));
                        selectDismiss();
                    }


                } else {
                    // Permission denied: the hint is shown and the pending callback is answered
                    // with null.
                    ToastUtils.showToast(getString(R.string.web_permission_setting_hint));
                    selectDismiss();
                }
            }
        });

    }

    public void openScan(){

    }

    /**
     * Funnels every failure path into onDissmiss so a pending callback is never left unanswered.
     */
    private void selectDismiss() {
        if (onSelectClickListener != null) {
            onSelectClickListener.onDissmiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (resultCode == RESULT_OK) {
                if (requestCode == IMAGE_REQUEST_CODE) {
                    // getPath resolves the returned content URI to a file path; if it yields null,
                    // new File throws, and the catch below answers the page with null.
                    mImageFile = new File(FileUtils.getPath(getApplication(), data.getData()));
                    uploadImage(mImageFile);

                } else if (requestCode == SELECT_PIC_KITKAT) {
                    String path = FileUtils.getPath(getApplication(), data.getData());
                    mImageFile = new File(path);
                    uploadImage(mImageFile);
                } else if (requestCode == CAMERA_REQUEST_CODE) {
                    // The camera branch ignores data because the photo was already written to
                    // mImageFile; the file is first added to the gallery.
                    if (uploadFile != null) {
                        uploadFile.onReceiveValue(Uri.fromFile(afterOpenCamera(mImageFile)));
                        uploadFile = null;
                    } else if (uploadFiles != null) {
                        uploadFiles.onReceiveValue(new Uri[]{Uri.fromFile(afterOpenCamera(mImageFile))});
                        uploadFiles = null;
                    }
                } else if (requestCode == 154) {
                    String path = FileUtils.getPath(getApplication(), data.getData());
                    mImageFile = new File(path);
                    uploadImage(mImageFile);
                }


            } else if (resultCode == RESULT_CANCELED) {
                // Any cancelled request, including the camera, answers the pending callback with
                // null.
                onSelectClickListener.onDissmiss();
            } else if (requestCode == QR_CODE) {
                data.getExtras();
            }
        } catch (Exception e) {
            // Any exception, such as null data or an unresolvable path, is logged and turned into
            // a null answer.
            Log.e("main", "---" + e.toString());
            selectDismiss();
        }
        // The superclass is notified after handling, whichever branch ran.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onQrScanReceive(String scanResult) {
    }

    private void uploadImage(File f) {
        // Unlike the camera branch, both callbacks are checked independently, so each pending one
        // receives the same file.
        if (uploadFile != null) {
            uploadFile.onReceiveValue(Uri.fromFile(f));
            uploadFile = null;
        }
        if (uploadFiles != null) {
            uploadFiles.onReceiveValue(new Uri[]{Uri.fromFile(f)});
            uploadFiles = null;
        }
    }


    /**
     * 拍照后处理
     */
    private File afterOpenCamera(File imgFile) {
        addImageGallery(imgFile);
        return imgFile;
    }

    /**
     * 讲照片添加到系统相册
     */
    private void addImageGallery(File file) {
        ContentValues values = new ContentValues();
        // Inserts a row pointing at the existing file path, so the photo shows in the gallery
        // without being copied.
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // Clears cached files too, not only memory, before the view is destroyed.
            mWebView.clearCache(true);
            mWebView.destroy();
        }
        mRxPermissions = null;
        mImageSelectDialog = null;
        mWebChromeClient = null;
        mWebViewClient = null;
    }

    @Override
    public void onBackClick() {
        mWebView.getUrl();
        // Going back in page history needs both history and goBack() to agree; a subclass
        // returning false makes back close the activity even with history, e.g. after navigating A
        // to B.
        if (mWebView.canGoBack()&&goBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    //返回前是否执行逻辑
    public boolean goBack(){
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so onBackClick alone decides between history and
        // finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监听到返回键
            onBackClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }





    /**
     * Shared by both download methods: success dismisses the progress dialog and asks whether to
     * open the saved path, failure shows a toast and dismisses it.
     */
    private DownloadManage.OnDownloadListener onDownloadListener = new DownloadManage.OnDownloadListener() {

        @Override
        public void onDownloadSuccess(final String result) {
            AppProgressDialog.onDismiss();
            AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
            dialog.setMessage("下载成功");
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "打开文件", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // result is passed straight to openFile as the saved file's path.
                    openFile(result);
                }
            });

            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            dialog.show();
        }

        @Override
        public void onDownloading(int progress) {
            // 更新下载进度
            AppProgressDialog.updateProgress(progress);
        }

        @Override
        public void onDownloadFailed() {
            // 下载异常，进行相关提示操作
            ToastUtils.showToast("文件下载失败!");
            AppProgressDialog.onDismiss();
        }
    };

    /**
     * Saves under the given name in the system "file" directory; the caller chooses the name.
     */
    public void download(String URL, String name) {
        AppProgressDialog.showHorizontalDialog(getActivity(), "下载中...");
        File systemDir = FileUtils.getSystemDir("file");
        File targetFile = new File(systemDir, name);
        DownloadManage mDownloadManage = DownloadManage.getInstance();
        mDownloadManage.download(URL, targetFile.getPath(), true, onDownloadListener);
    }

    public void download(String url) {
        AppProgressDialog.showHorizontalDialog(getActivity(), "下载中...");
        File resource = new File(Uri.parse(url).getPath());
        File targetFile = new File(FileUtils.getSystemDir("file"), resource.getName());
        DownloadManage mDownloadManage = DownloadManage.getInstance();
        mDownloadManage.download(url, targetFile.getPath(), onDownloadListener);
    }

    private void openFile(String result) {
        // Opens the downloaded file with an app chosen by OpenFileUtil.
        OpenFileUtil.openFile(this, new File(result));
    }


}
