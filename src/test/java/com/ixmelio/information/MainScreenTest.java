/*
 * Builds MainActivity with privacy consent stored and drives its bottom bar by tapping the views
 * that show each title, then checks the visible fragment, the selected position, the started
 * screen and back-key handling. main, tab, visible and bar are static so other test classes reuse
 * them. tab idles the main looper after each click, so fragment transactions and started intents
 * are in place before any assertion reads them.
 */
package com.ixmelio.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cydadex.library.account.UserManage;
import com.ixmelio.information.activity.LoginActivity;
import com.ixmelio.information.activity.MainActivity;
import com.ixmelio.information.fragments.ServiceCenterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main screen's five tabs, the login gate of tabs 1 to 3, the unread badge, back twice to leave. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends Screens {

    static MainActivity main() {
        // Consent is stored before the activity is built, as the launch screen stores it once the
        // user agrees.
        UserManage.getInstance().setUserAgreePrivacyPolicy(true, app());
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the tab showing this title. */
    static void tab(MainActivity main, String title) {
        // The title is found as a text view inside the bar; the loop climbs to the nearest
        // clickable ancestor, the tab item, because the label itself takes no clicks. If no view
        // shows the title, v is null and the loop throws.
        View v = viewWithText(main.findViewById(R.id.mBottomNavigationBar), title);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static boolean visible(MainActivity main, Class<?> fragment) {
        // isVisible matters, not just presence: a fragment added for an earlier tab can be in the
        // manager's list without being shown.
        return main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> fragment.isInstance(f) && f.isVisible());
    }

    static BottomNavigationBar bar(MainActivity main) {
        return main.findViewById(R.id.mBottomNavigationBar);
    }

    @Test
    public void loggedOutTabsOneToThreeSendToLoginAndStayOnNews() {
        MainActivity main = main();
        // Takes off whatever building the screen started, so the first started() in the loop reads
        // the screen started by the first tap.
        started();
        for (String title : new String[]{"大通", "学习", "空间"}) {
            tab(main, title);
            assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
            // Each refused tap leaves the selection on position 0, the news tab.
            assertEquals(0, bar(main).getCurrentSelectedPosition());
        }
        // The fifth tab opens its page without a login.
        tab(main, "我的");
        assertTrue(visible(main, ServiceCenterFragment.class));
    }

    @Test
    public void aRecreatedMainScreenKeepsOnePagePerTab() {
        UserManage.getInstance().setUserAgreePrivacyPolicy(true, app());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        tab(controller.get(), "我的");
        // recreate rebuilds the activity and its fragment manager restores the pages. Tapping the
        // same tab again must reuse the restored page, so a count of 2 would mean a second page
        // was added.
        MainActivity main = controller.recreate().get();
        tab(main, "我的");
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ServiceCenterFragment).count());
    }

    @Test
    public void unreadMessagesOfTheBackendShowAsTheBadge() throws Exception {
        login();
        // Logging in before the screen is built makes the badge request run as the seeded user;
        // waitFor polls the bar's texts for up to 10 s.
        MainActivity main = main();
        // 张明 has three unread messages in the seed
        waitFor(() -> texts(bar(main)).contains("3"));
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity main = main();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A single back press does not finish the screen; only a second press straight after it
        // does.
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
