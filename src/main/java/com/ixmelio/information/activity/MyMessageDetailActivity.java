/*
 * Shows the detail of one message record. The caller passes a parcelable NotifiEntity under
 * "key1", and initViews wraps it in the view model. onInit binds the entity to the layout and
 * shows a shortened creation time. It then configures the DWebView and renders the message's HTML
 * body as inline data. Last, it asks the view model to mark the message as read. onDestroy drops
 * the entity reference.
 */
package com.ixmelio.information.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.web.activity.H5WebActivity;
import com.ixmelio.information.R;
import com.ixmelio.information.databinding.ActivityMyMessageDetailBinding;
import com.ixmelio.information.entity.NotifiEntity;
import com.ixmelio.information.viewmodel.MyMessageDetailViewModel;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import wendu.dsbridge.DWebView;

public class MyMessageDetailActivity extends MTitleBaseActivity<MyMessageDetailViewModel, ActivityMyMessageDetailBinding> {
    private static final String TAG = "MyMessageDetailActivity";

    /**
     * 消息记录 详情H5
     */

    private NotifiEntity mNotifiEntity = null;  //传递过来的实体类对象
    private DWebView dWebView;

    public static void start(Activity activity, NotifiEntity mNotifiEntity) {
        Intent intent = new Intent();
        intent.putExtra("key1", mNotifiEntity);
        intent.setClass(activity, MyMessageDetailActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initViews() {
        setToolBarTitle("消息详情");

        // The entity must be present in the intent. onInit dereferences it without a null check.
        mNotifiEntity = (NotifiEntity) getIntent().getParcelableExtra("key1");
        setViewModel(new MyMessageDetailViewModel(mNotifiEntity));
    }

    @Override
    public void onInit(Intent mIntent) {
        getBinding().setMNotifiEntity(mNotifiEntity);
        // Drops the last three characters of the creation time. A 19-character value keeps its
        // first 16. A value shorter than three characters makes substring throw.
        String timeStr = mNotifiEntity.getPm_createTime().substring(0, mNotifiEntity.getPm_createTime().length() - 3);
        getBinding().textTime.setText(timeStr);

        dWebView = getBinding().mWebView;

        //腾讯WebView
        boolean userAgree = UserManage.getInstance().getUserAgreePrivacyPolicy("userAgreePrivacy", false, this.getApplication());
        // Web content debugging is enabled only when both hold: the user has accepted the privacy
        // policy (false if never stored), and the app is built debuggable.
        if (userAgree && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            //允许调试H5页面
            DWebView.setWebContentsDebuggingEnabled(true);
        }

        WebSettings settings = dWebView.getSettings();

        //支持js，设置是否允许webview使用JavaScript，默认false
        settings.setJavaScriptEnabled(true);

        //设置默认编码
        settings.setDefaultTextEncodingName("UTF-8");

        ///如果网页布局小于屏宽那么内容就会撑到全屏~
        //若要根据你布局的样式来<=那么就false~
        settings.setUseWideViewPort(false); //设置是否支持HTML的viewport属性,默认false
        settings.setLoadWithOverviewMode(false); // 是否使用预览模式加载界面,默认false

        settings.setTextSize(WebSettings.TextSize.NORMAL);

        // Every navigation goes through this client and returns true, so the view never hands a
        // URL to an outside browser.
        dWebView.setWebViewClient(new WebViewClient() {
            //屏蔽超链接跳转系统浏览器
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //webView的属性
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                // Taps on links or image links open a separate H5WebActivity page. Other
                // navigations, such as scripted or redirect loads, stay in this view.
                if (hitTestResult != null) {
                    int result = hitTestResult.getType();
                    //7: 超链接, 8: 图片超链接
                    if (result != 7 && result != 8) {
                        view.loadUrl(url);
                    } else {
                        H5WebActivity.start(MyMessageDetailActivity.this, url, true, "");
                    }
                } else {
                    // With no hit-test result the tap type is unknown, so the URL is loaded in
                    // place.
                    view.loadUrl(url);
                }
                return true;
            }
        });

        //从后台拿到WebView加载所需要的文本
        dWebView.loadDataWithBaseURL(null, mNotifiEntity.getPm_content(), "text/html", "UTF-8", null);

        //更新消息阅读状态
        getViewModel().setupMessageRead();
    }


    /**
     * No listeners are needed. The page is read-only, and the web client is set in onInit.
     */
    @Override
    protected void setListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the entity after the base teardown, so it is no longer referenced once the page
        // is destroyed.
        mNotifiEntity = null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_message_detail;
    }
}
