/*
 * Sends each app-main router action from a caller activity and checks which screen it starts, by
 * reading the test application's list of started intents. route returns the router's own success
 * flag, and started() takes one intent off that list on each call, so every route is followed by
 * exactly one read, in order. The app_login and bottom_navigation actions depend on state set up
 * first: a logged-in user for the one, and a MainActivity as caller for the other.
 */
package com.ixmelio.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.util.ArrayMap;
import android.view.View;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.router.ActionConfigs.AppMainAction;
import com.cydadex.library.router.RouterManage;
import com.cydadex.news.activity.NewsTabActivity;
import com.ixmelio.information.activity.LoginActivity;
import com.ixmelio.information.activity.MainActivity;
import com.ixmelio.information.fragments.SpaceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The router provider "main" that SiChuanApplication registers, each action reaching its screen. */
@RunWith(RobolectricTestRunner.class)
public class MainRouterTest extends Screens {

    /**
     * key1 goes into the map only when given, so a null leaves the router data without it. The
     * result is whatever startToAppMain reports, for example false for bottom_navigation sent from
     * a plain activity.
     */
    private static boolean route(android.app.Activity from, AppMainAction action, String key1) {
        ArrayMap<String, String> data = RouterManage.getMap();
        if (key1 != null) data.put("key1", key1);
        return RouterManage.get().startToAppMain(from, action, null, data);
    }

    @Test
    public void screenActionsOpenTheirScreens() throws Exception {
        // A plain activity serves as caller for every route here, so none of these actions needs a
        // main screen to start from.
        android.app.Activity any = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        assertTrue(route(any, AppMainAction.face_login, null));
        assertEquals(LoginActivity.class.getName(), startedName());
        assertTrue(route(any, AppMainAction.news_list, null));
        assertEquals(NewsTabActivity.class.getName(), startedName());
        assertTrue(route(any, AppMainAction.app_main, null));
        assertEquals(MainActivity.class.getName(), startedName());
        // Logging in first gives app_login something to undo; if nobody were logged in, the
        // isLogin check below would pass without the action doing anything.
        login();
        assertTrue(route(any, AppMainAction.app_login, "1"));
        assertFalse("the web page's unauthorized() logs out", UserManage.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), startedName());
    }

    @Test
    public void spaceActionOpensTheMainScreenOnItsSpaceTab() throws Exception {
        login();
        // Consent is stored here because the route opens MainActivity directly, not through the
        // launch screen, and main() stores it the same way.
        UserManage.getInstance().setUserAgreePrivacyPolicy(true, app());
        android.app.Activity any = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        assertTrue(route(any, AppMainAction.main_space, null));
        MainActivity main = next(MainActivity.class);
        // Positions count from 0 with news at 0, so 3 is the fourth tab, space.
        assertEquals(3, MainScreenTest.bar(main).getCurrentSelectedPosition());
        assertTrue(MainScreenTest.visible(main, SpaceFragment.class));
    }

    @Test
    public void bottomBarActionHidesAndShowsTheBarOnlyOnTheMainScreen() {
        MainActivity main = MainScreenTest.main();
        // key1 "1" hides the bar (GONE), and "0" shows it again (VISIBLE).
        assertTrue(route(main, AppMainAction.bottom_navigation, "1"));
        assertEquals(View.GONE, main.findViewById(R.id.linearBottomNavigation).getVisibility());
        assertTrue(route(main, AppMainAction.bottom_navigation, "0"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearBottomNavigation).getVisibility());
        // another screen is no main screen: the router reports the failure
        assertFalse(route(Robolectric.buildActivity(android.app.Activity.class).setup().get(), AppMainAction.bottom_navigation, "1"));
    }
}
