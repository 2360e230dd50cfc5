/*
 * Hosts a DSBridge DWebView inside a fragment and connects its Tencent X5 web and chrome clients
 * to abstract hooks that subclasses implement. The subclass supplies the view through getWebView,
 * initViews configures it, and setListener attaches the two clients. When a page asks to upload a
 * file, its ValueCallback is parked in uploadFile or uploadFiles and an image-source dialog is
 * shown. onActivityResult then answers that callback with a camera shot or a gallery pick, or with
 * null on cancel. The fragment also downloads files into the directory
 * FileUtils.getSystemDir("file") returns, rejects names that resolve outside it, and reports
 * progress and completion through dialogs.
 */
package com.cydadex.web.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.CallSuper;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.application.PublicApp;
import com.cydadex.library.base.BaseFragment;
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
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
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
import java.io.IOException;

import wendu.dsbridge.DWebView;

public abstract class WebBaseFragment<VM extends ViewModel, B extends ViewDataBinding> extends BaseFragment<VM, B> {
    public static final String WEB_URL = "url";
    private ImageSelectDialog mImageSelectDialog = null;
    /**
     * Request codes for the pre-KitKat gallery path, the KitKat-and-later gallery path and the
     * camera; onActivityResult dispatches on them.
     */
    public final int IMAGE_REQUEST_CODE = 1000;
    public final int SELECT_PIC_KITKAT = 1001;
    public final int CAMERA_REQUEST_CODE = 1002;
    /**
     * Consulted in onActivityResult only when the result code is neither OK nor CANCELED.
     */
    protected final int QR_CODE = 1003;
    private RxPermissions mRxPermissions = null;
    /**
     * Target of the most recent camera capture; it is set in openCamera before launching and read
     * back when CAMERA_REQUEST_CODE returns, so it must stay set until that result arrives.
     */
    private File mImageFile = null;
    /**
     * Pending callback from the single-Uri openFileChooser overloads; it is set to null right
     * after it is answered, so the page callback is not invoked twice.
     */
    private ValueCallback<Uri> uploadFile;
    /**
     * Pending callback from onShowFileChooser, which is answered with a Uri array.
     */
    private ValueCallback<Uri[]> uploadFiles;
    private DWebView mWebView = null;

