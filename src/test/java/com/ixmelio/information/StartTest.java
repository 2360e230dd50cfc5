/*
 * Starts LaunchActivity, answers the privacy dialog it shows, and checks what is stored and what
 * follows. launch builds the screen, takes the latest dialog and clicks its agree or cancel
 * button, which come from the web module's layout. Agreeing stores consent and, after some clock
 * time, finishes the launch screen and starts MainActivity. Declining finishes the launch screen
 * at once, stores nothing and starts nothing.
 */
package com.ixmelio.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.cydadex.library.account.UserManage;
import com.ixmelio.information.activity.LaunchActivity;
import com.ixmelio.information.activity.MainActivity;
import com.ixmelio.information.application.SiChuanApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Splash, privacy consent, update check, then the main screen (the guide page's H5 ad: WebFragmentTest). */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends Screens {

    private static LaunchActivity launch(boolean agree) {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The dialog shown during setup is the latest one; if setup showed none, privacy is null
        // and the click below throws.
        Dialog privacy = ShadowDialog.getLatestDialog();
        click(privacy.getWindow().getDecorView(), agree ? com.cydadex.web.R.id.camera_known : com.cydadex.web.R.id.camera_cancel);
        return launch;
    }

    @Test
    public void agreeingGoesOnToTheMainScreenWithItsFiveTabs() throws Exception {
        // Confirms that the manifest's application class was built, so the app's own startup code
        // ran.
        assertTrue(app() instanceof SiChuanApplication);
        LaunchActivity launch = launch(true);
        assertTrue(UserManage.getInstance().getUserAgreePrivacyPolicy(UserManage.USER_AGREE_PRIVACY, false, app()));
        waitFor(() -> {
            // Each poll moves the clock 200 ms on top of waitFor's own 10 ms, so delayed launch
            // steps fire; 1000 polls allow about 210 s of clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return launch.isFinishing();
        });
        MainActivity main = next(MainActivity.class);
        for (String tab : new String[]{"资讯", "大通", "学习", "空间", "我的"}) {
            assertTrue(tab, texts(main.findViewById(R.id.mBottomNavigationBar)).contains(tab));
        }
    }

    /** Declining (暂不使用) closes the app: nothing is saved and no main screen or ad follows. */
    @Test
    public void decliningClosesTheAppAndSavesNothing() throws Exception {
        LaunchActivity launch = launch(false);
        assertTrue(launch.isFinishing());
        // The default false comes back when nothing was stored, so false here means declining
        // saved no consent.
        assertFalse(UserManage.getInstance().getUserAgreePrivacyPolicy(UserManage.USER_AGREE_PRIVACY, false, app()));
        // Three seconds of clock pass, so any delayed start would already be on the started list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(app()).getNextStartedActivity());
        // The web fragment for the ad was never added.
        assertNull(launch.getSupportFragmentManager().findFragmentById(R.id.webLayout));
    }
}
