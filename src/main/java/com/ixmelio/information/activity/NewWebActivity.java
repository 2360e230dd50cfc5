/*
 * Generic in-app browser page. Callers pass the URL under "key1" and the toolbar title under
 * "key2". initViews adds a close icon to the action bar, sets the title, stores the URL in the
 * view model, and builds an AgentWeb inside webRoot that loads it. Pause, resume and destroy are
 * forwarded to AgentWeb before the base class runs. The toolbar back button first walks back
 * through web history and closes the page only when no history remains. Key events are offered to
 * AgentWeb before default handling.
 */
package com.ixmelio.information.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.cydadex.library.base.MTitleBaseActivity;
import com.ixmelio.information.R;
import com.ixmelio.information.databinding.ActivityNewWebBinding;
import com.ixmelio.information.viewmodel.NewWebViewModel;

public class NewWebActivity extends MTitleBaseActivity<NewWebViewModel, ActivityNewWebBinding> {

    private static final String TAG = "NewWebActivity";

    private AgentWeb mAgentWeb;

    public static void start(Context context, String url, String title) {

        Intent intent = new Intent(context, NewWebActivity.class);
        intent.putExtra("key1", url);
        intent.putExtra("key2", title);
        context.startActivity(intent);
    }

    @Override
    public void onInit(Intent mIntent) {
        getViewModel().init();
    }

    /**
     * Passed to AgentWeb in initData. Its onPageStarted adds no behaviour of its own.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {

        //页面开始加载
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        }
    };

    /**
     * Passed to AgentWeb in initData. Progress changes only reach the base handler.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        /**
         * 加载进度变化
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    };

    @Override
    protected void initViews() {
        initImageView();

        Intent intent = getIntent();
        String url1 = intent.getStringExtra("key1");
        String url2 = intent.getStringExtra("key2");

        // The view model must exist before setUrl and initData, because initData reads the URL
        // back from it.
        setViewModel(new NewWebViewModel());
        setToolBarTitle(url2);

        getViewModel().setUrl(url1);
        initData();
    }

    private void initImageView() {
        View view = getLayoutInflater().inflate(R.layout.actionbar_image, null, false);

        ImageView imgIcon = (ImageView) view.findViewById(R.id.imageIcon);
        FrameLayout fragmeLayout = (FrameLayout) view.findViewById(R.id.fragmeLayout);

        imgIcon.setImageResource(R.drawable.finish_icon);
        // The close icon finishes the page at once, unlike onBackClick, which first goes back in
        // web history.
        fragmeLayout.setOnClickListener(v -> NewWebActivity.this.finish());
        // Adds the icon to the left area of the base class's action bar binding.
        mActionbarLayoutBinding.linearLeftLayout.addView(view);
    }

    private void initData(){
        // The -1, -1 layout params fill webRoot (MATCH_PARENT). The transparent indicator colour
        // hides the loading bar.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(getBinding().webRoot, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.transparent), 1)
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .createAgentWeb()
                .ready()
                .go(getViewModel().getUrl());
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_web;
    }

    /**
     * 网页无法后退时关闭页面
     */
    @Override
    public void onBackClick() {
        // back() returns false when there is no page to return to, which is the only case that
        // closes the activity. If AgentWeb was never built, nothing happens.
        if (mAgentWeb != null && !mAgentWeb.back()) {
            this.finish();
        }
    }


    @Override
    protected void onPause() {
        // The null check covers lifecycle calls that arrive before initData has created AgentWeb.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();

    }

    @Override
    protected void onResume() {

        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If AgentWeb consumes the key, for example Back with history to go back, the event stops
        // here. Otherwise the activity's default handling runs.
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
