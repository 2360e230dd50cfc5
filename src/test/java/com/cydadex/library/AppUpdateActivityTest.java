/*
 * Makes the test server announce version 9.9 with a chosen package URL, starts LaunchActivity, and
 * expects its update check to open the forced update screen. In one case the package downloads to
 * full progress and installing asks for the unknown-sources permission. In the other the package
 * cannot be downloaded, the screen finishes and the URL is opened in the browser. The open helper
 * writes the server config by reflection, and waitFor pumps the main looper while background work
 * completes.
 */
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

import com.cydadex.library.account.UserManage;
import com.cydadex.library.appupdate.AppUpdateActivity;
import com.cydadex.library.view.FlikerProgressBar;
import com.ixmelio.information.activity.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

/**
 * The backend offers a new version: the start's update check opens the forced update screen, which downloads the package.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateActivityTest {
    /**
     * Started-activity intents are read from this application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The backend publishes version 9.9 at this package URL; the program starts and its update check opens the screen. */
    private AppUpdateActivity open(String apkUrl) throws Exception {
        // the stand-in server's store, as its own class loader holds it (not the test's sandbox)
        Object config = ClassLoader.getSystemClassLoader().loadClass("stub.server.Store").getMethod("obj", String.class).invoke(null, "serverConfig");
        // A version of 9.9 makes the server's version newer than the app's.
        config.getClass().getMethod("addProperty", String.class, String.class).invoke(config, "androidappVersion", "9.9");
        config.getClass().getMethod("addProperty", String.class, String.class).invoke(config, "androidAppDowload", apkUrl);
        // The privacy policy is marked agreed before LaunchActivity starts.
        UserManage.getInstance().setUserAgreePrivacyPolicy(true, app);
        Robolectric.buildActivity(LaunchActivity.class).setup();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The first activity the launch starts must be the update screen.
        assertEquals(AppUpdateActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AppUpdateActivity.class, intent).setup().get();
    }

    /**
     * waitFor polls for up to 10 s, running posted main-looper work every 20 ms. It returns
     * quietly on timeout, so each caller asserts afterwards.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void showsUpdateTextAndDownloadsOnUpdate() throws Exception {
        // The server answers this URL with a package.
        final AppUpdateActivity activity = open("http://update.example/download/xndj.apk");
        assertEquals("修复已知问题，提升稳定性。", ((TextView) activity.findViewById(R.id.textUpdateText)).getText().toString());
        // The no-update button is hidden because the update is forced.
        assertEquals(View.GONE, activity.findViewById(R.id.btnNoUpdate).getVisibility());
        // The update is forced: back does nothing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        activity.findViewById(R.id.btnUpdate).performClick();
        // Clicking update swaps the button row for the progress row.
        assertEquals(View.GONE, activity.findViewById(R.id.linearButton).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearProgress).getVisibility());
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Downloaded; installing needs the unknown-sources permission first.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("安装应用权限"));
        // Progress ends at 100 once the download completes.
        assertEquals(100, ((FlikerProgressBar) activity.findViewById(R.id.mFlikerProgressBar)).getProgress());
    }

    @Test
    public void failedDownloadOpensTheBrowser() throws Exception {
        // Downloading from this URL fails.
        final AppUpdateActivity activity = open("http://update.example/download/none.apk");
        activity.findViewById(R.id.btnUpdate).performClick();
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // On failure the update screen opens the same URL in a browser intent.
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://update.example/download/none.apk", browser.getDataString());
    }
}
