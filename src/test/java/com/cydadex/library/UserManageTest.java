/*
 * Checks the user that UserManage keeps across reload and exit. One request's server answer
 * depends on the login header UserManage attaches: with a user it returns the account, after exit
 * a login prompt. Both tests work on the same getInstance object, and each sets its user before
 * reading it.
 */
package com.cydadex.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.cydadex.library.account.UserInfo;
import com.cydadex.library.account.UserManage;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.HttpString;
import com.cydadex.okhttp.http.RequestCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The logged-in user store: saved user, Authorization header on requests (the stand-in server knows the user), logout.
 */
@RunWith(RobolectricTestRunner.class)
public class UserManageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The stand-in server's raw answer to the account page's request (it needs the login header). */
    private static String accountInfo() throws InterruptedException {
        // A one-slot array lets the anonymous callback hand the body back, because a captured
        // local must be effectively final.
        final String[] body = new String[1];
        HttpRequest.getInstance().getRequest("http://www.party-portal.example/api/services/app/User/GetAccountInfo",
                null, new RequestCallBack<HttpString>() {
                    public void onResponse(HttpString s) { body[0] = s.getStr(); }
                });
        // Polls for at most 500 rounds of 10 ms, about 5 s, idling the main looper each round so a
        // queued callback can run. Returns null if no answer came.
        for (int i = 0; i < 500 && body[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return body[0];
    }

    @Test
    public void savedUserIsReloadedAndSignsRequestsLogoutClearsAll() throws Exception {
        UserInfo user = new UserInfo();
        user.setUserGuid("7d1f3a52-0b6e-4c1e-9a51-2f4c8e0b1a01");
        user.setAuthUserGuid("a3c5e7f9-1b2d-4e6f-8a0c-2e4f6a8c0e01");
        user.setUserName("张明");
        UserManage.getInstance().setUserInfo(user);
        UserManage.getInstance().setUserLoginAccount("13800000001", "Abc12345", true, app);

        // The checks after reload show that the user and its auth guid survive it, not only the
        // object passed in.
        UserManage.getInstance().reload();
        assertTrue(UserManage.getInstance().isLogin());
        assertEquals("张明", UserManage.getInstance().getField("userName"));
        assertTrue(UserManage.getInstance().getUserInfoJson().contains("\"authUserGuid\":\"a3c5e7f9-1b2d-4e6f-8a0c-2e4f6a8c0e01\""));
        assertTrue(accountInfo().contains("\"Name\":\"张明\""));

        UserManage.getInstance().exit();
        assertFalse(UserManage.getInstance().isLogin());
        assertTrue(accountInfo().contains("请先登录"));
        // With "x" as the default, the "" result shows that exit left an empty password rather
        // than nothing. The account name on the next line is kept.
        assertEquals("", UserManage.getInstance().getUserLoginAccount(UserManage.USER_PASSWORD_PREF_KEY, "x", app));
        assertEquals("13800000001", UserManage.getInstance().getUserLoginAccount(UserManage.USER_USER_PREF_KEY, "", app));
        assertNull(UserManage.getInstance().getUserInfo());
    }

    @Test
    public void logoutForgetsTheUserGivenToWebPages() {
        UserInfo user = new UserInfo();
        user.setUserGuid("7d1f3a52-0b6e-4c1e-9a51-2f4c8e0b1a01");
        user.setUserName("张明");
        UserManage.getInstance().setUserInfo(user);
        UserManage.getInstance().reload();
        assertTrue(UserManage.getInstance().getUserInfoJson().contains("张明"));

        UserManage.getInstance().exit();
        // The JSON that held the name before exit is null after it.
        assertNull(UserManage.getInstance().getUserInfoJson());
    }
}
