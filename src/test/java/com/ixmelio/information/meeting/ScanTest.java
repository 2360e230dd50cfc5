/*
 * Drives the news tab's scan button from start to finish. mainScreen() builds MainActivity with
 * storage permission granted and the external storage directory in place. scan() clicks the icon,
 * builds the launched CaptureActivity from that same intent, types a code into its manual form,
 * and feeds the scanner's result back to MainActivity. The tests then check how each code is
 * handled: a URL opens a web page, and MobileQrCodeToWeb: opens the web-login confirmation, or the
 * login screen when logged out. ConferenceCheckInUser: and ConferenceCheckBaoMingUser: show the
 * backend's answer, a bare prefix does nothing, and a denied permission is asked for before the
 * scanner opens.
 */
package com.ixmelio.information.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cydadex.library.account.UserManage;
import com.cydadex.web.activity.H5WebActivity;
import com.ixmelio.information.R;
import com.ixmelio.information.Screens;
import com.ixmelio.information.activity.LoginActivity;
import com.ixmelio.information.activity.MainActivity;
import com.ixmelio.information.activity.QRCodeLoginActivity;
import com.znq.zbarcode.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** The scan icon of the news tab's title bar: web pages, web login and meeting check-in / sign-up codes. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest extends Screens {

    /** Taps the scan icon, types the code into the scanner and hands its answer back to the main screen. */
    private static void scan(MainActivity main, String code) {
        main.findViewById(R.id.imageScan).performClick();
        // forResult.intent is used twice: to build the scanner with the exact launch extras, and
        // to match the request in receiveResult.
        ShadowActivity.IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), started().getComponent().getClassName());
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, forResult.intent).setup().get();
        // The scanner's content holds a form whose first child is the code field and whose second
        // is the submit button; the casts depend on that order.
        ViewGroup form = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(code);
        form.getChildAt(1).performClick();
        // The scanner's result code and data are handed to MainActivity as if the scanner had
        // finished, which runs its result handling.
        shadowOf(main).receiveResult(forResult.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    private static MainActivity mainScreen() {
        // Granting storage first makes the scan click open the scanner instead of requesting the
        // permission.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // DEFAULT_PATH was fixed when MainActivity first loaded, maybe in an earlier test's storage: storage stays there, as on a device
        File storage = new File(MainActivity.DEFAULT_PATH).getParentFile();
        // The directory is created and set as external storage, so the asset copy into
        // DEFAULT_PATH has somewhere to write.
        storage.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Anything started while the screen was set up is dropped, so later checks see only what
        // the scans start.
        shadowOf(app()).clearNextStartedActivities();
        return main;
    }

    @Test
    public void pageAndWebLoginCodes() throws Exception {
        login(ZHANG);
        MainActivity main = mainScreen();
        scan(main, "http://www.portal.example/apphfive/#/feed");
        // the scan button first copies the AR resources out of the assets
        assertTrue(new File(MainActivity.DEFAULT_PATH, "placeholder.txt").isFile());
        assertEquals("http://www.portal.example/apphfive/#/feed", started().getStringExtra("key1"));

        scan(main, "MobileQrCodeToWeb:conn-7f3a");
        QRCodeLoginActivity confirm = next(QRCodeLoginActivity.class);
        assertEquals("conn-7f3a", confirm.getIntent().getStringExtra("key1"));
        confirm.findViewById(R.id.textConfirm).performClick();
        // The confirm screen finishes once its confirmation completes, so the test waits for
        // isFinishing.
        waitFor(confirm::isFinishing);

        // Logged out: the code is not used, the login screen opens instead.
        UserManage.getInstance().exit();
        scan(main, "MobileQrCodeToWeb:conn-7f3b");
        assertEquals("请登录!", toast());
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void meetingCheckInAndSignUpCodes() throws Exception {
        login(WANG);
        MainActivity main = mainScreen();
        scan(main, "ConferenceCheckInUser:c-1002");
        // The check-in answer comes from the backend later, so the test waits for the page; its
        // URL carries the code's id c-1002 and from=native.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent page = started();
        assertEquals(H5WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.portal.example/apphfive/#/checkDetail?id=c-1002&from=native", page.getStringExtra("key1"));
        scan(main, "ConferenceCheckBaoMingUser:c-1002");
        // Sign-up reports only through a toast, so the toast text is polled.
        waitFor(() -> "报名成功".equals(toast()));
        // a second check-in is refused: the backend's message, no page
        scan(main, "ConferenceCheckInUser:c-1002");
        waitFor(() -> "您已签到".equals(toast()));
        // A refused check-in must leave no page queued.
        assertTrue(shadowOf(app()).peekNextStartedActivity() == null);
    }

    @Test
    public void codesWithNothingAfterTheirPrefixAreLeftAlone() throws Exception {
        login(ZHANG);
        MainActivity main = mainScreen();
        scan(main, "MobileQrCodeToWeb");
        scan(main, "ConferenceCheckInUser");
        // With no id after the prefix, neither the confirm screen nor a page is queued.
        assertTrue(shadowOf(app()).peekNextStartedActivity() == null);
    }

    @Test
    public void grantingStorageOnTheFirstScanOpensTheScanner() throws Exception {
        login(ZHANG);
        MainActivity main = mainScreen();
        // Denying after mainScreen() granted the permission makes the click request it instead of
        // opening the scanner.
        shadowOf(app()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.imageScan).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permission result is delivered by hand with the original request code, as the system
        // would after the user allows it; the scan then goes on to CaptureActivity.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(CaptureActivity.class.getName(), started().getComponent().getClassName());
    }
}
