/*
 * Settings of a logged-in user. The first test flips the push and face switches and checks both
 * against the backend with server, which sends a GET through the app's client and waits for the
 * body. It then clears the cache, checks for updates, opens the feed page, shares through the view
 * labelled 微信 and logs out through the confirm dialog. The second test installs a user the backend
 * does not know and checks that the refused switch is back off, with the backend's message.
 */
package com.ixmelio.information.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CompoundButton;

import com.cydadex.library.account.UserInfo;
import com.cydadex.library.account.UserManage;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.HttpString;
import com.cydadex.okhttp.http.RequestCallBack;
import com.ixmelio.information.R;
import com.ixmelio.information.Screens;
import com.ixmelio.information.activity.MainActivity;
import com.ixmelio.information.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

/** Settings of a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest extends Screens {

    /** The raw answer of the stand-in server, asked with the app's own Authorization header. */
    static String server(String url) {
        // The callback runs later and cannot assign a local, so a one-element array carries the
        // body out; the wait polls it until it is set.
        final String[] body = new String[1];
        HttpRequest.getInstance().getRequest(url, null, new RequestCallBack<HttpString>() {
            @Override
            public void onResponse(HttpString s) {
                body[0] = s.getStr();
            }
        });
        waitFor(() -> body[0] != null);
        return body[0];
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs what the positive button posted, so its effects can be
        // checked on the next line.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void switchesReachTheBackendAndLogoutLeavesForTheMainScreen() {
        SettingActivity.start(login("13800000001", "Abc12345"));
        final SettingActivity set = next(SettingActivity.class);
        final CompoundButton face = set.findViewById(R.id.mSwitch), push = set.findViewById(R.id.switchPush);
        // Both switches start on for this account once the settings have loaded; the wait covers
        // that load.
        waitFor(() -> face.isChecked() && push.isChecked());
        click(set, R.id.switchPush);
        click(set, R.id.mSwitch);
        // Polling the backend shows each flip was sent: push status turns false, and face status
        // turns "0" for this user's guid.
        waitFor(() -> server("http://www.party-portal.example/BuildingServices/api/Public/GetUserPushMessageStatus").contains("\"Data\":false"));
        waitFor(() -> server("http://www.portal.example/WisdomXNBuildingServicesTwo/api/AliFaceRecognition/GetUserFaceStatus?userGuid="
                + UserManage.getInstance().getUserInfo().getUserGuid()).contains("\"accountFaceStatus\":\"0\""));

        click(set, R.id.ll_set_second);
        confirm();
        // The cache is cleaned only after confirming the dialog, and the size label then reads 0M.
        waitFor(() -> text(set, R.id.tv_delet).equals("0M"));
        click(set, R.id.ll_set_four);
        waitFor(() -> "当前版本已是最新版本!".equals(toast()));
        click(set, R.id.ll_set_kh);
        // getNextStartedActivity returns the page this click started, which carries its URL in
        // key1.
        assertEquals("http://www.party-portal.example/apphfive/#/feed", shadowOf(app()).getNextStartedActivity().getStringExtra("key1"));
        click(set, R.id.ll_set_share);
        ArrayList<View> wechat = new ArrayList<>();
        // findViewsWithText searches the share dialog's window for views with that label, and the
        // first match is clicked.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(wechat, "微信", View.FIND_VIEWS_WITH_TEXT);
        wechat.get(0).performClick();
        // The share leaves share_logo.jpg in the cache dir, which is what shows it ran.
        assertTrue(new File(FileUtils.getCacheFilesDir(app(), "cache"), "share_logo.jpg").exists());

        click(set, R.id.btn_exit);
        confirm();
        assertFalse(UserManage.getInstance().isLogin());
        // Logging out starts the main screen, not the login screen.
        assertEquals(MainActivity.class.getName(), startedName());
    }

    @Test
    public void aSwitchTheBackendRefusesFlipsBack() {
        // a user kept on the phone whose session the backend does not know
        UserInfo stale = new UserInfo();
        // Both guids are set so that the header built by initHttpHeader carries this unknown user.
        stale.setUserGuid("gone");
        stale.setAuthUserGuid("gone");
        UserManage.getInstance().setUserInfo(stale);
        UserManage.getInstance().initHttpHeader(stale);
        // The settings screen is built directly because no login takes place.
        SettingActivity set = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(set, R.id.switchPush);
        waitFor(() -> toast() != null);
        assertEquals("请先登录", toast());
        // After the refusal the switch shows off again, matching what the backend kept.
        assertFalse(((CompoundButton) set.findViewById(R.id.switchPush)).isChecked());
    }
}
