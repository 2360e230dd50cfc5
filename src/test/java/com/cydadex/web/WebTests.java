package com.cydadex.web;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.cydadex.library.account.UserManage;
import com.ixmelio.information.viewmodel.LoginViewModel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import wendu.dsbridge.DWebView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the web tests share: the page side of a DWebView, waiting for the server, the screen the program started. */
final class WebTests {

    private WebTests() {
    }

    /** The page (X5 falls back to the system WebView here). */
    static ShadowWebView page(DWebView webView) {
        return shadowOf((WebView) webView.getView());
    }

    /** The page calls dsBridge.call(method, args...) with callback "cb". */
    static String call(DWebView webView, String method, String argsJson) {
        DWebView.Bridge bridge = (DWebView.Bridge) page(webView).getJavascriptInterface("_dsbridge");
        return bridge.call(method, "{\"data\":" + argsJson + ",\"_dscbstub\":\"cb\"}");
    }

    /** Runs the main looper (its clock too) until the condition holds (answers from the stand-in server come on other threads). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(25, TimeUnit.MILLISECONDS);
        }
    }

    /** Logs in as the first seeded user (stubs/server/data/users.json) through the app's own view model. */
    static void login() throws Exception {
        new LoginViewModel().login("13800000001", "Abc12345", false);
        waitFor(UserManage.getInstance()::isLogin);
    }

    /** The next screen the program started: its class, and its key1 extra. */
    static Intent started(Class<?> screen, String key1) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(key1, intent.getStringExtra("key1"));
        return intent;
    }
}
