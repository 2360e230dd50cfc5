/*
 * Loads the URL given to newInstance and exposes a NativeAction object to page JavaScript through
 * DSBridge. initViews reads the URL argument, builds the view model and registers the bridge, and
 * onInit loads the view model's URL. Full-screen video swaps the page body for a video container
 * and routes the app's main screen with a flag. Bridge methods open pages and courses, start
 * downloads, and return user, config and theme data. They also run a camera-gated QR scan, whose
 * result returns through onActivityResult to the stored CompletionHandler.
 */
package com.cydadex.web.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.dialogs.AppProgressDialog;
import com.cydadex.library.router.ActionConfigs;
import com.cydadex.library.router.RouterManage;
import com.cydadex.library.theme.ThemeEnum;
import com.cydadex.library.theme.ThemeManage;
import com.cydadex.library.utils.StringUtils;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.web.R;
import com.cydadex.web.activity.H5WebActivity;
import com.cydadex.web.databinding.WebFragmentH5Binding;
import com.cydadex.web.viewmodel.H5WebViewModel;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.znq.zbarcode.CaptureActivity;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

public class WebFragment extends WebBaseFragment<H5WebViewModel, WebFragmentH5Binding> {

    /**
     * The URL travels in the fragment arguments under key1, which initViews reads back.
     */
    public static WebFragment newInstance(String url) {
        WebFragment contentOneFragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key1", url);
        contentOneFragment.setArguments(bundle);
        return contentOneFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.web_fragment_h5;
    }

    @Override
    public void onInit() {
        super.onInit();
        getViewModel().init();
        // Loads the URL that initViews stored in the view model.
        getWebView().loadUrl(getViewModel().getUrl());
    }

    @Override
    protected DWebView getWebView() {
        return getBinding().mWebView;
    }

    @Override
    protected void onWebShowCustomView(View view) {
        // Hides the page body and shows the full-screen video view in its own container, then
        // routes to the main screen's bottom navigation with key1 set to 1. onWebHideCustomView
        // reverses this and uses 0.
        getBinding().layoutBody.setVisibility(View.GONE);
        getBinding().flVideoContainer.setVisibility(View.VISIBLE);
        getBinding().flVideoContainer.addView(view);
        ArrayMap<String,String> map=RouterManage.getMap();
        map.put("key1","1");
        RouterManage.get().startToAppMain(getActivity(), ActionConfigs.AppMainAction.bottom_navigation,null,map);
    }

    private void initTheme(ThemeEnum themeEnum){
        // The default and huoli_cheng themes both give the status bar view white, and shu_nian
        // uses the text_EB2626 color. Any other theme leaves the background unchanged.
        if(themeEnum== ThemeEnum.default_theme){
            getBinding().statusView.setBackgroundColor(StringUtils.getColorValue(R.color.white));
        }else if(themeEnum==ThemeEnum.huoli_cheng_theme){
            getBinding().statusView.setBackgroundColor(StringUtils.getColorValue(R.color.white));
        }else if(themeEnum==ThemeEnum.shu_nian_theme){
            getBinding().statusView.setBackgroundColor(StringUtils.getColorValue(R.color.text_EB2626));
        }
    }

    @Override
    protected void onWebHideCustomView() {
        getBinding().layoutBody.setVisibility(View.VISIBLE);
        getBinding().flVideoContainer.setVisibility(View.GONE);
        getBinding().flVideoContainer.removeAllViews();
        ArrayMap<String,String> map=RouterManage.getMap();
        map.put("key1","0");
        RouterManage.get().startToAppMain(getActivity(),  ActionConfigs.AppMainAction.bottom_navigation,null,map);
    }

    @Override
    protected void onProgress(int progress) {

    }

    @Override
    protected void onReceiveTitle(String title) {

    }

    @Override
    protected void onLoadWebUrl(String url) {

    }

    /**
     * 强制刷新视图
     */
    public void reload() {
        getWebView().reload();
    }

    @Override
    public void onWebPageFinished() {
        // Dismisses the shared progress dialog whenever a page finishes loading.
        AppProgressDialog.onDismiss(); //关闭进度条
    }

    @Override
    public void initViews() {
        // Super runs first so that mWebView and its settings exist before the bridge object is
        // added.
        super.initViews();
        url = getArguments().getString("key1");
        // A new view model replaces any earlier one and receives the argument URL.
        setViewModel(new H5WebViewModel());
        getViewModel().setUrl(url);
        initWebView();
        ThemeEnum themeEnum= ThemeManage.getInstance().getThemeEnum(getActivity().getApplication());
        initTheme(themeEnum);
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    private String url;

    private void initWebView() {
        configaJavascriptInterface();
    }

    @SuppressLint("JavascriptInterface")
    private void configaJavascriptInterface() {
        // A null namespace registers NativeAction's methods under DSBridge's default namespace, so
        // pages call them by their bare names.
        getWebView().addJavascriptObject(new NativeAction(), null);
    }

    /**
     * Request code for the scanner. It differs from the base codes 1000 to 1003, so the base
     * class's OK branch ignores it.
     */
    private final int SCAN_CODE = 1;
    // 检测权限使用
    private RxPermissions mRxPermissions = null;
    /**
     * Handler from the latest qrCodeScan call; it receives the scanned text.
     */
    private CompletionHandler<String> handlerCodeScan = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Base handling runs first, and for a cancelled scan it also answers any pending upload
        // callback with null.
        super.onActivityResult(requestCode, resultCode, intent);
        // 扫描二维码回传，交给页面的回调
        if (requestCode == SCAN_CODE && resultCode == Activity.RESULT_OK && intent != null && handlerCodeScan != null) {
            // Completes the page's callback with the scanner's extra_string result; a cancelled
            // result or missing data leaves the callback unanswered.
            handlerCodeScan.complete(intent.getStringExtra("extra_string"));
        }
    }

