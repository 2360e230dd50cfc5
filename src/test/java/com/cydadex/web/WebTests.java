package com.cydadex.web;

import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

import com.cydadex.library.account.UserInfo;
import com.cydadex.library.account.UserManage;
import com.google.gson.Gson;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;
import com.spinytech.macore.MaApplication;
import com.spinytech.macore.MaProvider;
import com.spinytech.macore.router.LocalRouter;

import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import wendu.dsbridge.DWebView;

import static org.robolectric.Shadows.shadowOf;

/** What the web tests share: the page side of a DWebView, waiting for the server, a recording router provider. */
final class WebTests {
    /** Requests that reached a recording provider, as "provider/action data". */
    static final List<String> ROUTED = new ArrayList<>();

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

    /** Runs the main looper until the condition holds (answers from the stand-in server come on other threads). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Logs in as the first seeded user (stubs/server/data/users.json). */
    static void login() {
        UserManage.getInstance().setUserInfo(new Gson().fromJson("{\"userGuid\":\"7d1f3a52-0b6e-4c1e-9a51-2f4c8e0b1a01\","
                + "\"authUserGuid\":\"a3c5e7f9-1b2d-4e6f-8a0c-2e4f6a8c0e01\",\"userName\":\"张明\"}", UserInfo.class));
    }

    /** Stands in for a module not in this build: every action of the provider records its requests. */
    static void recordProvider(Context app, final String provider, final Enum<?>[] actions) {
        LocalRouter.getInstance((MaApplication) app).registerProvider(provider, new MaProvider() {
            @Override
            protected void registerActions() {
                for (final Enum<?> action : actions) {
                    registerAction(action.name(), new MaAction() {
                        @Override
                        public boolean isAsync(Context context, HashMap<String, String> data) {
                            return false;
                        }

                        @Override
                        public MaActionResult invoke(Context context, HashMap<String, String> data) {
                            ROUTED.add(provider + "/" + action.name() + " " + data);
                            return null;
                        }
                    });
                }
            }
        });
    }
}