    @Override
    @CallSuper
    public void initViews() {
        // Cached so that setListener and onDestroy can reach the view the subclass supplies.
        mWebView = getWebView();
        boolean isAgreeAgreement = UserManage.getInstance().getUserAgreePrivacyPolicy("userAgreePrivacy", false, getActivity().getApplication());
        Log.e("mian", "-----11111");
        if (!isAgreeAgreement) {
        } else {
            // Remote debugging of web contents turns on only when the user has accepted the
            // privacy policy and the app carries the debuggable flag.
            DWebView.setWebContentsDebuggingEnabled((getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        WebSettings webSettings = mWebView.getSettings();
        // Pages are always fetched from the network rather than the cache, and JavaScript is
        // enabled because the DSBridge calls depend on it.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
    }

    @CallSuper
    @Override
    public void setListener() {
        // Both clients rely on mWebView, which initViews has already set.
        mWebView.setWebChromeClient(mWebChromeClient);
        mWebView.setWebViewClient(mWebViewClient);
    }

    protected abstract DWebView getWebView();

    protected abstract void onWebShowCustomView(View view);

    protected abstract void onWebHideCustomView();

    public void onWebPageFinished() {

    }

    protected abstract void onProgress(int progress);

    protected abstract void onReceiveTitle(String title);

    protected abstract void onLoadWebUrl(String url);

    private WebViewClient mWebViewClient = new WebViewClient() {
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A tel: link opens the dialer with the number prefilled instead of loading. Every
            // other URL goes to onLoadWebUrl and true is returned, so the WebView never navigates
            // by itself and the subclass decides what a link does.
            if (url.startsWith("tel:")) {
                //直接拨打
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(intent);
                return true;
            }
            onLoadWebUrl(url);
            return true;
        }

        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load instead of proceeding.
            handler.cancel();
        }

        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            onWebPageFinished();
        }
    };
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        IX5WebChromeClient.CustomViewCallback mCallback;

        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            Log.i("ToVmp", "onShowCustomView");
            // Because fullScreen is called on both show and hide, a portrait screen turns
            // landscape when a video goes full screen and turns back when it leaves.
            fullScreen();
            mCallback = customViewCallback;
            onWebShowCustomView(view);
            super.onShowCustomView(view, customViewCallback);
        }

        public void onHideCustomView() {
            Log.i("ToVmp", "onHideCustomView");
            fullScreen();
            onWebHideCustomView();
            super.onHideCustomView();
        }

        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            onProgress(newProgress);
        }

        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            onReceiveTitle(title);
        }

        // The three openFileChooser overloads serve callers that pass a single-Uri callback, and
        // all of them lead to the same dialog.
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
            WebBaseFragment.this.uploadFile = uploadFile;
            openImagedDialog();
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile) {
            WebBaseFragment.this.uploadFile = uploadFile;
            openImagedDialog();
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            WebBaseFragment.this.uploadFile = valueCallback;
            openImagedDialog();
        }


        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning true claims the request, so the callback must later be answered, which
            // onActivityResult or the dialog's dismiss handler does.
            WebBaseFragment.this.uploadFiles = valueCallback;
            openImagedDialog();
            return true;
        }
    };

    private void fullScreen() {
        // Switches to whichever orientation the current configuration is not in.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏时切换为横屏
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            Log.i("ToVmp", "横屏");
        } else {//否则切换为竖屏
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Log.i("ToVmp", "竖屏");
        }
    }

    //打开选择图片的对话框
    private void openImagedDialog() {
        // The dialog is built once and reused, and its listener is attached only when it is
        // created.
        if (mImageSelectDialog == null) {
            mImageSelectDialog = new ImageSelectDialog(getActivity());
            mImageSelectDialog.setOnSelectClickListener(onSelectClickListener);
        }
        mImageSelectDialog.show();
    }

    ImageSelectDialog.OnSelectClickListener onSelectClickListener = new ImageSelectDialog.OnSelectClickListener() {
        @SuppressLint("CheckResult")
        @Override
        public void onItemClick(int position) {
            if (position == 0) {
                openCamera();
            } else if (position == 1) {
                Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
                photoPickerIntent.setType("image/*");
                // KitKat and later use their own request code because onActivityResult null-checks
                // the resolved path only for that code.
                if (AndroidUtil.isKitKatOrLater()) {
                    startActivityForResult(photoPickerIntent, SELECT_PIC_KITKAT);//>=19的版本
                } else {
                    startActivityForResult(photoPickerIntent, IMAGE_REQUEST_CODE);
                }
            }
        }

        @Override
        public void onDissmiss() {
            // Answering with null ends the page's pending choose request. When both callbacks are
            // set, only the single-Uri one is answered and cleared.
            if (uploadFile != null) {
                uploadFile.onReceiveValue(null);
                uploadFile = null;
            } else if (uploadFiles != null) {
                uploadFiles.onReceiveValue(null);
                uploadFiles = null;
            }
        }
    };

    @SuppressLint("CheckResult")
    private void openCamera() {
        // The camera is launched only after the CAMERA runtime permission is granted.
        mRxPermissions = new RxPermissions(getActivity());
        mRxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean granted) throws Exception {
                if (granted) {
                    try {
                        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Every capture writes to the same 2.jpg file in the app cache directory.
                        mImageFile = new File(FileUtils.getCacheFilesDir(PublicApp.getApplication(), "cache"), "2.jpg");
                        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, AndroidUtil.isNougatOrLater() ?
                                FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", mImageFile) :
                                Uri.fromFile(mImageFile));
                        startActivityForResult(imageCaptureIntent, CAMERA_REQUEST_CODE);
                    } catch (Exception e) {
                        // Any failure while building or launching the capture intent shows a toast
                        // instead.
                        ToastUtils.showToast(getString(R.string.web_not_camera));
                    }
                } else {
                    ToastUtils.showToast(getString(R.string.web_permission_setting_hint));
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == IMAGE_REQUEST_CODE) {
                // Pre-KitKat picks are turned straight into a path, with no null check.
                mImageFile = new File(FileUtils.getPath(PublicApp.getApplication(), intent.getData()));
                uploadImage(mImageFile);
            } else if (requestCode == SELECT_PIC_KITKAT) {
                String path = FileUtils.getPath(PublicApp.getApplication(), intent.getData());
                // A URI that cannot be resolved to a path is treated like a cancel, so the page
                // callback still gets an answer.
                if (path == null) {
                    onSelectClickListener.onDissmiss();
                } else {
                    mImageFile = new File(path);
                    uploadImage(mImageFile);
                }
            } else if (requestCode == CAMERA_REQUEST_CODE) {
                // The photo is registered in the media store first, and then its file URI goes to
                // whichever callback is pending.
                if (uploadFile != null) {
                    uploadFile.onReceiveValue(Uri.fromFile(afterOpenCamera(mImageFile)));
                    uploadFile = null;
                } else if (uploadFiles != null) {
                    uploadFiles.onReceiveValue(new Uri[]{Uri.fromFile(afterOpenCamera(mImageFile))});
                    uploadFiles = null;
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // A cancelled result from any request, including requests started by subclasses,
            // answers the pending upload callback with null.
            onSelectClickListener.onDissmiss();
        }
        //扫描二维码和条形码返回
        else if (requestCode == QR_CODE) {
            Bundle bundle = intent.getExtras();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    private void uploadImage(File mImageFile) {
        // Unlike onDissmiss, this checks both callbacks and clears each one after delivery.
        if (uploadFile != null) {
            uploadFile.onReceiveValue(Uri.fromFile(mImageFile));
            uploadFile = null;
        }
        if (uploadFiles != null) {
            uploadFiles.onReceiveValue(new Uri[]{Uri.fromFile(mImageFile)});
            uploadFiles = null;
        }
    }

    //拍完照之后添加到图库
    private File afterOpenCamera(File mImageFile) {
        addImageGallery(mImageFile);
        return mImageFile;
    }

    //添加到图库
    private void addImageGallery(File file) {
        // Adds a MediaStore row for the file's absolute path with type image/jpeg, so gallery apps
        // can list the photo.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // The web view's cache is cleared before it is destroyed, and then the helpers and
            // clients are dropped so the fragment keeps no references to them.
            mWebView.clearCache(true);
            mWebView.destroy();
        }
        mRxPermissions = null;
        mImageSelectDialog = null;
        mWebChromeClient = null;
        mWebViewClient = null;
    }

    /**
     * 下载文件
     *
     * @param downloadUrl
     */
    public void download(String downloadUrl, String name) {
        //保存文件的路径
        File dir = new File(FileUtils.getSystemDir("file"), "");
        // Joins the download directory and a name supplied by the page; isInsideDir rejects names
        // such as ../x that resolve outside the directory, and a failure toast is shown.
        File file = new File(FileUtils.getSystemDir("file"), name);
        if (!isInsideDir(dir, file)) {
            ToastUtils.showToast("文件下载失败!");
            return;
        }
        // The progress dialog is shown before the download starts; onDownloadListener updates it
        // and dismisses it.
        AppProgressDialog.showHorizontalDialog(getActivity(),"下载中...");
        DownloadManage.getInstance().download(downloadUrl, file.getPath(), true, onDownloadListener);
    }

    /**
     * 下载文件
     *
     * @param downloadUrl
     */
    public void download(String downloadUrl) {
        //保存文件的路径
        File tmpFile = new File(Uri.parse(downloadUrl).getPath());
        File dir = new File(FileUtils.getSystemDir("file"), "");
        File file = new File(FileUtils.getSystemDir("file"), tmpFile.getName());
        if (!isInsideDir(dir, file)) {
            ToastUtils.showToast("文件下载失败!");
            return;
        }
        AppProgressDialog.showHorizontalDialog(getActivity(),"下载中...");
        DownloadManage.getInstance().download(downloadUrl, file.getPath(), onDownloadListener);
    }

    /**
     * Compares canonical paths, so .. segments are resolved first. A separator is appended to the
     * base so that a sibling such as /d/filex does not count as a child of /d/file. For base
     * /d/file and name ../x, the path /d/x lacks the prefix /d/file/, so the result is false. Any
     * I/O error also gives false.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String path = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return path.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    private DownloadManage.OnDownloadListener onDownloadListener = new DownloadManage.OnDownloadListener() {
        @Override
        public void onDownloadSuccess(final String url) {
            // The message shows the saved path with the external storage directory prefix split
            // off. Open file passes the full path to OpenFileUtil, and Cancel only closes the
            // dialog.
            AppProgressDialog.onDismiss();
            //弹出成功提示框
            AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
            dialog.setMessage("下载成功" + url.split(Environment.getExternalStorageDirectory() + "")[1]);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "打开文件", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    openFile(url);
                }
            });
            //取消按钮
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }

            });
            dialog.show();
        }

        @Override
        public void onDownloading(int progress) {
            // Passes the reported progress to the shared horizontal progress dialog.
            AppProgressDialog.updateProgress(progress);
        }

        @Override
        public void onDownloadFailed() {
            // A failure shows a toast and dismisses the progress dialog without any retry.
            ToastUtils.showToast("文件下载失败!");
            AppProgressDialog.onDismiss();
        }
    };

    private void openFile(String fileName) {
        File file = new File(fileName);
        OpenFileUtil.openFile(getActivity(), file);
    }

    /*******
     * 返回键响应
     *****/
    public boolean goBack() {
        // Returns true unconditionally here; subclasses can override this.
        return true;
    }


    /**
     * 打开扫描界面
     * */
    public void openScan() {
    }

    /**
     * scan result
     * */
    public void onQrScanReceive(String msg){

    }
}
