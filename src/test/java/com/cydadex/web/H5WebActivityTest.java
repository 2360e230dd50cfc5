/*
 * Exercises H5WebActivity end to end: each test calls one of its static start overloads, rebuilds
 * the activity from the intent that call queued on the application, and then drives the page's
 * DWebView. Bridge methods are invoked with WebTests.call using a JSON argument array. Results
 * sent back to the page are read as the last JavaScript evaluated on the WebView's shadow. The
 * tests cover title bar options, routing, login expiry, QR check-in, file download, link handling,
 * location and the file chooser.
 */
package com.cydadex.web;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydadex.library.router.ActionConfigs;
import com.cydadex.library.utils.FileUtils;
import com.tencent.smtt.sdk.ValueCallback;
import com.cydadex.library.router.RouterManage;
import com.cydadex.news.activity.NewsDetailActivity;
import com.cydadex.web.activity.H5WebActivity;
import com.ixmelio.information.activity.LoginActivity;
import com.znq.zbarcode.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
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
public class H5WebActivityTest {
    /**
     * Page address used by most tests; the title and router tests compare the loaded or passed
     * address with it exactly.
     */
    private static final String URL = "http://www.portal.example/apphfive/#/integral";
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Every test starts logged in, because the bridge's user info and the backend calls below
        // need a user.
        WebTests.login();
    }

    /** Opens the screen the way a caller does: start(...) and the intent it puts out. */
    private Activity open() {
        // start(...) is given the application context, so its intent is taken from the
        // application's queue rather than from an activity's.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(H5WebActivity.class.getName(), intent.getComponent().getClassName());
        // Building from that intent keeps the extras start(...) wrote, and the screen reads them
        // during setup.
        return Robolectric.buildActivity(H5WebActivity.class, intent).setup().get();
    }

    private DWebView webView(Activity activity) {
        return activity.findViewById(R.id.mWebView);
    }

    @Test
    public void opensUrlWithTitle() {
        // The three-argument start passes a title, which fills the title text and shows the bar.
        H5WebActivity.start(app, URL, "积分");
        Activity activity = open();
        assertEquals(URL, page(webView(activity)).getLastLoadedUrl());
        TextView title = activity.findViewById(com.cydadex.library.R.id.textTitle);
        assertEquals("积分", title.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(com.cydadex.library.R.id.layoutTitleView).getVisibility());

        // No title given: the bar is hidden.
        H5WebActivity.start(app, URL);
        Activity plain = open();
        assertEquals(View.GONE, plain.findViewById(com.cydadex.library.R.id.layoutTitleView).getVisibility());

        // key4: a close button beside the back arrow.
        H5WebActivity.start(app, URL, true, "问卷调查", true);
        Activity closable = open();
        ViewGroup left = closable.findViewById(com.cydadex.library.R.id.linearLeftLayout);
        // The close button is the left layout's second child (index 1), and its inner frame is the
        // part that takes the click.
        left.getChildAt(1).findViewById(com.cydadex.library.R.id.fragmeLayout).performClick();
        assertTrue(closable.isFinishing());
    }

    @Test
    public void routerProviderWebOpensTheScreen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayMap<String, String> map = RouterManage.getMap();
        map.put("key1", URL);
        // startToWeb returns true when it handles the action, and the intent it starts carries the
        // page address in key1.
        assertTrue(RouterManage.get().startToWeb(from, ActionConfigs.WebAction.h5_web_action, null, map));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(URL, intent.getStringExtra("key1"));
    }

    @Test
    public void bridgeUserInfoRoutingAndLoginExpiry() {
        // Opens with false and an empty title, since this test only uses the bridge and not the
        // bar.
        H5WebActivity.start(app, URL, false, "");
        Activity activity = open();
        DWebView webView = webView(activity);

        // The user info answer is matched loosely: only a known display name has to appear in it.
        assertTrue(call(webView, "getUserInfo", "[]").contains("张明"));
        // Answers use a code/data envelope: getTheme answers code 0 with data 1.
        assertEquals("{\"code\":0,\"data\":1}", call(webView, "getTheme", "[]"));
        // The news id goes in as a JSON number and must reach NewsDetailActivity as the string
        // "42".
        call(webView, "openNewsDetail", "[42]");
        started(NewsDetailActivity.class, "42");
        // A method the page names wrongly is answered with an error code.
        assertEquals("{\"code\":-1}", call(webView, "openNewDetail", "[42]"));

        // unauthorized shows an alert carrying the expiry message. Pressing its positive button
        // leads to LoginActivity and finishes this screen.
        call(webView, "unauthorized", "[]");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("登录过期，请重新登录!", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the work posted by the button's handler run before the started screen is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        started(LoginActivity.class, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scannedMeetingCodeChecksInThroughTheBackend() throws Exception {
        // Granted up front so that the scanning bridge calls can start the scanner screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        H5WebActivity.start(app, "http://www.portal.example/apphfive/#/meetingChecked", true, "会议签到");
        Activity activity = open();
        final ShadowWebView page = page(webView(activity));
        ShadowActivity screen = shadowOf(activity);
        // a plain scan hands the code to the page
        call(webView(activity), "qrCodeScan", "[]");
        // The scanner is started for a result, and receiveResult hands back the code in the
        // extra_string extra.
        ShadowActivity.IntentForResult scan = screen.getNextStartedActivityForResult();
        screen.receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("extra_string", "党员码:1001"));
        shadowOf(Looper.getMainLooper()).idle();
        // A plain scan passes the raw code text to the page's callback unchanged.
        assertEquals("cb(\"党员码:1001\")", page.getLastEvaluatedJavascript());

        // scanQRChecked takes an options object. A code with the check-in prefix goes to the
        // backend, whose answer reaches the page asynchronously, hence the waitFor.
        call(webView(activity), "scanQRChecked", "[{}]");
        scan = screen.getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        screen.receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("extra_string", "ConferenceCheckInUser:c-1001"));
        waitFor(() -> page.getLastEvaluatedJavascript().contains("isChecked"));
        // The callback's argument must contain isChecked followed somewhere later by 1; the
        // pattern does not pin down the JSON shape.
        assertTrue(page.getLastEvaluatedJavascript(), page.getLastEvaluatedJavascript().matches("cb\\(\".*isChecked.*1.*\"\\)"));

        // The same code again: the backend refuses and its message is shown.
        call(webView(activity), "scanQRChecked", "[{}]");
        scan = screen.getNextStartedActivityForResult();
        screen.receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("extra_string", "ConferenceCheckInUser:c-1001"));
        // The second check-in is refused, so waitFor polls the latest toast until the backend's
        // message appears.
        waitFor(() -> "您已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("您已签到", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageFileDownloadsFromTheBackend() throws Exception {
        H5WebActivity.start(app, URL);
        Activity activity = open();
        // openFlvFile takes a single string argument that is itself JSON with sourceName and
        // sourceId, hence the double escaping.
        call(webView(activity), "openFlvFile", "[\"{\\\"sourceName\\\":\\\"共产党宣言.pdf\\\",\\\"sourceId\\\":\\\"f-1\\\"}\"]");
        // The progress dialog gives way to a result dialog when the download ends, so the test
        // polls until the latest dialog is no longer a ProgressDialog.
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        assertEquals("下载成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The file is saved in FileUtils' "file" system folder under the page's sourceName.
        File saved = new File(FileUtils.getSystemDir("file"), "共产党宣言.pdf");
        // ISO-8859-1 maps each byte to one char, so the first five bytes of the saved file are
        // checked as the PDF header text.
        assertTrue(new String(Files.readAllBytes(saved.toPath()), "ISO-8859-1").startsWith("%PDF-"));
    }

    @Test
    public void telLinkDialsAndOtherLinksLoadInThePage() {
        H5WebActivity.start(app, URL);
        Activity activity = open();
        DWebView webView = webView(activity);
        // A tel: link is taken over by the client (it returns true) and becomes an ACTION_DIAL
        // intent with the same URI, which opens the dialer without placing a call.
        assertTrue(webView.getWebViewClient().shouldOverrideUrlLoading(webView, "tel:09718888888"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:09718888888", dial.getDataString());

        // Any other link is loaded in the same WebView.
        webView.getWebViewClient().shouldOverrideUrlLoading(webView, "http://www.portal.example/apphfive/#/feed");
        assertEquals("http://www.portal.example/apphfive/#/feed", page(webView).getLastLoadedUrl());
    }

    @Test
    public void startLocationAnswersTheFixInMapCoordinates() throws Exception {
        // Both location permissions are granted before startLocation asks for updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        H5WebActivity.start(app, URL);
        Activity activity = open();
        final ShadowWebView page = page(webView(activity));
        call(webView(activity), "startLocation", "[]");
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Readings are simulated up to ten times until the page has been answered. Each round
        // advances the looper one second, sleeps 300 ms of real time for any background work, then
        // idles again.
        for (int i = 0; i < 10 && page.getLastEvaluatedJavascript() == null; i++) {
            // A new reading is built each round, with current wall-clock and elapsed times, 5 m
            // accuracy and a satellites extra of 8, so it looks like a fresh GPS reading.
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(36.6);
            fix.setLongitude(101.7);
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            Bundle extras = new Bundle();
            extras.putInt("satellites", 8);
            fix.setExtras(extras);
            shadowOf(manager).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // GPS 36.6,101.7 is about 36.59988,101.70191 on the map (GCJ-02).
        assertTrue(page.getLastEvaluatedJavascript(), page.getLastEvaluatedJavascript().matches("cb\\(\".*latitude.*36\\.5998.*longitude.*101\\.7019.*\"\\)"));
    }

    @Test
    public void pageFileInputGetsTheChosenFile() {
        H5WebActivity.start(app, URL);
        Activity activity = open();
        DWebView webView = webView(activity);
        final List<Object> chosen = new ArrayList<>();
        // The callback records every value it is given, turning an array into a list so both
        // answers print the same way; null is recorded as null.
        ValueCallback<Uri[]> input = value -> chosen.add(value == null ? null : Arrays.asList(value));
        // onShowFileChooser returns true to claim the request and shows a picker dialog.
        assertTrue(webView.getWebChromeClient().onShowFileChooser(webView, input, null));
        ShadowDialog.getLatestDialog().findViewById(com.cydadex.library.R.id.textFile).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("*/*", pick.intent.getType());
        // The picked uri is delivered to the first pending callback.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/report.pdf")));
        // Choosing nothing answers the next input with null.
        webView.getWebChromeClient().onShowFileChooser(webView, input, null);
        // Cancelling the dialog answers the pending callback with null.
        ShadowDialog.getLatestDialog().findViewById(com.cydadex.library.R.id.textCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both answers reached the same callback in order: the picked file first, then null.
        assertEquals("[[file:///sdcard/report.pdf], null]", chosen.toString());
    }
}
