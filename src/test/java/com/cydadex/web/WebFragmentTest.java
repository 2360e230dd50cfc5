package com.cydadex.web;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.cydadex.library.router.ActionConfigs;
import com.cydadex.web.activity.H5WebActivity;
import com.cydadex.web.fragments.LaunchWebFragment;
import com.cydadex.web.fragments.WebFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import wendu.dsbridge.DWebView;

import static com.cydadex.web.WebTests.ROUTED;
import static com.cydadex.web.WebTests.call;
import static com.cydadex.web.WebTests.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = WebTestApp.class)
public class WebFragmentTest {
    private Application app;
    private FragmentActivity host;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ROUTED.clear();
        WebTests.login();
        WebTests.recordProvider(app, "main", ActionConfigs.AppMainAction.values());
        WebTests.recordProvider(app, "study", ActionConfigs.StudyAction.values());
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Adds the page as its host screen does (the home tab, the splash screen's web layout). */
    private DWebView show(Fragment fragment) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView().findViewById(R.id.mWebView);
    }

    @Test
    public void homeTabPageLoadsAndItsBridgeWorks() {
        String url = "http://www.portal.example/apphfive/#/special";
        DWebView webView = show(WebFragment.newInstance(url));
        assertEquals(url, page(webView).getLastLoadedUrl());
        View status = host.findViewById(R.id.statusView);
        assertEquals(0xFFFFFFFF, ((ColorDrawable) status.getBackground()).getColor());

        assertTrue(call(webView, "getUserInfo", "[]").contains("a3c5e7f9-1b2d-4e6f-8a0c-2e4f6a8c0e01"));
        assertEquals("{\"code\":0,\"data\":\"#eb2626\"}", call(webView, "naviColor", "[]"));
        call(webView, "openVideoCourse", "[7]");
        assertEquals("study/video_course {key1=7}", ROUTED.get(0));
        call(webView, "openUrl", "[\"http://www.portal.example/apphfive/#/feed\"]");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(H5WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://www.portal.example/apphfive/#/feed", intent.getStringExtra("key1"));

        // A file name from the page that leaves the download folder is refused.
        call(webView, "openFlvFile", "[\"{\\\"sourceName\\\":\\\"../../x.flv\\\",\\\"sourceId\\\":\\\"9\\\"}\"]");
        assertEquals("文件下载失败!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void splashAdPageShowsWhenLoadedAndPopGoesToTheMainScreen() {
        String url = "http://www.portal.example/apphfive/#/ad";
        DWebView webView = show(LaunchWebFragment.newInstance(url));
        assertEquals(url, page(webView).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, webView.getVisibility());
        webView.getWebViewClient().onPageFinished(webView, url);
        shadowOf(Looper.getMainLooper()).idleFor(1100, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, webView.getVisibility());

        call(webView, "pop", "[]");
        assertEquals("main/app_main {}", ROUTED.get(0));
        assertTrue(host.isFinishing());
    }
}