    public class NativeAction {
        /**
         * 打开新的网页
         *
         * @param url
         */
        @JavascriptInterface
        public void openUrl(String url) {
            H5WebActivity.start(getActivity(), url);
        }

        /**
         * 下载
         *
         * @param url
         */
        @JavascriptInterface
        public void openFile(String url) {
            // Downloads the file under the name taken from the URL path.
            download(url);
        }

        /**
         * 下载flv文件
         *
         * @param msg
         */
        @JavascriptInterface
        public void openFlvFile(String msg) {
            try {
                // Expects JSON with sourceName and sourceId. The id is appended to a fixed
                // download endpoint and the file is saved as sourceName. Malformed JSON or a
                // missing key is logged, and nothing is downloaded.
                JSONObject jobj = new JSONObject(msg);
                String sourceName = jobj.getString("sourceName");
                String downloadUrl = "http://www.portal.example/file/download?project=LyProduct&id=" + jobj.getString("sourceId");
                download(downloadUrl, sourceName);
            } catch (Exception e) {
                Log.e("WebFragment", "openFlvFile failed", e);
            }
        }

        /**
         * 【获取】用户信息
         *
         * @return String字符串
         */
        @JavascriptInterface
        public String getUserInfo() {
            return UserManage.getInstance().getUserInfoJson();
        }

        /**
         * 【获取】App导航栏颜色
         *
         * @return
         */
        @JavascriptInterface
        public String naviColor() {
            // toHexString drops leading zeros, so an opaque color such as 0xFF3F51B5 gives
            // ff3f51b5. That has 8 characters, so the alpha pair is cut, giving #3f51b5. A color
            // with zero alpha already yields 6 digits and keeps them.
            String value = Integer.toHexString(getResources().getColor(R.color.title_bg));
            if (TextUtils.isEmpty(value)) {
            } else {
                if (value.length() >= 8) {
                    value = value.toLowerCase();
                    value = value.substring(2);
                }
            }
            value = "#" + value;
            return value;
        }

        /**
         * 【触发响应】
         * 返回事件 - 用于上一页
         */
        @JavascriptInterface
        public void pop() {
            getActivity().finish();
        }

        /**
         * 【获取】获取主题样式
         *
         * @return
         */
        @JavascriptInterface
        public int getTheme() {
            ThemeEnum themeEnum = ThemeManage.getInstance().getThemeEnum(getActivity().getApplication());
            // Theme values are reported one higher than the enum's value; for example, enum value
            // 0 becomes 1.
            int value = themeEnum.getValue() + 1;
            return value;
        }

        /**
         * 返回事件 - 提示登录过期并跳转登录
         */
        @JavascriptInterface
        public void unauthorized() {
            AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
            dialog.setMessage("登录过期，请重新登录!");
            // The dialog cannot be cancelled, so the user can leave only by confirming, which
            // routes to login with key1 set to 1 and closes this activity.
            dialog.setCancelable(false);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    ArrayMap<String, String> map = RouterManage.getMap();
                    map.put("key1", "1");//去登录
                    RouterManage.get().startToAppMain(getActivity(), ActionConfigs.AppMainAction.app_login, null, map);
                    getActivity().finish();
                }
            });
            dialog.show();
        }

        /**
         * 【触发响应】打开新的页面
         *
         * @param courseId 课程Id
         */
        @JavascriptInterface
        public void openVideoCourse(long courseId) {
            ArrayMap<String, String> map = RouterManage.getMap();
            // Route extras are strings, so the id is converted; for example, 42 becomes "42".
            map.put("key1", "" + courseId);
            RouterManage.get().startToStudy(getActivity(), ActionConfigs.StudyAction.video_course, null, map);
        }

        @JavascriptInterface
        public void openAudioCourse(long courseId) {
            System.out.println("");
        }


        /**
         * 【触发响应】打开新的页面
         *
         * @param newsId 新闻Id
         */
        @JavascriptInterface
        public void openNewsDetail(long newsId) {
            ArrayMap<String, String> map = RouterManage.getMap();
            map.put("key1", "" + newsId);
            RouterManage.get().startNews(getActivity(), ActionConfigs.NewsAction.news_detail, null, map);
        }

        /**
         * 【获取】获取用户配置信息
         *
         * @return
         */
        @JavascriptInterface
        public String getCustomerByTcidomain() {
            return UserManage.getInstance().getAppConfig();
        }

        /**
         * 【触发响应】定位，暂未实现
         */
        @JavascriptInterface
        public void startLocation(CompletionHandler<String> handler) {
            System.out.print("");
        }

        /**
         * 【触发响应】打开二维码扫描
         * param
         * callback 扫描二维码的回调
         */
        @JavascriptInterface
        public void qrCodeScan(CompletionHandler<String> handler) {
            // The handler is stored before the permission request so onActivityResult can complete
            // it after the scanner returns.
            handlerCodeScan = handler;
            mRxPermissions = new RxPermissions(getActivity());
            mRxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(@NonNull Boolean granted) throws Exception {
                    if (granted) {
                        Intent intentQrCode = new Intent();
                        intentQrCode.setClass(getActivity(), CaptureActivity.class);
                        startActivityForResult(intentQrCode, SCAN_CODE);
                    } else {
                        // A denial shows a hint and finishes the hosting activity, leaving the
                        // handler uncompleted.
                        ToastUtils.showToast(getString(R.string.permission_setting_hint));
                        getActivity().finish();
                    }
                }
            });
        }
    }
}
