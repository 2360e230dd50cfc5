/*
 * Checks the WebFragment that MainActivity hosts and the LaunchWebFragment that LaunchActivity
 * shows, for a logged-in user who has already agreed to the privacy policy. The home tab tests
 * reach the page's bridge through WebTests.call and read results from the WebView's shadow. The
 * splash test needs two launches: the first stores the guide page, and the second shows it.
 */
package com.cydadex.web;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.prefs.PreferenceUtils;
import com.cydadex.study.activity.VideoMediaPlayerActivity;
import com.cydadex.web.activity.H5WebActivity;
import com.cydadex.web.fragments.LaunchWebFragment;
import com.cydadex.web.fragments.WebFragment;
import com.ixmelio.information.activity.LaunchActivity;
import com.ixmelio.information.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import wendu.dsbridge.DWebView;

import static com.cydadex.web.WebTests.call;
import static com.cydadex.web.WebTests.page;
import static com.cydadex.web.WebTests.started;
import static com.cydadex.web.WebTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebFragmentTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        WebTests.login();
        // The policy is marked as agreed before any screen starts, so the launch flow below runs
        // as it does after that agreement.
        UserManage.getInstance().setUserAgreePrivacyPolicy(true, app);
    }

    @Test
    public void homeTabPageLoadsAndItsBridgeWorks() {
        // the main screen's first tab holds the page
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Intents MainActivity started during setup are dropped, so the later started(...) checks
        // cannot be met by them.
        shadowOf(app).clearNextStartedActivities();
        // The tab is found by type among the attached fragments; get() fails the test if no
        // WebFragment is attached.
        Fragment tab = main.getSupportFragmentManager().getFragments().stream().filter(WebFragment.class::isInstance).findFirst().get();
        DWebView webView = tab.getView().findViewById(R.id.mWebView);
        assertEquals("http://www.portal.example/apphfive/#/special", page(webView).getLastLoadedUrl());
        View status = tab.getView().findViewById(R.id.statusView);
        // The strip above the page is expected to be opaque white (0xFFFFFFFF).
        assertEquals(0xFFFFFFFF, ((ColorDrawable) status.getBackground()).getColor());

        assertTrue(call(webView, "getUserInfo", "[]").contains("a3c5e7f9-1b2d-4e6f-8a0c-2e4f6a8c0e01"));
        assertEquals("{\"code\":0,\"data\":\"#eb2626\"}", call(webView, "naviColor", "[]"));
        // The id 7 goes in as a JSON number and is checked against the started screen as the
        // string "7".
        call(webView, "openVideoCourse", "[7]");
        started(VideoMediaPlayerActivity.class, "7");
        call(webView, "openUrl", "[\"http://www.portal.example/apphfive/#/feed\"]");
        started(H5WebActivity.class, "http://www.portal.example/apphfive/#/feed");

        // A file name from the page that leaves the download folder is refused.
        call(webView, "openFlvFile", "[\"{\\\"sourceName\\\":\\\"../../x.flv\\\",\\\"sourceId\\\":\\\"9\\\"}\"]");
        assertEquals("文件下载失败!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeTabPageScanHandsTheCodeToThePage() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment tab = main.getSupportFragmentManager().getFragments().stream().filter(WebFragment.class::isInstance).findFirst().get();
        DWebView webView = tab.getView().findViewById(R.id.mWebView);
        // The scanner is started for a result from the hosting activity, so the result is
        // delivered to MainActivity rather than to the fragment.
        call(webView, "qrCodeScan", "[]");
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("extra_string", "党员码:1001"));
        // Idling the main looper lets the result reach the page before the evaluated script is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cb(\"党员码:1001\")", page(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void splashAdPageShowsWhenLoadedAndPopGoesToTheMainScreen() throws Exception {
        // a start keeps the backend's newest guide page (an H5 page); the next start shows it
        Robolectric.buildActivity(LaunchActivity.class).setup();
        // The first launch saves the guide page in the splashInfo preference, so waitFor polls
        // until the saved value names the H5 path.
        waitFor(() -> PreferenceUtils.getPrefString(app, "splashInfo", "").contains("apphfive"));
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The second launch adds LaunchWebFragment to webLayout asynchronously, hence the wait.
        waitFor(() -> launch.getSupportFragmentManager().findFragmentById(R.id.webLayout) instanceof LaunchWebFragment);
        shadowOf(app).clearNextStartedActivities();
        DWebView webView = launch.getSupportFragmentManager().findFragmentById(R.id.webLayout).getView().findViewById(R.id.mWebView);
        assertEquals("http://www.portal.example/apphfive/#/special", page(webView).getLastLoadedUrl());
        // The page stays invisible until its load has finished.
        assertEquals(View.INVISIBLE, webView.getVisibility());
        // The finish callback is fired directly on the client, and advancing the looper 1100 ms
        // lets the delayed show run.
        webView.getWebViewClient().onPageFinished(webView, "http://www.portal.example/apphfive/#/special");
        shadowOf(Looper.getMainLooper()).idleFor(1100, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, webView.getVisibility());

        // pop from the page leaves the splash: MainActivity starts and the launch screen finishes.
        call(webView, "pop", "[]");
        started(MainActivity.class, null);
        assertTrue(launch.isFinishing());
    }
}
