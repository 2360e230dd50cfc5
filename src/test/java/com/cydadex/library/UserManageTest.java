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
import com.cydadex.library.application.BaseApplication;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.HttpString;
import com.cydadex.okhttp.http.RequestCallBack;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;

/**
 * The logged-in user store: saved user, Authorization header on requests, logout.
 */
@RunWith(RobolectricTestRunner.class)
public class UserManageTest {
    private HttpServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        BaseApplication.init(app);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
            byte[] out = auth.getBytes("UTF-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** The Authorization header the server receives with the next request. */
    private String sentAuthorization() throws InterruptedException {
        final String[] auth = new String[1];
        HttpRequest.getInstance().getRequest("http://127.0.0.1:" + server.getAddress().getPort() + "/api/User/GetAccountInfo",
                null, new RequestCallBack<HttpString>() {
                    public void onResponse(HttpString s) { auth[0] = s.getStr(); }
                });
        for (int i = 0; i < 500 && auth[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return auth[0];
    }

    @Test
    public void savedUserIsReloadedAndSignsRequestsLogoutClearsAll() throws Exception {
        UserInfo user = new UserInfo();
        user.setUserGuid("u-1");
        user.setAuthUserGuid("a-1");
        user.setUserName("张三");
        UserManage.getInstance().setUserInfo(user);
        UserManage.getInstance().setUserLoginAccount("13800000000", "secret", true, app);

        UserManage.getInstance().reload();
        assertTrue(UserManage.getInstance().isLogin());
        assertEquals("张三", UserManage.getInstance().getField("userName"));
        assertTrue(UserManage.getInstance().getUserInfoJson().contains("\"authUserGuid\":\"a-1\""));
        assertEquals("BasicAuth a-1", sentAuthorization());

        UserManage.getInstance().exit();
        assertFalse(UserManage.getInstance().isLogin());
        assertEquals("null", sentAuthorization());
        assertEquals("", UserManage.getInstance().getUserLoginAccount(UserManage.USER_PASSWORD_PREF_KEY, "x", app));
        assertEquals("13800000000", UserManage.getInstance().getUserLoginAccount(UserManage.USER_USER_PREF_KEY, "", app));
        assertNull(UserManage.getInstance().getUserInfo());
    }
}
