package com.ixmelio.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.cydadex.library.account.UserManage;
import com.cydadex.web.fragments.LaunchWebFragment;
import com.ixmelio.information.activity.LaunchActivity;
import com.ixmelio.information.activity.MainActivity;
import com.ixmelio.information.application.SiChuanApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Splash, privacy consent, update check, then the main screen or the guide page's H5 ad. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends Screens {

    private static LaunchActivity launch(boolean agree) {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        click(privacy.getWindow().getDecorView(), agree ? com.cydadex.web.R.id.camera_known : com.cydadex.web.R.id.camera_cancel);
        return launch;
    }

    @Test
    public void agreeingGoesOnToTheMainScreenWithItsFiveTabs() throws Exception {
        assertTrue(app() instanceof SiChuanApplication);
        LaunchActivity launch = launch(true);
        assertTrue(UserManage.getInstance().getUserAgreePrivacyPolicy(UserManage.USER_AGREE_PRIVACY, false, app()));
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return launch.isFinishing();
        });
        MainActivity main = next(MainActivity.class);
        for (String tab : new String[]{"资讯", "大通", "学习", "空间", "我的"}) {
            assertTrue(tab, texts(main.findViewById(R.id.mBottomNavigationBar)).contains(tab));
        }
    }

    /**
     * Declining goes on too but saves nothing. The backend's newest guide page is an H5 page: it is kept, and the next
     * start shows it instead of the main screen.
     */
    @Test
    public void decliningGoesOnAndAnH5GuidePageBecomesTheNextStartsAd() throws Exception {
        LaunchActivity launch = launch(false);
        assertFalse(UserManage.getInstance().getUserAgreePrivacyPolicy(UserManage.USER_AGREE_PRIVACY, false, app()));
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return launch.isFinishing();
        });
        next(MainActivity.class);
        waitFor(() -> com.cydadex.library.prefs.PreferenceUtils.getPrefString(app(), "splashInfo", "").contains("apphfive"));
        LaunchActivity second = launch(false);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Fragment f = second.getSupportFragmentManager().findFragmentById(R.id.webLayout);
            return f instanceof LaunchWebFragment;
        });
        assertFalse(second.isFinishing());
    }
}
