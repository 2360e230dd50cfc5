package com.cydadex.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.appupdate.AppUpdate;
import com.cydadex.library.appupdate.AppUpdateActivity;
import com.cydadex.library.view.FlikerProgressBar;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.Callable;

/**
 * The forced update screen, started as AppUpdateManage starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        BaseApplication.init(app);
        // Serves the package file.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] apk = new byte[4096];
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private AppUpdateActivity open(String apkUrl) {
        AppUpdate update = new AppUpdate();
        update.setAndroidVersionDescription("1.新增学习记录\n2.修复已知问题");
        update.setAndroidAppDowload(apkUrl);
        AppUpdateActivity.start(app, update);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(AppUpdateActivity.class, intent).setup().get();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void showsUpdateTextAndDownloadsOnUpdate() throws Exception {
        final AppUpdateActivity activity = open("http://127.0.0.1:" + server.getAddress().getPort() + "/xndj.apk");
        assertEquals("1.新增学习记录\n2.修复已知问题", ((TextView) activity.findViewById(R.id.textUpdateText)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.btnNoUpdate).getVisibility());
        // The update is forced: back does nothing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        activity.findViewById(R.id.btnUpdate).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.linearButton).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearProgress).getVisibility());
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Downloaded; installing needs the unknown-sources permission first.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("安装应用权限"));
        assertEquals(100, ((FlikerProgressBar) activity.findViewById(R.id.mFlikerProgressBar)).getProgress());
    }

    @Test
    public void failedDownloadOpensTheBrowser() throws Exception {
        final AppUpdateActivity activity = open("http://127.0.0.1:1/xndj.apk");
        activity.findViewById(R.id.btnUpdate).performClick();
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1:1/xndj.apk", browser.getDataString());
    }
}
