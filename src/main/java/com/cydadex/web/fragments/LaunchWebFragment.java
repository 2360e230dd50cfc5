/*
 * Shows a web page in a DSBridge DWebView and lets its scripts drive the native app through the
 * NativeAction object. newInstance stores the page URL in the arguments under key1. initViews
 * reads it back, installs an H5WebViewModel holding it and registers NativeAction. onInit then
 * initializes that view model and loads its URL, so initViews must run before onInit. Entering or
 * leaving web full-screen hides or restores the page body and tells the main screen through the
 * router, and the web view is revealed only after a page finishes loading.
 */
package com.cydadex.web.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.router.ActionConfigs;
import com.cydadex.library.router.RouterManage;
import com.cydadex.web.R;
import com.cydadex.web.activity.H5WebActivity;
import com.cydadex.web.databinding.WebActivityLaunchBinding;
import com.cydadex.web.viewmodel.H5WebViewModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class LaunchWebFragment extends WebBaseFragment<H5WebViewModel, WebActivityLaunchBinding> {
    private final int SCAN_CODE = 0X001;

    private String url;

    private RxPermissions mRxPermissions = null;
    public static LaunchWebFragment newInstance(String url) {
        LaunchWebFragment instance = new LaunchWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key1", url);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.web_activity_launch;
    }
    @Override
    public void onInit() {
        super.onInit();
        getViewModel().init();
        getWebView().loadUrl(getViewModel().getUrl());
    }

    @Override
    protected DWebView getWebView() {
        return getBinding().mWebView;
    }

    @Override
    protected void onWebShowCustomView(View view) {
        getBinding().layoutBody.setVisibility(View.GONE);
        // While the custom view is shown, the router map carries key1 "1". onWebHideCustomView
        // sends "0" with the same action.
        ArrayMap bundle = RouterManage.getMap();
        bundle.put("key1", "1");
        RouterManage.get().startToAppMain(getActivity(), ActionConfigs.AppMainAction.bottom_navigation, null,
                bundle);
    }

    @Override
    protected void onReceiveTitle(String title) {
    }

    @Override
    protected void onProgress(int value) {
    }

    @Override
    protected void onLoadWebUrl(String url) {
    }

    @Override
    protected void onWebHideCustomView() {
        getBinding().layoutBody.setVisibility(View.VISIBLE);
        ArrayMap bundle = RouterManage.getMap();
        bundle.put("key1", "0");
        RouterManage.get().startToAppMain(getActivity(), ActionConfigs.AppMainAction.bottom_navigation, null,
                bundle);
    }

    private Handler handler = new Handler();

    @Override
    public void onWebPageFinished() {
        // Reveals the web view 1100 ms after the page reports finished. The Handler posts to the
        // looper of the thread that constructed the fragment.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getBinding().mWebView.setVisibility(View.VISIBLE);
            }
        }, 1100);

    }

    @Override
    public void initViews() {
        super.initViews();
        // Lets embedded media start playing without a tap from the user.
        getWebView().getSettings().setMediaPlaybackRequiresUserGesture(false);
        this.url = getArguments().getString("key1");
        // onInit calls init and loadUrl on this instance, so the URL must be stored on it here.
        setViewModel(new H5WebViewModel());
        getViewModel().setUrl(url);

        initWebView();
    }

    private void initWebView() {
        configaJavascriptInterface();
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @SuppressLint("JavascriptInterface")
    private void configaJavascriptInterface() {
        // Registered without a namespace, so page scripts call NativeAction methods by their plain
        // names.
        getWebView().addJavascriptObject(new NativeAction(), null);
    }

    public class NativeAction {
        @JavascriptInterface
        public void openUrl(final String url) {
            H5WebActivity.start(getActivity(), url);
        }

        @JavascriptInterface
        public void openFile(final String url) {
            download(url);
        }

        @JavascriptInterface
        public void openFlvFile(final String url) {
            try {
                // The argument is a JSON string, not a URL. It must hold sourceName and sourceId,
                // which become the file name and the id parameter of the download address.
                JSONObject jsonObject = new JSONObject(url);
                String sourceName = jsonObject.getString("sourceName");
                String url2 = "http://portal.example/file/download?project=LyProduct&id="
                        + jsonObject.getString("sourceId");
                download(url2, sourceName);
            } catch (Exception e) {
                Log.e("LaunchWebFragment", "openFlvFile failed", e);
            }
        }

        @JavascriptInterface
        public String getUserInfo() {
            // Returns the user's info as a JSON string for the page to parse.
            return UserManage.getInstance().getUserInfoJson();
        }

        @JavascriptInterface
        public void pop() {
            RouterManage.get().startToAppMain(getActivity(), ActionConfigs.AppMainAction.app_main, null, null);
            getActivity().finish();
        }

        @JavascriptInterface
        public void unauthorized() {
            // The alert cannot be cancelled, so its only exit is the confirm button. That button
            // routes to login with key1 "1" and finishes the activity.
            AlertDialog alertDialog1 =
                    new AlertDialog.Builder(getActivity()).create();
            alertDialog1.setMessage("登录过期，请重新登录!");
            alertDialog1.setCancelable(false);
            alertDialog1.setButton(AlertDialog.BUTTON_POSITIVE, "确定",
                    (dialog, which) -> {
                        ArrayMap bundle = RouterManage.getMap();
                        bundle.put("key1", "1");
                        RouterManage.get().startToAppMain(getActivity(), ActionConfigs.AppMainAction.app_login, null,
                                bundle);
                        getActivity().finish();
                    });
            alertDialog1.show();
        }

        @JavascriptInterface
        public void openVideoCourse(long key) {
            ArrayMap bundle = RouterManage.getMap();
            // The long id is passed as a string, so 42 becomes "42".
            bundle.put("key1", key + "");
            RouterManage.get().startToStudy(getActivity(), ActionConfigs.StudyAction.video_course, null, bundle);
        }

        @JavascriptInterface
        public void openAudioCourse(long key) {
            System.out.println("");
        }

        @JavascriptInterface
        public void openNewsDetail(long newsId) {
            ArrayMap bundle = RouterManage.getMap();
            bundle.put("key1", newsId + "");
            RouterManage.get().startNews(getActivity(), ActionConfigs.NewsAction.news_detail, null, bundle);
        }

        @JavascriptInterface
        public String getCustomerByTcidomain() {
            return UserManage.getInstance().getAppConfig();
        }

    }

}
